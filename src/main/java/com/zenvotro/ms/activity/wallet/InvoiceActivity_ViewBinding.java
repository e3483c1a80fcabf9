/*
 * Connects InvoiceActivity to its layout. Each field is looked up by ID under the root view and
 * cast to its declared type, and the type row and next button get click listeners that call
 * setTvInvoiceType and onClick. Those two views are kept so unbind can detach their listeners;
 * unbind clears every field and works once.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View invoiceTypeView;
  private View nextView;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // Throws if tv_invoice_type is missing from the layout; the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType' and method 'setTvInvoiceType'");
    target.tvInvoiceType = Utils.castView(view, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    invoiceTypeView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvInvoiceType();
      }
    });
    // castView inside findRequiredViewAsType throws if a view exists but is not an EditText, so
    // the layout must declare these rows as editable fields.
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", EditText.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", EditText.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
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
    target.tvNext = null;

    invoiceTypeView.setOnClickListener(null);
    invoiceTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
