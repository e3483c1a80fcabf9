/*
 * Butter Knife binding for CompletedOrderFragment. The constructor finds the refresh layout and
 * the list in the inflated view and assigns them to the fragment, failing at once if either is
 * missing or of the wrong type. unbind nulls both fields and its target, so a second unbind throws
 * IllegalStateException.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class CompletedOrderFragment_ViewBinding implements Unbinder {
  private CompletedOrderFragment target;

  public CompletedOrderFragment_ViewBinding(CompletedOrderFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompletedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
