/*
 * Connects PayActivity's annotated fields and click handlers to the views of its layout, and later
 * undoes that connection. The constructor looks up each view by id under source, fails if one is
 * absent or of the wrong type, stores it in the target's field and attaches listeners to the two
 * method rows and the next button. unbind() clears those fields and listeners and may run only
 * once.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These views keep their listeners, so they are held here for unbind() to detach after the
   * target's fields are cleared.
   */
  private View llAliPayView;
  private View llWxPayView;
  private View tvNextView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so it needs the content
   * view to be set already.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    // Both method rows call onClick(View), which tells them apart by view id; the debouncing
    // listener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onClick'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The next button calls the no-argument onClick(), which starts the payment and the polling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llAliPay = null;
    target.llWxPay = null;
    target.llPayment = null;
    target.ivAli = null;
    target.ivWx = null;
    target.ivPayment = null;
    target.tvNext = null;
    target.tvCanUseMoney = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listeners, which capture target.
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
