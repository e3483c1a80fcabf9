/*
 * Binds AddSubAccountActivity's views and hooks tv_get_code to onClickCode and tv_next to
 * onViewClicked. A required view missing from the layout makes the lookup fail at bind time, with
 * the field named in the message. The two clickable views are kept separately so that unbind can
 * remove their listeners after the target's fields are set to null.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds AddSubAccountActivity's title, the four fields, the code button and the confirm button.
 */
public class AddSubAccountActivity_ViewBinding implements Unbinder {
  private AddSubAccountActivity target;

  private View viewGetCode;

  private View viewNext;

  public AddSubAccountActivity_ViewBinding(AddSubAccountActivity target) {
    // The decor view is the search root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubAccountActivity_ViewBinding(final AddSubAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description string is used only in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // Debouncing keeps a fast double tap from sending two code requests, and the same holds for
    // the confirm button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddSubAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws rather than touching the activity again.
    this.target = null;

    target.titleTv = null;
    target.etPhone = null;
    target.etName = null;
    target.etPassword = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
