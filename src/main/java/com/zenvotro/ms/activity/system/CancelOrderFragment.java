/*
 * Shows a merchant's orders with the cancelled status, fetched in pages from
 * CZHttpUtil.getMerchantOrders and shown through an OrderAdapter. Pull-to-refresh reloads from
 * offset 0, and reaching the end of the list asks for the next 10 rows. Two EventBus events run
 * searches by order number and by date range. Those searches store the number and dates in fields,
 * so later refreshes and load-mores keep the same filter. initView must run before any request,
 * because it creates the adapter that the callbacks write to; it also registers for events, and
 * onDestroy unregisters. A copy button in each row puts that order's id on the clipboard.
 */
package com.zenvotro.ms.activity.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.OrderAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.ManagementSearchEvent;
import com.zenvotro.ms.event.SearchDateEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrderFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private OrderAdapter mAdapter;
    /**
     * Row offset of the last page asked for: 0 after a refresh, 10 after a search that showed
     * rows, and then up by 10 with each load-more.
     */
    private int page;
    /**
     * These three filters are set only by the search events. They stay null until one arrives, and
     * are then sent with every request, including refresh and load-more.
     */
    private String orderNumber;
    private String startDate;
    private String endDate;

    /**
     * Never filled in this class, so it stays empty. The search code 21 branches pass it to the
     * adapter to show an empty list. The callbacks declare a local of the same name, which hides
     * this field.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();

    public static CancelOrderFragment getInstance() {
        return new CancelOrderFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_cancel_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus rejects a second register call for the same subscriber with an exception, so
        // this check lets initView run again on a rebuilt view without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new OrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // that gets code 21.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Passing mRecyclerView lets the adapter follow scrolling and call loadMoreData when the
        // last row comes into view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        // The first load runs only after the adapter and refresh listener exist, so its result has
        // a place to land.
        refreshData();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the copy view in a row is handled; clicks on any other child view do
                // nothing.
                if (view.getId() == R.id.tv_copy) {
                    AllOrderBean item = mAdapter.getItem(position);
                    if (item != null) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", item.getOrders_id());
                        ToastUtils.showLong("复制成功");
                        // 将ClipData内容放到系统剪贴板里。
                        if (cm != null) {
                            cm.setPrimaryClip(mClipData);
                        }
                    }
                }
            }
        });
    }

    private void refreshData() {
        // Resets to offset 0, so after this page of rows 0 to 9 the next load-more asks for rows
        // 10 to 19.
        page = 0;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10,
                "已取消", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        // Code 20 carries rows as an array of JSON texts. Arrays.toString joins
                        // them as "[a, b]", which parseArray reads as a JSON array of
                        // AllOrderBean. Code 21 is treated as no rows and empties the list. Any
                        // other code leaves the list as it was.
                        if (code == 20) {
                            List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            mAdapter.setNewData(allOrderBeans);
                        } else if (code == 21) {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This is the only place in the class that hides the refresh spinner,
                        // after either a pull gesture or the first load from initView.
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, "WaitOrderFragment");
    }

    /**
     * page is a row offset, not a page index. Each call moves it by the page size 10, so requests
     * go to offsets 10, 20, 30 and so on. Code 21 ends paging, and any other code other than 20
     * marks this load as failed and moves the offset back, so a retry asks for the same rows.
     */
    private void loadMoreData() {
        this.page += 10;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10,
                "已取消", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            // addData appends after the rows already shown. loadMoreComplete lets
                            // the adapter ask again at the next scroll to the end.
                            mAdapter.addData(allOrderBeans);
                            mAdapter.loadMoreComplete();
                        } else if (code == 21) {
                            mAdapter.loadMoreEnd();
                        } else {
                            page -= 10;
                            mAdapter.loadMoreFail();
                        }
                    }
                }, TAG);
    }

    /**
     * Runs on the main thread because it changes the adapter. Fetches the first 20 matches for the
     * number within the stored dates and keeps the number for later refresh and paging. A success
     * with no rows leaves the list as it is, while code 21 clears it. Shown rows set page so that
     * load-more goes on from row 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        // The number is stored before the request, so refresh and paging keep it even when this
        // search shows nothing.
        orderNumber = event.getNumber();
        // Uses the dates kept from the last date search, so a number search stays within that
        // range.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20,
                "已取消", event.getNumber(), startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            if (allOrderBeans.size() > 0) {
                                mAdapter.replaceData(allOrderBeans);
                                page = 10;
                            }
                        } else if (code == 21) {
                            mAdapter.replaceData(allOrderBeans);
                        }
                    }
                }, TAG);
    }

    /**
     * Runs on the main thread. It sets all three filters from the event, then fetches the first 20
     * matches from offset 0. As in orderSearch, a success with no rows keeps the current list, and
     * code 21 clears it through the empty field. Shown rows set page to 10, so the next load-more
     * asks for offset 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20,
                "已取消", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            if (allOrderBeans.size() > 0) {
                                mAdapter.replaceData(allOrderBeans);
                                page = 10;
                            }
                        } else if (code == 21) {
                            mAdapter.replaceData(allOrderBeans);
                        }
                    }
                }, TAG);

    }


    @Override
    public void onDestroy() {
        // Pairs with the register in initView. Without it, EventBus would keep a reference to the
        // destroyed fragment and go on calling its handlers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
