/*
 * Shows a merchant's orders with the completed-and-settled status, fetched in pages from
 * CZHttpUtil.getMerchantOrders into a CompletedOrderAdapter. Refresh restarts at offset 0 and
 * load-more steps forward by 10 rows. The order-number and date-range events replace the list and
 * store their filters in fields that later refresh and load-more requests reuse. Row buttons copy
 * the order id, like or blacklist the order's master through two more CZHttpUtil calls, or open
 * screens for the order's goods images and after-sales. A like or blacklist that returns code 20
 * reloads the list from offset 0.
 */
package com.zenvotro.ms.activity.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.CompletedOrderAdapter;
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

public class CompletedOrderFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private CompletedOrderAdapter mAdapter;
    /**
     * Row offset of the last page asked for: 0 after a refresh, 10 after a search that showed
     * rows, and then up by 10 with each load-more.
     */
    private int page;
    /**
     * These filters are set only by the search events. They are null until one arrives, and are
     * then sent with every request.
     */
    private String orderNumber;
    private String startDate;
    private String endDate;

    /**
     * Never filled in this class, so it stays empty. The search code 21 branches pass it to the
     * adapter to clear the list. Locals of the same name in the callbacks hide it.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();

    public static CompletedOrderFragment getInstance() {
        return new CompletedOrderFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_completed_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again on a rebuilt view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new CompletedOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        // The adapter shows this view whenever its list is empty, for example after a refresh or
        // search that gets code 21.
        mAdapter.setEmptyView(emptyView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Given mRecyclerView, the adapter follows scrolling and calls loadMoreData once the last
        // row comes into view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);

        // The first load comes after the adapter and both listeners are set up, so its callback
        // has an adapter to fill.
        refreshData();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up once for all buttons, and each branch checks it for null
                // before using it.
                AllOrderBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_copy) {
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
                } else if (view.getId() == R.id.tv_give_like) {
                    if (item != null) {
                        // A like needs a matched master. A null or empty master_id shows the
                        // no-master toast instead of calling the server.
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            // Sends the master id together with the order id. Code 20 toasts and
                            // reloads from offset 0, which drops any extra pages already loaded.
                            // Any other code shows the server's msg.
                            CZHttpUtil.getMerLikeMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] data) {
                                    if (code == 20) {
                                        ToastUtils.showShort("点赞成功");
                                        refreshData();
                                    }else {
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            },TAG);
                        } else {
                            ToastUtils.showShort("未匹配师傅");
                        }
                    }
                }else if (view.getId() == R.id.tv_black_list) {
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            // Same flow as the like branch, but it goes through getMerLaheMaster
                            // and shows its own success toast.
                            CZHttpUtil.getMerLaheMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] data) {
                                    if (code == 20) {
                                        ToastUtils.showShort("拉黑成功");
                                        refreshData();
                                    }else {
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            },TAG);
                        } else {
                            ToastUtils.showShort("未匹配师傅");
                        }
                    }
                }else if (view.getId() == R.id.tv_order_image) {
                    if (item != null) {
                        // The whole row bean is passed on, so the goods screen gets every field of
                        // the order.
                        ShowOrderGoodActivity.forward(mContext, item);
                    }
                }else if (view.getId() == R.id.tv_after_sales) {
                    if (item != null) {
                        // Opens after-sales for this order with the same row bean.
                        AfterSalesActivity.forward(mContext, item);
                    }
                }
            }
        });
    }

    /**
     * page is a row offset that grows by the page size 10, so requests go to offsets 10, 20, 30
     * and so on. Code 21 ends paging, and any other code other than 20 marks this load as failed
     * and moves the offset back, so the retry asks for the same rows.
     */
    private void loadMoreData() {
        this.page += 10;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10,
                "已完成已结算", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            // addData appends after the shown rows. loadMoreComplete lets the
                            // adapter ask again at the next scroll to the end.
                            mAdapter.addData(allOrderBeans);
                            mAdapter.loadMoreComplete();
                        } else if (code == 21) {
                            mAdapter.loadMoreEnd();
                        } else {
                            page -= 10;
                            mAdapter.loadMoreFail();
                        }
                    }
                }, "CompletedOrderFragment");
    }

    private void refreshData() {
        // Resets to offset 0, so after rows 0 to 9 arrive the next load-more asks for rows 10 to
        // 19.
        page = 0;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10,
                "已完成已结算", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        // Code 20 carries rows as JSON texts. Arrays.toString joins them as "[a,
                        // b]", which parseArray reads as a JSON array of AllOrderBean. Code 21
                        // empties the list, and any other code leaves it unchanged.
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
                        // This is the only place in the class that stops the refresh spinner; it
                        // covers the pull gesture, the first load and the reload after a like or
                        // blacklist.
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, "CompletedOrderFragment");
    }

    /**
     * Runs on the main thread because it changes the adapter. Fetches the first 20 matches and
     * keeps the number for later refresh and paging. A success with no rows leaves the list
     * unchanged, while code 21 clears it. Shown rows set page so that load-more goes on from row
     * 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        // The number is stored before the request, so later refreshes and load-mores filter by it
        // even if this search shows nothing.
        orderNumber = event.getNumber();
        // Uses the dates from the last date search, so a number search stays within that range.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20,
                "已完成已结算", event.getNumber(), startDate, endDate, new HttpCallback() {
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
     * Runs on the main thread. It sets the dates and number from the event, then fetches the first
     * 20 matches from offset 0. A success with no rows keeps the current list, and code 21 clears
     * it through the empty field. Shown rows set page to 10, so the next load-more asks for offset
     * 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20,
                "已完成已结算", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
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
        // Pairs with the register in initView, so EventBus stops holding this fragment and stops
        // calling its handlers after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
