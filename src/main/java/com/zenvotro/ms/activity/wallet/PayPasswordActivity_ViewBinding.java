/*
 * Wires PayPasswordActivity's views. The constructor looks up each id under a root view, writes
 * the result into the activity's package-visible fields and attaches debounced click listeners,
 * and unbind reverses every step. The two clickable views are also kept in their own fields, so
 * unbind can still detach their listeners after the activity's fields have been nulled.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds PayPasswordActivity's fields; tv_get_code calls getCode() and tv_next calls onClick().
 */
public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  private View tvGetCodeView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, and the typed variant also throws on a wrong view class. A layout change
    // therefore fails at bind time instead of later with a null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_get_code is looked up once as a plain View, so the same instance serves both the field
    // and the listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.etPayPass = Utils.findRequiredViewAsType(source, R.id.et_pay_pass, "field 'etPayPass'", EditText.class);
    target.etPayPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pay_pass_again, "field 'etPayPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayPasswordActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPayPass = null;
    target.etPayPassAgain = null;
    target.tvNext = null;

    // Clearing the listeners removes the views' only references back to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
