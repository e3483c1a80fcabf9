/*
 * Binds OpenAuthorityActivity's next button, checkbox and title view against a root view. Taps on
 * the button go to next through a debouncing listener. unbind clears the fields and detaches that
 * listener, and may run only once.
 */
package com.zenvotro.ms.activity.authority;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.zenvotro.ms.R;

public class OpenAuthorityActivity_ViewBinding implements Unbinder {
  private OpenAuthorityActivity target;

  /**
   * Kept so unbind can detach the click listener from the next button after the activity field has
   * been cleared.
   */
  private View view2131297245;

  public OpenAuthorityActivity_ViewBinding(OpenAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenAuthorityActivity_ViewBinding(final OpenAuthorityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_next is missing from the layout or is not a TextView. The message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenAuthorityActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.scb = null;
    target.titleTv = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
