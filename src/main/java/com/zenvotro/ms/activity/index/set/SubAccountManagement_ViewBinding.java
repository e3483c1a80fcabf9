/*
 * Looks up SubAccountManagement's title, pager, tab strip and add button by id under a root view,
 * and sends clicks on the add button to onClick. Without a root argument, the window's decor view
 * is searched. unbind clears those fields and detaches the listener, and throws if called again.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvotro.ms.R;

public class SubAccountManagement_ViewBinding implements Unbinder {
  private SubAccountManagement target;

  /**
   * Holds the add-button view only so unbind can clear its listener.
   */
  private View view7f090372;

  public SubAccountManagement_ViewBinding(SubAccountManagement target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubAccountManagement_ViewBinding(final SubAccountManagement target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    // Fetched as a plain View first so the same instance receives both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_sub, "field 'tvAddSub' and method 'onClick'");
    target.tvAddSub = Utils.castView(view, R.id.tv_add_sub, "field 'tvAddSub'", RelativeLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubAccountManagement target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.vpOrder = null;
    target.stlOrder = null;
    target.tvAddSub = null;

    // Clearing the listener releases the reference it holds to the activity.
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}
