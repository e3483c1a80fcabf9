/*
 * Sets the activity's four view fields to views found by id, and makes tv_modify both a field and
 * the click target that calls onClick.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class ViewTutorialActivity_ViewBinding implements Unbinder {
  private ViewTutorialActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0903d5;

  public ViewTutorialActivity_ViewBinding(ViewTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewTutorialActivity_ViewBinding(final ViewTutorialActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is looked up once and used for both the tvModify field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view7f0903d5 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.titleTv = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvModify = null;

    // Removing the listener means the view no longer holds the activity through the click
    // callback.
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
  }
}
