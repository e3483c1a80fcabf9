/*
 * Connects OfflineRechargeActivity's view fields and click handlers to views found under a given
 * root, and undoes that in unbind. The constructor looks up each view by id and casts it to the
 * field's type. For clickable views it also installs a debouncing listener that calls the matching
 * handler on the activity. Each clickable view is kept in its own field, so unbind can detach its
 * listener after the activity's fields are nulled.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class OfflineRechargeActivity_ViewBinding implements Unbinder {
  private OfflineRechargeActivity target;

  /**
   * Each *ClickView field keeps the exact view that received a listener. unbind clears the
   * activity's own fields before it removes the listeners, so it needs these references.
   */
  private View btOneClickView;

  private View btTwoClickView;

  private View btThreeClickView;

  private View btFourClickView;

  private View btFiveClickView;

  private View btSixClickView;

  private View tvNextClickView;

  private View ivUploadClickView;

  private View ivDelClickView;

  /**
   * Searches the whole window, starting at the decor view, so any id from the activity's layout
   * can be found.
   */
  public OfflineRechargeActivity_ViewBinding(OfflineRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView, castView and findRequiredViewAsType throw with the given field description
   * when an id is absent or its view has the wrong type. A layout missing any of these ids
   * therefore stops binding at that view.
   */
  public OfflineRechargeActivity_ViewBinding(final OfflineRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // All six preset buttons route to the same onClick method, which tells them apart by view id.
    // The listener passes the clicked view through for that purpose.
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onClick'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", TextView.class);
    btOneClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onClick'");
    target.btTwo = Utils.castView(view, R.id.bt_two, "field 'btTwo'", TextView.class);
    btTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onClick'");
    target.btThree = Utils.castView(view, R.id.bt_three, "field 'btThree'", TextView.class);
    btThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_four, "field 'btFour' and method 'onClick'");
    target.btFour = Utils.castView(view, R.id.bt_four, "field 'btFour'", TextView.class);
    btFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_five, "field 'btFive' and method 'onClick'");
    target.btFive = Utils.castView(view, R.id.bt_five, "field 'btFive'", TextView.class);
    btFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_six, "field 'btSix' and method 'onClick'");
    target.btSix = Utils.castView(view, R.id.bt_six, "field 'btSix'", TextView.class);
    btSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setTvNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTvNext();
      }
    });
    // The upload image only starts the picker. The chosen image comes back through the activity's
    // onActivityResult, not through this binding.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'setIvUpload'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIvUpload();
      }
    });
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'setIvDel'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIvDel();
      }
    });
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineRechargeActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.btFour = null;
    target.btFive = null;
    target.btSix = null;
    target.etMoney = null;
    target.tvNext = null;
    target.ivUpload = null;
    target.ivShow = null;
    target.ivDel = null;
    target.tvCanUseMoney = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners, and the stored views are dropped as well.
    btOneClickView.setOnClickListener(null);
    btOneClickView = null;
    btTwoClickView.setOnClickListener(null);
    btTwoClickView = null;
    btThreeClickView.setOnClickListener(null);
    btThreeClickView = null;
    btFourClickView.setOnClickListener(null);
    btFourClickView = null;
    btFiveClickView.setOnClickListener(null);
    btFiveClickView = null;
    btSixClickView.setOnClickListener(null);
    btSixClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    ivUploadClickView.setOnClickListener(null);
    ivUploadClickView = null;
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
  }
}
