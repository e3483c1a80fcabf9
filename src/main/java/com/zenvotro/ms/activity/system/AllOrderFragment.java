/*
 * Shows the merchant's orders of every status in a pull-to-refresh list with load-more, and turns
 * taps on a row's buttons into order actions. first, refreshData, loadMoreData and the two
 * EventBus search handlers each call getMerchantOrders with status "全部", an offset and a row
 * count. Each parses the returned JSON strings into AllOrderBean rows, gives every row an item
 * type from its status fields and hands the rows to the adapter. The offset in page and the
 * filters orderNumber, startDate and endDate are shared: the search handlers set the filters and
 * move the offset, and later refreshes and load-mores reuse both. Row buttons copy the order id,
 * send a message, cancel the order, like or block the matched worker, show tutorials, goods images
 * or after-sales, or start settlement and payment.
 */
package com.zenvotro.ms.activity.system;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.activity.wallet.PayEndOrderActivity;
import com.zenvotro.ms.adapter.AllOrderAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.bean.CancelOrderBean;
import com.zenvotro.ms.bean.SettlementOrderBean;
import com.zenvotro.ms.bean.ViewTutorialBean;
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
 * Needs EventBus registration before any search event can reach it, so registration happens in
 * initView and is undone in onDestroy.
 */
public class AllOrderFragment extends BaseFragment {


    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private AllOrderAdapter mAdapter;
    /**
     * Row offset of the last block requested, not a page number: 0 on refresh, then 10, 20 and so
     * on as load-more adds 10 per block of 10 rows.
     */
    private int page;

    /**
     * Parsed results are kept in local lists of the same name, so only the code-21 branches of the
     * search handlers pass this field to the adapter.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();

    /**
     * These three filters start null and are set only by the search events; refreshData and
     * loadMoreData send whatever they hold, while first sends "0" for all three instead.
     */
    private String orderNumber;//订单号
    private String startDate;//开始时间
    private String endDate;//结束时间

