/*
 * Connects WaitOrderFragment's two @BindView fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup fails if the id is missing or the view has another
 * type, and the error names the field.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class WaitOrderFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private WaitOrderFragment target;

    public WaitOrderFragment_ViewBinding(WaitOrderFragment target, View source) {
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaitOrderFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
