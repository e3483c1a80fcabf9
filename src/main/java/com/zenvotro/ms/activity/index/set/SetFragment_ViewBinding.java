/*
 * Wires SetFragment's twelve view fields to the views in a given root and connects eleven of them
 * to the fragment's click methods. For each clickable row the constructor finds the view once,
 * casts it into the fragment field, keeps the raw view in a private field and attaches a
 * debouncing listener that calls the matching method. unbind reverses this: it nulls every
 * fragment field, then detaches and drops each stored listener view. The binding can be cleared
 * only once.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private SetFragment target;

  /**
   * Each of these eleven fields holds one clicked view so unbind can remove its listener. Which
   * view each field holds is decided only by the constructor, not by the declaration order.
   */
  private View view2131297227;

  private View view2131296716;

  private View view2131297166;

  private View view2131297216;

  private View view2131297132;

  private View view2131297308;

  private View view2131297155;

  private View view2131297147;

  private View view2131297340;

  private View view2131297177;

  private View view2131297167;

  /**
   * The fragment has only this two-argument form, so the caller must pass the already inflated
   * root that contains every id looked up below.
   */
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so a single lookup serves both the field and the
    // listener. The description names both, so a missing id reports which field and which method
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'setTvLoginOut'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    view2131297227 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has handled the current one, which keeps a quick double tap from, for
    // example, opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvLoginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "field 'llCheckVersion' and method 'setLlCheckVersion'");
    target.llCheckVersion = Utils.castView(view, R.id.ll_check_version, "field 'llCheckVersion'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLlCheckVersion();
      }
    });
    // tvVersion has no click method, so it uses the combined lookup-and-cast and gets no stored
    // view field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_store, "field 'tvShopStore' and method 'setTvShopStore'");
    target.tvShopStore = Utils.castView(view, R.id.tv_shop_store, "field 'tvShopStore'", TextView.class);
    // The shop-store row is kept in view2131297308, not in the next declared field. The same holds
    // for several rows below, so match fields to rows by these assignments.
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvShopStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changePassword, "field 'tvChangePassword' and method 'setTvChangePassword'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_changePassword, "field 'tvChangePassword'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_information, "field 'tvInvoiceInformation' and method 'setTvInvoiceInformation'");
    target.tvInvoiceInformation = Utils.castView(view, R.id.tv_invoice_information, "field 'tvInvoiceInformation'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvInvoiceInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_me, "field 'tvAboutMe' and method 'setTvAboutMe'");
    target.tvAboutMe = Utils.castView(view, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvAboutMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_account, "field 'tvChildAccount' and method 'setTvChildAccount'");
    target.tvChildAccount = Utils.castView(view, R.id.tv_child_account, "field 'tvChildAccount'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvChildAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_need, "field 'tvBusinessNeed' and method 'setTvBusinessNeed'");
    target.tvBusinessNeed = Utils.castView(view, R.id.tv_business_need, "field 'tvBusinessNeed'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvBusinessNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authority, "field 'tvAuthority' and method 'setTvAuthority'");
    target.tvAuthority = Utils.castView(view, R.id.tv_authority, "field 'tvAuthority'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvAuthority();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_information, "field 'tvVersionInformation' and method 'setTvVersionInformation'");
    target.tvVersionInformation = Utils.castView(view, R.id.tv_version_information, "field 'tvVersionInformation'", TextView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvVersionInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'setTvComplaint'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvComplaint();
      }
    });
  }

  /**
   * The fragment's fields are nulled first and the listeners removed second; the two groups do not
   * depend on each other.
   */
  @Override
  public void unbind() {
    SetFragment target = this.target;
    // A second call throws here instead of running on, because the stored views are already null
    // and the setOnClickListener calls below would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginOut = null;
    target.llCheckVersion = null;
    target.tvVersion = null;
    target.tvShopStore = null;
    target.tvChangePassword = null;
    target.tvInvoiceInformation = null;
    target.tvAboutMe = null;
    target.tvChildAccount = null;
    target.tvBusinessNeed = null;
    target.tvAuthority = null;
    target.tvVersionInformation = null;
    target.tvComplaint = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the binding no longer refers to the fragment.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
