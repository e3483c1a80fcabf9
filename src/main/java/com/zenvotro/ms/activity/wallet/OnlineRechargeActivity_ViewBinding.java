/*
 * Wires OnlineRechargeActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that wiring in unbind. The constructor looks up each required view by id and assigns
 * it to the matching activity field. For the six presets and the next button, it also installs a
 * debouncing listener that calls one of the activity's two onClick overloads. It keeps its own
 * reference to each clicked view so unbind can detach those listeners after the activity fields
 * have been nulled.
 */
package com.zenvotro.ms.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class OnlineRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private OnlineRechargeActivity target;

  private View btOneClickView;

  private View btTwoClickView;

  private View btThreeClickView;

  private View btFourClickView;

  private View btFiveClickView;

  private View btSixClickView;

  private View tvNextClickView;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be set
   * when this runs.
   */
  public OnlineRechargeActivity_ViewBinding(OnlineRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, and castView throws when the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onClick'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", TextView.class);
    btOneClickView = view;
    // DebouncingOnClickListener uses one shared flag, so after a click it drops clicks on any
    // debounced view until a reset posted to the main thread runs; a fast double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onClick(View) can tell the six presets apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The next button calls the no-argument overload, which needs no view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineRechargeActivity target = this.target;
    // A second call throws here because target is nulled before anything else is cleared.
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

    // Detaching each listener removes the views' path back to the activity through these anonymous
    // classes.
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
  }
}
