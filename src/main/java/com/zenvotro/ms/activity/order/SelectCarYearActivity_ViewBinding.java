/*
 * Connects SelectCarYearActivity's annotated fields and click handler to its layout views, and
 * later removes those connections. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up titleTv, the two RecyclerViews and both name views
 * by id and casts each to its field's type. Both name views get a debouncing listener that calls
 * the same onViewClicked, which tells them apart by view id. The click views are kept so that
 * unbind can clear their listeners.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class SelectCarYearActivity_ViewBinding implements Unbinder {
  private SelectCarYearActivity target;

  private View tvOneNameClickView;

  private View tvTwoNameClickView;

  public SelectCarYearActivity_ViewBinding(SelectCarYearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarYearActivity_ViewBinding(final SelectCarYearActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that Butterknife raises when the id is
    // absent or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.yearRV = Utils.findRequiredViewAsType(source, R.id.yearRV, "field 'yearRV'", RecyclerView.class);
    target.carRV = Utils.findRequiredViewAsType(source, R.id.carRV, "field 'carRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_name, "field 'tvOneName' and method 'onViewClicked'");
    target.tvOneName = Utils.castView(view, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    tvOneNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_name, "field 'tvTwoName' and method 'onViewClicked'");
    target.tvTwoName = Utils.castView(view, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    // Kept so that unbind can clear this view's click listener.
    tvTwoNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarYearActivity target = this.target;
    // Each binding can be undone once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleTv = null;
    target.yearRV = null;
    target.carRV = null;
    target.tvOneName = null;
    target.tvTwoName = null;

    // Clearing the listeners breaks the link from the views back to the activity.
    tvOneNameClickView.setOnClickListener(null);
    tvOneNameClickView = null;
    tvTwoNameClickView.setOnClickListener(null);
    tvTwoNameClickView = null;
  }
}
