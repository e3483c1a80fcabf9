/*
 * Wires WaitWaterWalletActivity's list, three labels and pay button. The constructor looks up each
 * id, stores the views in the activity's fields and attaches a listener to tv_pay. unbind nulls
 * the fields and removes that listener.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds the unsettled-orders screen's views, and only tv_pay gets a click handler.
 */
public class WaitWaterWalletActivity_ViewBinding implements Unbinder {
  private WaitWaterWalletActivity target;

  private View tvPayClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public WaitWaterWalletActivity_ViewBinding(WaitWaterWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitWaterWalletActivity_ViewBinding(final WaitWaterWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the class is wrong, so a layout change fails here rather than later with a null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A single lookup supplies both the tvPay field and the listener's view, and tvPayClickView
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    // The debounced listener means rapid repeat taps on pay dispatch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaitWaterWalletActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listener is removed; the order does not matter because the
    // clickable view is held separately.
    target.mRecyclerView = null;
    target.titleTv = null;
    target.tvOrderNumber = null;
    target.tvMoney = null;
    target.tvPay = null;

    // Removing the listener drops the view's reference back to target.
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
