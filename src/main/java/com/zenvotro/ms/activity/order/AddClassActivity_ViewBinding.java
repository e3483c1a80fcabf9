/*
 * Connects AddClassActivity's annotated fields and click handler to views in its layout, and
 * disconnects them again in unbind. Each of the two header labels gets its own
 * DebouncingOnClickListener that calls the activity's onClick, which switches on the clicked
 * view's id.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AddClassActivity_ViewBinding implements Unbinder {
  private AddClassActivity target;

  private View view7f090438;

  private View view7f090432;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set when this runs.
   */
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_two_name, "method 'onClick'");
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_name, "method 'onClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddClassActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;

    // Clearing the listeners drops their reference back to the activity.
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
