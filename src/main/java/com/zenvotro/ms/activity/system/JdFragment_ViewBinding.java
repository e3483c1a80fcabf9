/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id inside the given source view
 * and stores them in the fragment's package-visible fields. unbind clears both fields and drops
 * the fragment reference, so a second unbind throws IllegalStateException.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * ================================================
 * Fragment的View的绑定
 * ================================================
 */
public class JdFragment_ViewBinding implements Unbinder {
    private JdFragment target;

    public JdFragment_ViewBinding(JdFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type ends binding with an exception that names the
        // field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        JdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefresh = null;

    }
}
