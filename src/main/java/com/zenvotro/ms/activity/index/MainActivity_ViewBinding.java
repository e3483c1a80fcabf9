/*
 * Looks up MainActivity's views under the given root, assigns them to its fields, and wires the
 * two tab labels to setTvHome and setTvSet through debouncing listeners. The clicked views are
 * kept so that unbind can detach their listeners after nulling the fields.
 */
package com.zenvotro.ms.activity.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds MainActivity's fragment container, the two tab buttons and the unread red dot.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewHome;

  private View viewSet;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'setTvHome'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewHome = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled, so a
    // double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'setTvSet'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSet();
      }
    });
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvHome = null;
    target.tvSet = null;
    target.vDot = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
