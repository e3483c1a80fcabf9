/*
 * Lists a merchant's orders under one fixed status filter in a swipe-to-refresh, load-more list,
 * and runs per-row actions on them. refreshData and loadMoreData page through the server using the
 * offset kept in page. The two EventBus handlers store a new order number or date range and
 * replace the rows, leaving those filters in the fields so later refreshes and load-mores reuse
 * them. Row buttons copy the order id, send a like or blacklist request for the order's master_id,
 * open detail screens, or fetch a settlement breakdown before opening payment. The order queries
 * treat reply code 20 as rows returned and 21 as no rows.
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

public class WaitOrderFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private WaitOrderAdapter mAdapter;
    /**
     * Holds a row offset, not a page number: refresh sets it to 0 and each load-more adds 10 to
     * match the page size of 10, so requests go 0, 10, 20 and so on.
     */
    private int page;    //用于记录当前页数

    /**
     * These filters are set only by the two search handlers. They stay null until a search
     * arrives, and every order query passes them as they stand.
     */
    private String orderNumber;
    private String startDate;
    private String endDate;


    /**
     * Nothing in this class ever adds to this list, so a search's code 21 reply shows an empty list
     * and with it the empty view.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();

    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public static WaitOrderFragment getInstance() {
        return new WaitOrderFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_wait_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again for a recreated view without failing. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAdapter = new WaitOrderAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view whenever its data is empty, including after a code 21
        // refresh.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);
        //设置下拉进度的主题颜色
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // The adapter calls this when the list scrolls to its end, which is why the adapter is
            // tied to mRecyclerView here.
            @Override public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        //首次数据初始化
        refreshData();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so each branch below
                // checks item before using it.
                AllOrderBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_copy) {
                    // 获取系统剪贴板
                    if (item != null) {
                        // Copies the order id as plain text to the system clipboard.
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", item.getOrders_id());
                        ToastUtils.showLong("复制成功");
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                    }
                } else if (view.getId() == R.id.tv_give_like) {
                    if (item != null) {
                        // A like needs a master id on the order. Without one, only a toast is
                        // shown and no request is sent. On code 20 the list reloads from offset 0
                        // so the row reflects the change.
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            CZHttpUtil.getMerLikeMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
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
                        // Follows the same flow as the like branch, but sends the blacklist
                        // request instead.
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            CZHttpUtil.getMerLaheMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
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
                        // Asks the server for this order's settlement amounts. The two overrides
                        // at the end of this callback request a loading dialog while the call
                        // runs.
                        CZHttpUtil.ypl_alipayapi(CommonConstant.app_key, CommonConstant.app_secret, item.getOrders_id(), item.getPhone(), item.getOrders_id(), "2", "getPayMoney", "", new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                if (code == 200) {
                                    // Only code 200 counts as success for this call, and info[0]
                                    // holds the settlement object as JSON.
                                    SettlementOrderBean bean = JSON.parseObject(info[0], SettlementOrderBean.class);
                                    // Shows the fee breakdown and the formatted total. Only
                                    // confirming in the dialog opens payment, passing the same
                                    // total string, the order id, and the driver name joined
                                    // directly to the phone.
                                    DialogUtils.showSettlementOrder(mContext,
                                            bean.getOrder_price(),
                                            bean.getService_fee_1(),
                                            bean.getService_fee_2(),
                                            bean.getJd_order_serviceItemFee(),
                                            bean.getCut_line_fee(),
                                            UtilHelpers.doubleToString(bean.getAll_price()), new DialogUtils.OnClickDialogListener() {
                                                @Override
                                                public void onSuccess() {
                                                    PayEndOrderActivity.forward(mContext, "结算金额", UtilHelpers.doubleToString(bean.getAll_price()), item.getOrders_id(), item.getDriver_name() + item.getPhone());
                                                }
                                            });
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }

                            @Override public Dialog createLoadingDialog() {
                                return DialogUtils.getLoadingDialog(mContext);
                            }

                            @Override public boolean showLoadingDialog() {
                                return true;
                            }

                        }, TAG);
                    }
                }
            }
        });
    }

    private void loadMoreData() {
        // The offset is advanced before sending, so the request asks for the next 10 rows; for
        // example, the first load-more after a refresh asks from offset 10.
        page = page + 10;

        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "已完成未结算", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 20) {
                    // info holds one JSON object string per row. Arrays.toString wraps them as
                    // "[a, b]", which parseArray reads as a single JSON array.
                    List<AllOrderBean> list = JSON.parseArray(Arrays.toString(info), AllOrderBean.class);
                    mAdapter.addData(list);
                    // Clears the loading footer so the next scroll to the end can trigger another
                    // load.
                    mAdapter.loadMoreComplete();

                } else if (code == 21) {
                    // Shows the no-more-data footer, which stops further load-more requests.
                    mAdapter.loadMoreEnd();
                } else {
                    // Any other code moves the offset back and shows the retry footer.
                    page -= 10;
                    mAdapter.loadMoreFail();
                }
            }
        }, "WaitOrderFragment");
    }

    private void refreshData() {
        page = 0;//将页面重置为0
        //请求网络数据
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "已完成未结算", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 20) {
                    List<AllOrderBean> list = JSON.parseArray(Arrays.toString(info), AllOrderBean.class);
                    // Replaces all rows with the first page. Any code other than 20 and 21 keeps
                    // the old rows on screen.
                    mAdapter.setNewData(list);
                } else if (code == 21) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }


            // Stopping the spinner here rather than in onSuccess lets it stop for every reply
            // code, not only 20 and 21.
            @Override public void onFinish() {
                super.onFinish();
                mSwipeRefresh.setRefreshing(false);
            }
        }, "WaitOrderFragment");

    }


    /**
     * Unregisters before the fragment is torn down so no search event reaches it afterwards.
     */
    @Override public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            //反注册EventBus
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * MAIN delivers the event on the UI thread, where the adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        orderNumber = event.getNumber();
        // Fetches the first 20 rows for the new number and keeps the current date range. Shown rows
        // set page so that load-more goes on from 20.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "已完成未结算", event.getNumber(), startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 20) {
                    List<AllOrderBean> list = JSON.parseArray(Arrays.toString(info), AllOrderBean.class);
                    // A code 20 reply with no rows leaves both the shown rows and the offset as
                    // they were.
                    if (list.size() > 0) {
                        mAdapter.replaceData(list);
                        page = 10;
                    }
                } else if (code == 21) {
                    mAdapter.replaceData(allOrderBeans);
                }
            }
        }, TAG);
    }

    /**
     * Stores all three filters from the event, so the number carried by a date event replaces any
     * number from an earlier order search. Later refreshes and load-mores use these values too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();

        // Uses the same request and handling as orderSearch: the first 20 rows from offset 0, then
        // page set to 10.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "已完成未结算", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 20) {
                    List<AllOrderBean> list = JSON.parseArray(Arrays.toString(info), AllOrderBean.class);
                    if (list.size() > 0) {
                        mAdapter.replaceData(list);
                        page = 10;
                    }
                } else if (code == 21) {
                    mAdapter.replaceData(allOrderBeans);
                }
            }
        }, TAG);
    }
}
