/*
 * Binds StoreDataActivity's title, next button, region field and seven text inputs against a root
 * view. Taps on the next button go to onNext and taps on the region field go to onClick, both
 * through debouncing listeners. unbind clears all bindings and detaches both listeners, and may
 * run only once.
 */
package com.zenvotro.ms.activity.authority;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class StoreDataActivity_ViewBinding implements Unbinder {
  private StoreDataActivity target;

  /**
   * This field and the next one keep the two clicked views, so unbind can detach their listeners
   * after the activity fields are cleared.
   */
  private View view2131297245;

  private View view2131297169;

  public StoreDataActivity_ViewBinding(StoreDataActivity target) {
    // Searches the window's decor view, so the form layout must already be the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDataActivity_ViewBinding(final StoreDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Each required lookup throws if the id is missing or has the wrong type. The message names
    // the field and, where one exists, the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297245 = view;
    // Repeated taps on next that arrive before the first one is handled are dropped, so a quick
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view2131297169 = view;
    // Taps on the region field open the picker through the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The seven inputs are bound by type only. The activity attaches its own text watcher to most
    // of them in initView.
    target.etShopPerson = Utils.findRequiredViewAsType(source, R.id.et_shop_person, "field 'etShopPerson'", EditText.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etFinancePerson = Utils.findRequiredViewAsType(source, R.id.et_finance_person, "field 'etFinancePerson'", EditText.class);
    target.etFinancePhone = Utils.findRequiredViewAsType(source, R.id.et_finance_phone, "field 'etFinancePhone'", EditText.class);
    target.etShopName1 = Utils.findRequiredViewAsType(source, R.id.et_shop_name1, "field 'etShopName1'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
  }

  @Override
  public void unbind() {
    StoreDataActivity target = this.target;
    // Throws on a second unbind instead of clearing released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvNext = null;
    target.tvChoose = null;
    target.etShopPerson = null;
    target.etShopPhone = null;
    target.etFinancePerson = null;
    target.etFinancePhone = null;
    target.etShopName1 = null;
    target.etAddress = null;
    target.etStoreName = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already set to null above.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
