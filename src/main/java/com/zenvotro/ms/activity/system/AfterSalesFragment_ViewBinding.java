/*
 * Binds AfterSalesFragment's list and refresh-layout fields to views under a given root, and
 * clears them in unbind. Both lookups are required, so a layout missing either id fails as soon as
 * binding happens.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AfterSalesFragment_ViewBinding implements Unbinder {
  private AfterSalesFragment target;

  @UiThread
  public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
