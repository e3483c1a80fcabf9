/*
 * Connects StockHomeActivity's annotated fields to views under a given root and routes clicks on
 * the clear and search views to its onClick. Each lookup fails on a missing view, so the
 * constructor must run after the activity's layout is set. unbind later nulls the fields and
 * detaches both listeners.
 */
package com.zenvotro.ms.activity.index.home.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class StockHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private StockHomeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View tvDeleteView;
    private View tvOnclickSearchView;

    public StockHomeActivity_ViewBinding(StockHomeActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public StockHomeActivity_ViewBinding(final StockHomeActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        // One lookup serves both the tvDelete field and its click handler, and the message names
        // both in case the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
        tvDeleteView = view;
        // The debounced listener passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_onclick_search, "field 'tvOnclickSearch' and method 'onClick'");
        target.tvOnclickSearch = Utils.castView(view, R.id.tv_onclick_search, "field 'tvOnclickSearch'", TextView.class);
        tvOnclickSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StockHomeActivity target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.mRecyclerView = null;
        target.etSearch = null;
        target.tvDelete = null;
        target.tvOnclickSearch = null;
        target.mSwipeRefresh = null;

        // Removing the listeners drops their reference to the activity, which they reach through
        // target.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvOnclickSearchView.setOnClickListener(null);
        tvOnclickSearchView = null;
    }
}