    /**
     * Takes no arguments, so every instance starts with offset 0 and no filters.
     */
    public static AllOrderFragment getInstance() {
        return new AllOrderFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The check avoids a second register call for the same fragment, which EventBus rejects,
        // if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAdapter = new AllOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Once set, the empty view shows whenever the adapter's list is empty, as after a code-21
        // response.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);

        // Pulling down calls refreshData, which resets the offset to 0 but keeps any search
        // filters.
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Passing mRecyclerView lets the adapter ask for more rows when the list is scrolled to
        // its end; loadMoreData then reports the outcome back through loadMoreComplete,
        // loadMoreEnd or loadMoreFail.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);

        // Loads the first 10 rows with a loading dialog before any filter has been set.
        first();

        // Every branch first reads the row at the tapped position. Most branches return early when
        // it is null, and the button id picks the action.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AllOrderBean item = mAdapter.getItem(position);

                if (view.getId() == R.id.tv_copy) {
                    if (item != null) {
                        // The order id goes to the clipboard as plain text with the label "text";
                        // the toast is shown whether or not the clipboard service was found.
                        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData text = ClipData.newPlainText("text", item.getOrders_id());
                        ToastUtils.showLong("复制成功");
                        if (systemService != null) {
                            systemService.setPrimaryClip(text);
                        }
                    }
                } else if (view.getId() == R.id.tv_send_message) {
                    if (item != null) {
                        // Builds one comma-joined string: the fixed word master_massage, the
                        // worker's phone and the order code, in that order.
                        String params = "master_massage," + item.getMaster_phone() + "," + item.getOrder_code();
                        // Code 20 means the message was sent; any other code shows the server's
                        // message instead.
                        CZHttpUtil.getOrderAxBindNumber(CommonConstant.app_key, CommonConstant.app_secret, item.getPhone(), params, item.getProject_id(), "209003", item.getOrders_id(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {
                                if (code == 20) {
                                    ToastUtils.showShort("发送成功");
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        }, TAG);
                    }
                } else if (view.getId() == R.id.tv_cancel_order) {
                    // Cancelling takes three steps: fetch the list of cancel reasons, let the user
                    // pick one in a dialog, then send the cancel request with the picked option.
                    CZHttpUtil.getCancelTypeData(new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] data) {
                            if (code == 20) {
                                // Arrays.toString joins the element strings as "[a, b]", which is
                                // JSON array text when each element is a JSON object; an empty
                                // array gives "[]" and an empty list.
                                List<CancelOrderBean> cancelTypeBeans = JSON.parseArray(Arrays.toString(data), CancelOrderBean.class);

                                // The dialog reports the chosen reason as an int option, which is
                                // passed unchanged to getCancelOrder along with the fixed text
                                // "网商取消".
                                DialogUtils.cancelOrder(mContext, cancelTypeBeans, new DialogUtils.OnClickListener() {
                                    @Override
                                    public void onSuccess(int option) {
                                        CZHttpUtil.getCancelOrder(CommonConstant.app_key, CommonConstant.app_secret, item.getOrders_id(), "网商取消", option, new HttpCallback() {
                                            @Override
                                            public void onSuccess(int code, String msg, String[] data) {
                                                if (code == 20) {
                                                    // The cancelled order's row is looked up again, as the
                                                    // list may have changed since the click.
                                                    int index = mAdapter.getData().indexOf(item);
                                                    // When the row is no longer in the list, for example
                                                    // after a refresh replaced the data, nothing is
                                                    // removed but the success toast still shows.
                                                    if (index >= 0) {
                                                        mAdapter.remove(index);
                                                    }
                                                    ToastUtils.showShort("取消订单提交申请成功");
                                                } else {
                                                    ToastUtils.showShort(msg);
                                                }
                                            }
                                        }, TAG);
                                    }
                                });

                            } else {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }, TAG);
                } else if (view.getId() == R.id.tv_add_video) {
                    // Opens the add-video screen without passing any order data, so it does not
                    // depend on the tapped row.
                    startActivity(new Intent(mContext, AddVideoActivity.class));
                } else if (view.getId() == R.id.tv_look_video) {
                    if (item != null) {
                        // Fetches the install tutorials of this order; on code 20 they open in
                        // ViewTutorialActivity together with the order id.
                        CZHttpUtil.ViewInstallTutorial(item.getOrders_id(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {
                                if (code == 20) {
                                    List<ViewTutorialBean> viewTutorialBeans = JSON.parseArray(Arrays.toString(data), ViewTutorialBean.class);
                                    ViewTutorialActivity.forward(mContext, viewTutorialBeans, item.getOrders_id());
                                } else {
                                    // Every code other than 20 is shown as "该订单暂无教程" rather than
                                    // the server's message.
                                    ToastUtils.showShort("该订单暂无教程");
                                }
                            }
                        }, TAG);
                    }
                } else if (view.getId() == R.id.tv_give_like) {
                    if (item != null) {
                        // An empty or null master id means no worker is matched, so the request is
                        // skipped and "未匹配师傅" is shown.
                        if (!TextUtils.isEmpty(item.getMaster_id())) {
                            CZHttpUtil.getMerLikeMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] data) {
                                    if (code == 20) {
                                        ToastUtils.showShort("点赞成功");
                                        // A successful like reloads the first 10 rows with the
                                        // current filters, so the row picks up its new state and
                                        // any loaded extra rows are dropped.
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
                            // Same flow as the like button, but it calls getMerLaheMaster, shows
                            // "拉黑成功" and then reloads from offset 0.
                            CZHttpUtil.getMerLaheMaster(CommonConstant.app_key, CommonConstant.app_secret, item.getMaster_id(), item.getOrders_id(), new HttpCallback() {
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
                        // Passes the whole row to the goods-image screen without any request.
                        ShowOrderGoodActivity.forward(mContext, item);
                    }
                } else if (view.getId() == R.id.tv_after_sales) {
                    if (item != null) {
                        // Passes the whole row to the after-sales screen without any request.
                        AfterSalesActivity.forward(mContext, item);
                    }
                } else if (view.getId() == R.id.tv_end_order) {
                    if (item != null) {
                        // Asks the server for the settlement amounts, showing the loading dialog
                        // defined below while the request runs; the order id is sent in two
                        // argument positions.
                        CZHttpUtil.ypl_alipayapi(CommonConstant.app_key, CommonConstant.app_secret, item.getOrders_id(), item.getPhone(), item.getOrders_id(), "2", "getPayMoney", "", new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {

                                // Only code 200 counts as success here. Any other code closes the
                                // loading dialog and shows the server's message.
                                if (code == 200) {
                                    // Only the first element of data is parsed, as one JSON
                                    // object; any further elements are ignored.
                                    SettlementOrderBean settlementOrderBean = JSON.parseObject(data[0], SettlementOrderBean.class);

                                    // The dialog lists the order price, the two service fees, the
                                    // item fee and the cut-line fee, with the total converted to
                                    // text by doubleToString.
                                    DialogUtils.showSettlementOrder(mContext, settlementOrderBean.getOrder_price(), settlementOrderBean.getService_fee_1(), settlementOrderBean.getService_fee_2(), settlementOrderBean.getJd_order_serviceItemFee(), settlementOrderBean.getCut_line_fee(), UtilHelpers.doubleToString(settlementOrderBean.getAll_price()), new DialogUtils.OnClickDialogListener() {
                                        @Override
                                        public void onSuccess() {
                                            // Confirming opens the payment screen with the label
                                            // "结算金额", the same total text, the order id, and the
                                            // driver name joined directly to the phone with no
                                            // separator.
                                            PayEndOrderActivity.forward(mContext, "结算金额", UtilHelpers.doubleToString(settlementOrderBean.getAll_price()), item.getOrders_id(), item.getDriver_name() + item.getPhone());
                                        }
                                    });
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }

                            // Together with showLoadingDialog returning true, this gives the
                            // callback a loading dialog built on this fragment's context.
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


    //加载更多数据
    private void loadMoreData() {
        // Moves the offset forward before the request, so after a refresh at 0 the first load-more
        // asks for rows 10 to 19.
        page += 10;

        // Sends the current filters, so load-more continues the search that filled the list.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "全部", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // Each element of data is one order's JSON text; the local list shadows the
                    // field of the same name.
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    for (int i = 0; i < allOrderBeans.size(); i++) {
                        // Rows are classified in branch order, and the first match wins: 1 for an
                        // unmatched or matched worker on an order not cancelled; 2 for completed
                        // and unsettled; 3 for completed and settled; 4 for after-sales, cancelled
                        // or needing follow-up. For example, a row with status 已匹配 and state4 售后
                        // gets 1, not 4. A row that fits no branch keeps the bean's own item type.
                        // equals is called on each getter's result, so these fields are expected
                        // to be non-null.
                        if ((allOrderBeans.get(i).getMaster_status().equals("未匹配") || allOrderBeans.get(i).getMaster_status().equals("已匹配")) && !allOrderBeans.get(i).getState4().equals("已取消")) {
                            allOrderBeans.get(i).setItemType(1);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("未结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(2);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("已结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(3);
                        } else if (allOrderBeans.get(i).getState4().equals("售后") || allOrderBeans.get(i).getState4().equals("已取消") || allOrderBeans.get(i).getState4().equals("需要跟进")) {
                            allOrderBeans.get(i).setItemType(4);
                        }
                    }

                    // Appends to the shown rows and re-enables load-more for the next block.
                    mAdapter.addData(allOrderBeans);
                    mAdapter.loadMoreComplete();
                } else if (code == 21) {
                    // Code 21 means no more rows, so the adapter stops asking for more at the list
                    // end.
                    mAdapter.loadMoreEnd();
                } else {
                    // The adapter shows a retry state. The offset goes back, so the retry asks for
                    // the same block.
                    page -= 10;
                    mAdapter.loadMoreFail();
                }
            }
        }, TAG);
    }

    //刷新数据
    private void refreshData() {
        // A refresh always restarts from offset 0, so the next load-more asks for offset 10.
        page = 0;


        // Fetches 10 rows with the current filters and no loading dialog, since the pull-down
        // spinner already shows progress.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "全部", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {

                if (code == 20) {
                    // Same parsing and classification as in loadMoreData.
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    for (int i = 0; i < allOrderBeans.size(); i++) {
                        if ((allOrderBeans.get(i).getMaster_status().equals("未匹配") || allOrderBeans.get(i).getMaster_status().equals("已匹配")) && !allOrderBeans.get(i).getState4().equals("已取消")) {
                            allOrderBeans.get(i).setItemType(1);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("未结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(2);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("已结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(3);
                        } else if (allOrderBeans.get(i).getState4().equals("售后") || allOrderBeans.get(i).getState4().equals("已取消") || allOrderBeans.get(i).getState4().equals("需要跟进")) {
                            allOrderBeans.get(i).setItemType(4);
                        }
                    }

                    // Replaces the whole list, dropping any rows that load-more had appended.
                    mAdapter.setNewData(allOrderBeans);
                } else if (code == 21) {
                    // Code 21 means no matching orders. A new empty list is shown, so the adapter
                    // never takes the field list as its own. Other codes leave the list unchanged.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }

            // Stops the spinner here, outside the code checks, so it also stops for a code other
            // than 20 or 21.
            @Override
            public void onFinish() {
                super.onFinish();
                mSwipeRefresh.setRefreshing(false);
            }
        }, TAG);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numberSearch(ManagementSearchEvent event) {
        // The number is stored so that later refreshes and load-mores keep using it; the date
        // filters are left as they were.
        orderNumber = event.getNumber();
        // A search fetches 20 rows from offset 0, so page is set for load-more to go on from 20.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "全部", event.getNumber(), startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Same parsing and classification as in loadMoreData.
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    for (int i = 0; i < allOrderBeans.size(); i++) {
                        if ((allOrderBeans.get(i).getMaster_status().equals("未匹配") || allOrderBeans.get(i).getMaster_status().equals("已匹配")) && !allOrderBeans.get(i).getState4().equals("已取消")) {
                            allOrderBeans.get(i).setItemType(1);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("未结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(2);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("已结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(3);
                        } else if (allOrderBeans.get(i).getState4().equals("售后") || allOrderBeans.get(i).getState4().equals("已取消") || allOrderBeans.get(i).getState4().equals("需要跟进")) {
                            allOrderBeans.get(i).setItemType(4);
                        }
                    }

                    // An empty successful result leaves the shown list and the offset unchanged.
                    if (allOrderBeans.size() > 0) {
                        mAdapter.replaceData(allOrderBeans);
                        // With 20 rows shown, an offset of 10 plus load-more's step of 10 gives 20
                        // as the next request.
                        page = 10;
                    }
                } else if (code == 21) {
                    // This is the field list, which stays empty, not a parsed result.
                    mAdapter.replaceData(allOrderBeans);
                }
            }

            // A search shows a loading dialog instead of the pull-down spinner.
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }

        }, TAG);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        // All three filters come from the event, so a date search also replaces the order number
        // filter.
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();

        // Like numberSearch, this fetches 20 rows from offset 0 with a loading dialog.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "全部", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    for (int i = 0; i < allOrderBeans.size(); i++) {
                        if ((allOrderBeans.get(i).getMaster_status().equals("未匹配") || allOrderBeans.get(i).getMaster_status().equals("已匹配")) && !allOrderBeans.get(i).getState4().equals("已取消")) {
                            allOrderBeans.get(i).setItemType(1);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("未结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(2);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("已结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(3);
                        } else if (allOrderBeans.get(i).getState4().equals("售后") || allOrderBeans.get(i).getState4().equals("已取消") || allOrderBeans.get(i).getState4().equals("需要跟进")) {
                            allOrderBeans.get(i).setItemType(4);
                        }
                    }

                    // Same rule as numberSearch: rows are shown and the offset set to 10 only when
                    // the result is non-empty.
                    if (allOrderBeans.size() > 0) {
                        mAdapter.replaceData(allOrderBeans);
                        page = 10;
                    }
                } else if (code == 21) {
                    // Same as the code-21 branch of numberSearch: the field list is passed to the
                    // adapter.
                    mAdapter.replaceData(allOrderBeans);
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }
        }, TAG);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no search event can reach this fragment after
        // it is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
        super.onDestroy();
    }

