/*
 * Connects the home screen's views to HomeFragment fields and sends clicks on ten of them to
 * fragment methods, and unbind undoes all of it. The constructor looks each view up by id in the
 * given root, casts it to the field's type and assigns it. Each clickable view is also kept in a
 * private field so that unbind can remove its listener later. unbind can run once per binding, and
 * a second call throws.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null by unbind, and that null marks the bindings as
     * cleared.
     */
    private HomeFragment target;

    /**
     * These ten fields keep only the clickable views, because unbind needs them to detach
     * listeners; views that only show data are not kept.
     */
    private View submitOrderView;
    private View managementOrderView;
    private View tvWalletView;
    private View tvOverdueOrderView;
    private View tvWaitWaterWalletView;
    private View tvBusinessNeedView;
    private View tvNoticeView;
    private View tvSuggestView;
    private View tvFindMapView;
    private View llStockView;

    /**
     * findRequiredView throws if the id is missing from source, so the layout must hold every id
     * used here; the quoted text names the field and method for that error.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once as a plain View, then reused for both the cast
        // field and the listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
        target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", ImageView.class);
        submitOrderView = view;
        // The listener calls the target parameter captured here, not this.target, so setting the
        // field to null in unbind does not stop it; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Views that only display data use findRequiredViewAsType, which finds and casts in one
        // step and attaches no listener.
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvWaitOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_order, "field 'tvWaitOrder'", TextView.class);
        target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // Clicks on this view go to setManagementOrder, not to onViewClicked, so each clickable
        // view has its own handler method on the fragment.
        view = Utils.findRequiredView(source, R.id.management_order, "field 'managementOrder' and method 'setManagementOrder'");
        target.managementOrder = Utils.castView(view, R.id.management_order, "field 'managementOrder'", ImageView.class);
        managementOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setManagementOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'setTvWallet'");
        target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        tvWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overdue_order, "field 'tvOverdueOrder' and method 'setTvOverdueOrder'");
        target.tvOverdueOrder = Utils.castView(view, R.id.tv_overdue_order, "field 'tvOverdueOrder'", TextView.class);
        tvOverdueOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvOverdueOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_water_wallet, "field 'tvWaitWaterWallet' and method 'setTvWaitWaterWallet'");
        target.tvWaitWaterWallet = Utils.castView(view, R.id.tv_wait_water_wallet, "field 'tvWaitWaterWallet'", TextView.class);
        tvWaitWaterWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvWaitWaterWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_need, "field 'tvBusinessNeed' and method 'setTvBusinessNeed'");
        target.tvBusinessNeed = Utils.castView(view, R.id.tv_business_need, "field 'tvBusinessNeed'", TextView.class);
        tvBusinessNeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvBusinessNeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'setTvNotice'");
        // castView checks the view against ImageView here, so the view under this id must be an
        // ImageView even though the field name starts with tv.
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", ImageView.class);
        tvNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvNotice();
            }
        });
        // This view shows the notice count only and has no click handler.
        target.tvNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_notice_number, "field 'tvNoticeNumber'", TextView.class);
        // This view's click goes to the fragment's no-argument onClick.
        view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
        target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        tvSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_map, "field 'tvFindMap' and method 'setTvFindMap'");
        target.tvFindMap = Utils.castView(view, R.id.tv_find_map, "field 'tvFindMap'", TextView.class);
        tvFindMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvFindMap();
            }
        });
        // The whole LinearLayout row is clickable, and it routes to the fragment method ll_stock.
        view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'll_stock'");
        target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        llStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_stock();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the field resets below still
        // reach the fragment.
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields drops its references to the destroyed view tree.
        target.submitOrder = null;
        target.tvAllMoney = null;
        target.tvWaitOrder = null;
        target.tvCloseOrder = null;
        target.tvNickname = null;
        target.managementOrder = null;
        target.tvWallet = null;
        target.tvOverdueOrder = null;
        target.tvWaitWaterWallet = null;
        target.tvBusinessNeed = null;
        target.tvNotice = null;
        target.tvNoticeNumber = null;
        target.tvSuggest = null;
        target.tvFindMap = null;
        target.llStock = null;

        // Removing each listener drops the anonymous listener, which holds the fragment, from the
        // view; this needs the view fields kept in the constructor.
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
        managementOrderView.setOnClickListener(null);
        managementOrderView = null;
        tvWalletView.setOnClickListener(null);
        tvWalletView = null;
        tvOverdueOrderView.setOnClickListener(null);
        tvOverdueOrderView = null;
        tvWaitWaterWalletView.setOnClickListener(null);
        tvWaitWaterWalletView = null;
        tvBusinessNeedView.setOnClickListener(null);
        tvBusinessNeedView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        tvSuggestView.setOnClickListener(null);
        tvSuggestView = null;
        tvFindMapView.setOnClickListener(null);
        tvFindMapView = null;
        llStockView.setOnClickListener(null);
        llStockView = null;

    }
}
