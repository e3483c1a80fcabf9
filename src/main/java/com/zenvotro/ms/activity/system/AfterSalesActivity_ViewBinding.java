/*
 * Connects AfterSalesActivity's annotated fields to views in a given root and sends clicks on the
 * next button to its onClick. unbind clears all of these links.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  private View tvNextView;

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    // Uses the window's decor view as the root, so every view is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at binding time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rvOrder = null;
    target.etText = null;
    target.mRecyclerView = null;
    target.tvNext = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