    /**
     * Initial load with no filters, called once from initView.
     */
    private void first() {
        page = 0;


        // Sends "0" for the number and both dates rather than the filter fields, and fetches 10
        // rows from offset 0.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "全部", "0", "0", "0", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    for (int i = 0; i < allOrderBeans.size(); i++) {
                        if ((allOrderBeans.get(i).getMaster_status().equals("未匹配") || allOrderBeans.get(i).getMaster_status().equals("已匹配")) && !allOrderBeans.get(i).getState4().equals("已取消")) {
                            allOrderBeans.get(i).setItemType(1);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("未结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(2);
                        } else if (allOrderBeans.get(i).getState().equals("已完成") && allOrderBeans.get(i).getState5().equals("已结算") && !allOrderBeans.get(i).getState4().equals("已取消") && !allOrderBeans.get(i).getState4().equals("售后")) {
                            allOrderBeans.get(i).setItemType(3);
                        } else if (allOrderBeans.get(i).getState4().equals("售后") || allOrderBeans.get(i).getState4().equals("已取消") || allOrderBeans.get(i).getState4().equals("需要跟进")) {
                            allOrderBeans.get(i).setItemType(4);
                        }
                    }


                    // Like refreshData, this replaces the whole list with the parsed rows.
                    mAdapter.setNewData(allOrderBeans);
                } else if (code == 21) {
                    // Code 21 shows a new empty list, which leaves the empty view visible.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }

            // Stops the spinner as well, in case a pull-down started while this first load was
            // running.
            @Override
            public void onFinish() {
                super.onFinish();
                mSwipeRefresh.setRefreshing(false);
            }

            // The first load shows a loading dialog, unlike refreshData, since no spinner is
            // showing yet.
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
