/*
 * Finds InstallProjectActivity's views by id, stores them in its fields and sets a debounced click
 * listener on both breadcrumb labels; unbind undoes both steps. The one-argument constructor
 * searches the window's decor view. The two label views are also kept in private fields, so unbind
 * can remove their listeners after the activity's fields are cleared.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds InstallProjectActivity's views; both breadcrumb labels call onClick(View).
 */
public class InstallProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already undone.
   */
  private InstallProjectActivity target;

  /**
   * Kept only so unbind can detach this label's listener.
   */
  private View tvOneNameView;

  private View tvTwoNameView;

  public InstallProjectActivity_ViewBinding(InstallProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallProjectActivity_ViewBinding(final InstallProjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing from the layout or the
    // view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The untyped view is fetched first, so the listener and the field share the same object after
    // castView checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_one_name, "field 'tvOneName' and method 'onClick'");
    target.tvOneName = Utils.castView(view, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    tvOneNameView = view;
    // Debouncing drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_name, "field 'tvTwoName' and method 'onClick'");
    target.tvTwoName = Utils.castView(view, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    tvTwoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallProjectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.tvOneName = null;
    target.tvTwoName = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    tvOneNameView.setOnClickListener(null);
    tvOneNameView = null;
    tvTwoNameView.setOnClickListener(null);
    tvTwoNameView = null;
  }
}
