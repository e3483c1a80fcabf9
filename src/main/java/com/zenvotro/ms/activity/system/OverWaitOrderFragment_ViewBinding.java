/*
 * Sets the fragment's refresh layout and list fields to the views with their ids under a given
 * root view, and unbind sets them back to null.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class OverWaitOrderFragment_ViewBinding implements Unbinder {
  private OverWaitOrderFragment target;

  public OverWaitOrderFragment_ViewBinding(OverWaitOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view has a different
    // type.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverWaitOrderFragment target = this.target;
    // A binding can be cleared only once. A second unbind throws because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
