/*
 * Shows a pull-to-refresh, paged list of merchant orders that are all requested with the same
 * fixed status string, and lets each row copy its order id, like or blacklist its master, open its
 * images or after-sales screen, or start settlement. initView builds the adapter, registers for
 * bus events and runs the first refreshData. refreshData, loadMoreData and the two search
 * subscribers all call getMerchantOrders and share the page offset and the orderNumber, startDate
 * and endDate filters. Search events store their filters, so later refreshes and load-mores keep
 * using them. Code 20 is treated as rows returned and code 21 as no rows.
 */
package com.zenvotro.ms.activity.system;

import android.app.Dialog;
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
import com.zenvotro.ms.activity.wallet.PayEndOrderActivity;
import com.zenvotro.ms.adapter.WaitOrderAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.bean.SettlementOrderBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.ManagementSearchEvent;
import com.zenvotro.ms.event.SearchDateEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.UtilHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已逾期未结算
 */
public class OverWaitOrderFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initView before the first request is sent, and used by every request callback, so
     * it exists before any reply arrives.
     */
    private WaitOrderAdapter mAdapter;
    /**
     * Nothing in this class adds to this list. It is handed to the adapter when a search answers
     * code 21, which clears the list so the empty view shows.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();
    /**
     * Offset of the last requested page, in steps of 10. refreshData sets it to 0, each load-more
     * adds 10, and a search that shows rows sets it to 10. For example, after a refresh and then
     * two load-mores, the requests ask for offsets 0, 10 and 20.
     */
    private int page;
    /**
     * These three filters start as null and are set only by the search events. Every later request
     * sends their current values.
     */
    private String orderNumber;
    private String startDate;
    private String endDate;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_over_wait_order;
    }

    public static OverWaitOrderFragment getInstance() {
        return new OverWaitOrderFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when initView runs again for a fragment that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new WaitOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        //空布局
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        // The adapter shows this view whenever its data is empty, for example after a reply with
        // code 21 replaces the list with no rows.
        mAdapter.setEmptyView(emptyView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        //刷新数据
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // 上拉加载的回调
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);

        // The first load runs only after the refresh and load-more listeners are set up.
        refreshData();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch below checks item for null before using it, and acts on the row's
                // order id or master id.
                AllOrderBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_copy) {
                    if (item != null) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", item.getOrders_id());
                        ToastUtils.showLong("复制成功");
                        if (cmb != null) {
                            cmb.setPrimaryClip(clip);
                        }
                    }
                } else if (view.getId() == R.id.tv_give_like) {
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            // Sends a like for the row's master. It needs a non-empty master id,
                            // otherwise a toast is shown and no request is sent. On code 20 the
                            // list reloads from offset 0 so it shows the new state.
                            CZHttpUtil.getMerLikeMaster(CommonConstant.app_key, CommonConstant.app_secret,
                                    item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] data) {
                                            if (code == 20) {
                                                ToastUtils.showShort("点赞成功");
                                                refreshData();
                                            } else {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    }, TAG);
                        } else {
                            ToastUtils.showShort("未匹配师傅");
                        }
                    }
                } else if (view.getId() == R.id.tv_black_list) {
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            // Same flow as the like request, but it calls the blacklist endpoint
                            // with the same master id and order id. A successful reply also
                            // triggers a full refresh.
                            CZHttpUtil.getMerLaheMaster(CommonConstant.app_key, CommonConstant.app_secret,
                                    item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] data) {
                                            if (code == 20) {
                                                ToastUtils.showShort("拉黑成功");
                                                refreshData();
                                            } else {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    }, TAG);
                        } else {
                            ToastUtils.showShort("未匹配师傅");
                        }
                    }
                } else if (view.getId() == R.id.tv_order_image) {
                    if (item != null) {
                        ShowOrderGoodActivity.forward(mContext, item);
                    }
                } else if (view.getId() == R.id.tv_after_sales) {
                    if (item != null) {
                        AfterSalesActivity.forward(mContext, item);
                    }
                } else if (view.getId() == R.id.tv_end_order) {
                    if (item != null) {
                        // Asks for the settlement amounts of this order. The order id is passed
                        // twice, along with the phone and the fixed arguments "2", "getPayMoney"
                        // and an empty string. Unlike the list requests, success here is code 200.
                        CZHttpUtil.ypl_alipayapi(CommonConstant.app_key, CommonConstant.app_secret, item.getOrders_id(),
                                item.getPhone(), item.getOrders_id(), "2",
                                "getPayMoney", "", new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] data) {
                                        if (code == 200) {
                                            // Relies on data holding at least one element when the
                                            // code is 200. Only the first element is parsed.
                                            SettlementOrderBean bean = JSON.parseObject(data[0], SettlementOrderBean.class);
                                            // The dialog lists the price and fee parts plus the
                                            // formatted total. Confirming opens
                                            // PayEndOrderActivity with that same total, the order
                                            // id, and the driver name joined directly to the
                                            // phone.
                                            DialogUtils.showSettlementOrder(mContext, bean.getOrder_price(),
                                                    bean.getService_fee_1(), bean.getService_fee_2(),
                                                    bean.getJd_order_serviceItemFee(),
                                                    bean.getCut_line_fee(), UtilHelpers.doubleToString(bean.getAll_price()), new DialogUtils.OnClickDialogListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            PayEndOrderActivity.forward(mContext, "结算金额",
                                                                    UtilHelpers.doubleToString(bean.getAll_price()), item.getOrders_id(),
                                                                    item.getDriver_name() + item.getPhone());
                                                        }
                                                    });
                                        } else {
                                            ToastUtils.showShort(msg);
                                        }
                                    }

                                    // Together with showLoadingDialog returning true, this makes
                                    // the callback show a loading dialog built from mContext while
                                    // the settlement request runs.
                                    @Override
                                    public Dialog createLoadingDialog() {
                                        return DialogUtils.getLoadingDialog(mContext);
                                    }

                                    @Override
                                    public boolean showLoadingDialog() {
                                        return true;
                                    }
                                }, TAG);
                    }
                }
            }
        });

    }

    /**
     * Load-more advances the offset before sending the request. Code 20 appends the rows, code 21
     * marks the end of the data, and any other code moves the offset back and puts the footer into
     * its failed state.
     */
    private void loadMoreData() {
        // Sample run: with page at 10, this requests offset 20. If that fails, page returns to 10,
        // so the next attempt asks for 20 again instead of skipping a page.
        page = page + 10;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(),
                page, 10, "已逾期未结算", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            // Arrays.toString joins the JSON object strings into one array text,
                            // for example ["{a}", "{b}"] becomes "[{a}, {b}]", which fastjson then
                            // parses into a list of beans.
                            List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            mAdapter.addData(orderBeans);
                            mAdapter.loadMoreComplete();
                        } else if (code == 21) {
                            mAdapter.loadMoreEnd();
                        } else {
                            // Undoing the advance keeps page equal to the offset of the last page
                            // that actually loaded.
                            page -= 10;
                            mAdapter.loadMoreFail();
                        }
                    }
                }, "WaitOrderFragment");
    }


    /**
     * Starts again from offset 0 and replaces the rows rather than appending. Code 21 swaps in a
     * new empty list.
     */
    private void refreshData() {
        // Resetting page here also means a later load-more continues from offset 10.
        page = 0;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(),
                page, 10, "已逾期未结算", orderNumber, startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            mAdapter.setNewData(orderBeans);
                        } else if (code == 21) {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }

                    // Clears the spinner started by a pull or an earlier refresh once the request
                    // finishes, whichever branch of onSuccess ran.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, "WaitOrderFragment");
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly. Fetches up to 20 rows
     * from offset 0, so shown rows set page for load-more to go on from 20. A code 20 reply with no
     * rows leaves the current list on screen, while code 21 clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        // Only the number changes here, and the stored dates from the last date search are kept.
        // As a result, later refreshes and load-mores filter by both.
        orderNumber = event.getNumber();
        //搜索订单
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(),
                0, 20, "已逾期未结算", event.getNumber(), startDate, endDate, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            if (orderBeans.size() > 0) {
                                mAdapter.replaceData(orderBeans);
                                page = 10;
                            }
                        } else if (code == 21) {
                            mAdapter.replaceData(allOrderBeans);
                        }
                    }
                }, TAG);
    }

    /**
     * Works like orderSearch: it requests up to 20 rows from offset 0 with the new dates and
     * number, replaces the list and sets page to 10 when rows come back, and shows an empty list
     * on code 21. It also stores all three filters for later requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();
        //搜索时间
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(),
                0, 20, "已逾期未结算", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                            if (orderBeans.size() > 0) {
                                mAdapter.replaceData(orderBeans);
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
        // Matches the registration in initView. After this, no search events reach a fragment
        // whose views and adapter are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
