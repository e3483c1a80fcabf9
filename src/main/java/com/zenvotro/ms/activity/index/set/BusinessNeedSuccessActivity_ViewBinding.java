/*
 * Finds the five TextViews of BusinessNeedSuccessActivity in a view tree, stores them in the
 * activity's fields and clears them again on unbind. Every lookup is required, so an id missing
 * from the layout, or a view that is not a TextView, makes the constructor throw.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds BusinessNeedSuccessActivity's title and the four saved answers.
 */
public class BusinessNeedSuccessActivity_ViewBinding implements Unbinder {
  private BusinessNeedSuccessActivity target;

  public BusinessNeedSuccessActivity_ViewBinding(BusinessNeedSuccessActivity target) {
    // Searches the activity window's decor view, so the views are found only once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessNeedSuccessActivity_ViewBinding(BusinessNeedSuccessActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvServiceRange = Utils.findRequiredViewAsType(source, R.id.tv_service_range, "field 'tvServiceRange'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tvHotline'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessNeedSuccessActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvServiceType = null;
    target.tvServiceRange = null;
    target.tvServiceTime = null;
    target.tvHotline = null;
  }
}
