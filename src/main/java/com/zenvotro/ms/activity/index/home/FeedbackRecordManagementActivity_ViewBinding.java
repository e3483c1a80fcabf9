/*
 * Binds FeedbackRecordManagementActivity's three view fields to its layout. The one-argument
 * constructor uses the window's decor view as the lookup root and delegates to the two-argument
 * one. That constructor finds title_tv, stl_order and vp_order by id and type. unbind sets all
 * three fields back to null and can run only once.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvotro.ms.R;

public class FeedbackRecordManagementActivity_ViewBinding implements Unbinder {
  private FeedbackRecordManagementActivity target;

  public FeedbackRecordManagementActivity_ViewBinding(FeedbackRecordManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackRecordManagementActivity_ViewBinding(FeedbackRecordManagementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedbackRecordManagementActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.stlOrder = null;
    target.vpOrder = null;
  }
}
