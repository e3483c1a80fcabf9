/*
 * Connects InstallWalletActivity to its layout. The constructor looks up each view by ID, stores
 * it into the activity's fields and attaches click listeners that forward to the activity's
 * handler methods. The four clickable views are also kept here so unbind can detach their
 * listeners later. unbind clears every field it set and may run only once.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class InstallWalletActivity_ViewBinding implements Unbinder {
  private InstallWalletActivity target;

  private View rechargeView;
  private View payView;
  private View waitWaterView;
  private View orderBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public InstallWalletActivity_ViewBinding(InstallWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallWalletActivity_ViewBinding(final InstallWalletActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // findRequiredView throws if the ID is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'setTvRecharge'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a rapid double
    // tap does not open two recharge screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvRecharge();
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvWaitOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_order, "field 'tvWaitOrder'", TextView.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'setTvPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvPay();
      }
    });
    // The tv_wait_water click goes to the method named onClick, which opens the unsettled-order
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_wait_water, "field 'tvWaitWater' and method 'onClick'");
    target.tvWaitWater = Utils.castView(view, R.id.tv_wait_water, "field 'tvWaitWater'", TextView.class);
    waitWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'setOrderBack'");
    target.orderBack = Utils.castView(view, R.id.order_back, "field 'orderBack'", RelativeLayout.class);
    orderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOrderBack();
      }
    });
  }

  @Override
  public void unbind() {
    InstallWalletActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvRecharge = null;
    target.tvAllMoney = null;
    target.tvWaitOrder = null;
    target.tvCloseOrder = null;
    target.tvPay = null;
    target.tvWaitWater = null;
    target.orderBack = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes, which capture target.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    payView.setOnClickListener(null);
    payView = null;
    waitWaterView.setOnClickListener(null);
    waitWaterView = null;
    orderBackView.setOnClickListener(null);
    orderBackView = null;
  }
}
