/*
 * Wires StoreInformationActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the QR-code image to setShowQrCode. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set. unbind reverses this
 * once: it clears the target's view fields and the click listener, and a second call throws.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class StoreInformationActivity_ViewBinding implements Unbinder {
  private StoreInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener, which captures the activity.
   */
  private View view7f0902cc;

  public StoreInformationActivity_ViewBinding(StoreInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreInformationActivity_ViewBinding(final StoreInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etBusinessManager = Utils.findRequiredViewAsType(source, R.id.et_business_manager, "field 'etBusinessManager'", TextView.class);
    target.etBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", TextView.class);
    target.etFinancialManager = Utils.findRequiredViewAsType(source, R.id.et_financial_manager, "field 'etFinancialManager'", TextView.class);
    target.etFinancialPhone = Utils.findRequiredViewAsType(source, R.id.et_financial_phone, "field 'etFinancialPhone'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
    target.etLicenseAddress = Utils.findRequiredViewAsType(source, R.id.et_license_address, "field 'etLicenseAddress'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The QR image is fetched once as a plain View so the same instance receives both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.show_qr_code, "field 'showQrCode' and method 'setShowQrCode'");
    target.showQrCode = Utils.castView(view, R.id.show_qr_code, "field 'showQrCode'", ImageView.class);
    view7f0902cc = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not normally
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowQrCode();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInformationActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.etBusinessManager = null;
    target.etBusinessPhone = null;
    target.etFinancialManager = null;
    target.etFinancialPhone = null;
    target.etCompany = null;
    target.etLicenseAddress = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.showQrCode = null;
    target.tvTime = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds through target.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
  }
}
