/*
 * Lists the merchant's orders of type "售后", with pull-to-refresh, paged load-more, order-number
 * search and date filtering. All requests share the row offset page and the filters orderNumber,
 * startDate and endDate. Because the event handlers update those filters, later refreshes and
 * load-mores keep applying them. The fragment registers with EventBus in initView and unregisters
 * in onDestroy. Tapping an order's copy button puts its order id on the clipboard.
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

public class AfterSalesFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private OrderAdapter mAdapter;
    /**
     * This is a row offset, not a page number. It moves 0, 10, 20 and so on, in steps of 10.
     */
    private int page;
    private String endDate, startDate, orderNumber;

    public static AfterSalesFragment getInstance() {
        return new AfterSalesFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragmentafter_sales;
    }
    /**
     * Nothing is ever added to this field, because every handler parses into a local list. The
     * code-21 branches pass it to replaceData, which empties the displayed list.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The check prevents a second registration when initView runs again, because EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        mAdapter = new OrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Shown by the adapter whenever it holds no orders, for example after a code-21 reply.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        // Loads the first page once the list, empty view and listeners are set up.
        refreshData();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the copy button is handled, and taps on other child views are ignored.
                if (id == R.id.tv_copy) {
                    AllOrderBean order = mAdapter.getItem(position);
                    if (order != null) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The success toast is shown even if the clipboard service is null and
                        // nothing is copied.
                        ClipData myClip = ClipData.newPlainText("text", order.getOrders_id());
                        ToastUtils.showLong("复制成功");
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(myClip);
                        }
                    }
                }

            }
        });
    }

    private void refreshData() {
        // Refresh always restarts from offset 0, so the next load-more asks for offset 10.
        page = 0;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "售后", orderNumber, startDate, endDate,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    // Each response element is one order's JSON. Arrays.toString wraps them as a
                    // JSON array, so two elements give "[{...}, {...}]" and none gives "[]".
                    // setNewData also offers load-more again after an earlier end.
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(response), AllOrderBean.class);
                    mAdapter.setNewData(allOrderBeans);
                }else if(code==21){
                    // Code 21 means no orders. The list is replaced with the empty field, which
                    // clears it.
                    mAdapter.replaceData(allOrderBeans);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner whatever the outcome, including failures.
                mSwipeRefresh.setRefreshing(false);
            }
        },"WaitOrderFragment");
    }

    private void loadMoreData() {
        // The offset moves forward before the request. For example, going from 10 to 20 asks for
        // rows 20 to 29, and a failure moves it back to 10.
        page += 10;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "售后", orderNumber, startDate, endDate,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                // 20 appends the page. 21 calls loadMoreEnd, so no further pages are requested.
                // Any other code marks this load as failed and moves the offset back for the retry.
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(response), AllOrderBean.class);
                    mAdapter.addData(allOrderBeans);
                    mAdapter.loadMoreComplete();
                }else if(code==21){
                    mAdapter.loadMoreEnd();
                }else {
                    page -= 10;
                    mAdapter.loadMoreFail();
                }
            }
        },TAG);
    }

    /**
     * Runs on the main thread, so the adapter can be updated directly from the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        // Storing the number makes later refreshes and load-mores keep this filter.
        orderNumber = event.getNumber();
        // A search asks for the first 20 matches from 0, and load-more then goes on from 20. A 20
        // reply with no orders leaves the current list as it was.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret,CommonConstant.getUserId(), 0, 20, "售后", event.getNumber(), startDate, endDate,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(response), AllOrderBean.class);
                    if(allOrderBeans.size()>0){
                        mAdapter.replaceData(allOrderBeans);
                        page = 10;
                    }

                }else if (code==21){
                    // As in refreshData, code 21 clears the displayed list.
                    mAdapter.replaceData(allOrderBeans);
                }
            }
        },TAG);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        // Both dates and the number are replaced from the event, so a date search also overwrites
        // an earlier number filter.
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber=event.getNumber();
        // Like orderSearch, this asks for 20 rows from offset 0. A 20 reply with no orders leaves
        // the list unchanged.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret,CommonConstant.getUserId(), 0, 20, "售后", orderNumber, event.getStartDate(), event.getEndDate(),new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(response), AllOrderBean.class);
                    if(allOrderBeans.size()>0){

                        mAdapter.replaceData(allOrderBeans);
                        page = 10;
                    }

                }else if (code==21){
                    mAdapter.replaceData(allOrderBeans);
                }

            }
        },TAG);

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops search events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
