/*
 * Connects PayEndOrderActivity's annotated fields and click methods to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id under source, casts it into
 * the matching target field, and attaches listeners to four views. The three method rows call
 * onClick(View), and tv_next calls the no-argument onClick(). Those four views are also kept in
 * fields so unbind can detach their listeners before clearing every reference.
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

public class PayEndOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind call is detected.
   */
  private PayEndOrderActivity target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f0901cb;

  private View view7f0901cf;

  private View view7f0901d5;

  private View view7f0903dd;

  public PayEndOrderActivity_ViewBinding(PayEndOrderActivity target) {
    // With no source given, views are searched for under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayEndOrderActivity_ViewBinding(final PayEndOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception whose message uses the field
    // description string.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    view7f0901cb = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onClick'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "field 'llPayment' and method 'onClick'");
    target.llPayment = Utils.castView(view, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the method rows, the next button calls the no-argument onClick().
        target.onClick();
      }
    });
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PayEndOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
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

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the activity.
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
  }
}
