/*
 * Finds LoginActivity's views and attaches debounced click listeners that call onLogin and
 * onRegister. The button views are held in fields of their own, so unbind can detach the listeners
 * after nulling the activity's references. Every lookup is required, and a missing id throws from
 * the constructor.
 */
package com.zenvotro.ms.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds LoginActivity's two fields and its login and register buttons. unbind clears both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLogin;

  private View viewRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Refuses a second unbind, whose listener fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;

    // Detaching before nulling means a late tap cannot call onLogin on an activity whose fields
    // are cleared.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
