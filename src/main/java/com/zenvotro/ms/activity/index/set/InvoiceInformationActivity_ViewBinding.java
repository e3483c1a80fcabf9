/*
 * Assigns each of the ten TextView fields of InvoiceInformationActivity by looking up its id in a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root, and unbind may run only once per binding.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
  private InvoiceInformationActivity target;

  /**
   * The decor view holds the screen's widgets only after the content view is set, so this form
   * must be called after that point.
   */
  public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted field name is used in
    // that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInformationActivity target = this.target;
    // A cleared target marks the binding as spent, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvInvoiceType = null;
    target.tvInvoiceHead = null;
    target.tvInvoiceNumber = null;
    target.tvAddress = null;
    target.tvRegisterPhone = null;
    target.tvBank = null;
    target.tvBankNumber = null;
    target.tvPhone = null;
    target.tvEmil = null;
  }
}
