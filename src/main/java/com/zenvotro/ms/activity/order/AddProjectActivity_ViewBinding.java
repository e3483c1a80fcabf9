/*
 * Connects AddProjectActivity's five view fields and its two onClick handlers to the layout, and
 * undoes this in unbind. The Next button calls the no-argument onClick. Both category labels call
 * onClick(View), which tells them apart by id.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  private View view7f0903dd;

  private View view7f0903e7;

  private View view7f090438;

  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field or method when its id is missing
   * from source, so the layout must hold all five ids.
   */
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the tvNext field and its click listener; castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0903dd = view;
    // The debouncing listener ignores repeat taps in quick succession before calling the
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_name, "field 'tvOneName' and method 'onClick'");
    target.tvOneName = Utils.castView(view, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_name, "field 'tvTwoName' and method 'onClick'");
    target.tvTwoName = Utils.castView(view, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvNext = null;
    target.mRecyclerView = null;
    target.tvOneName = null;
    target.tvTwoName = null;

    // Removing each listener drops its hold on the activity before the view reference is cleared.
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
  }
}
