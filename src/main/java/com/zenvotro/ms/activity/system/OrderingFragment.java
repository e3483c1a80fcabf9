/*
 * Lists a merchant's orders of one fixed status in a pull-to-refresh list loaded in batches, and
 * handles buttons on each row: copy the order id, send a message through a server call, cancel
 * with a picked reason, attach a tutorial video or view attached ones. refreshData and
 * loadMoreData share the page offset and the three filter fields; refresh restarts at offset 0 and
 * replaces the rows, while load-more steps the offset by 10 and appends. Two main-thread EventBus
 * handlers store filters from search events and replace the rows, so later refreshes and
 * load-mores reuse them. Registration in initView is undone in onDestroy.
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
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.adapter.AddVideoAdapter;
import com.zenvotro.ms.adapter.OrderingAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.AddVideoBean;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.bean.CancelOrderBean;
import com.zenvotro.ms.bean.ViewTutorialBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.ManagementSearchEvent;
import com.zenvotro.ms.event.SearchDateEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.widget.dialog.AddVideoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderingFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private OrderingAdapter mAdapter;
    /**
     * Shown in place of server rows when a search answers code 21. This class adds nothing to it,
     * so it brings up the empty view.
     */
    List<AllOrderBean> allOrderBeans = new ArrayList<>();
    /**
     * Start offset sent with each list request, moved in steps of 10: refresh sets 0, then two
     * successful load-mores ask from offsets 10 and 20.
     */
    private int page;
    /**
     * Search filters, null until a search event sets them; every list request passes all three as
     * they stand, so a filter once set stays in force for refresh and load-more too.
     */
    private String orderNumber, startDate, endDate;

    public static OrderingFragment getInstance() {
        return new OrderingFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_ordering;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice, so the check keeps a repeated
        // initView call on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new OrderingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent; the adapter shows it whenever its data list is empty, as after
        // a reply with code 21.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Passing mRecyclerView lets the adapter fire the listener itself when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        // First batch for the current filters, which are all null on a fresh fragment.
        refreshData();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, hence the null checks below.
                AllOrderBean items = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_copy) {
                    if (items != null) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", items.getOrders_id());
                        ToastUtils.showLong("复制成功");
// 将ClipData内容放到系统剪贴板里。
                        if (cm != null) {
                            cm.setPrimaryClip(mClipData);
                        }
                    }
                } else if (view.getId() == R.id.tv_send_message) {
                    if (items != null) {
                        // Comma-joined fields sent with the request: a fixed tag, then the row's
                        // master phone and order code, e.g. master phone 100 and code A1 give
                        // "master_massage,100,A1".
                        String params = "master_massage," + items.getMaster_phone() + "," + items.getOrder_code();
                        CZHttpUtil.getOrderAxBindNumber(CommonConstant.app_key, CommonConstant.app_secret, items.getPhone()
                                , params, items.getProject_id(), "209003", items.getOrders_id(), new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] data) {
                                        // Code 20 shows a fixed success toast; any other code
                                        // shows the server's msg.
                                        if (code == 20) {
                                            ToastUtils.showShort("短信已下发成功");
                                        } else {
                                            ToastUtils.showShort(msg);
                                        }
                                    }
                                }, TAG);
                    }
                } else if (view.getId() == R.id.tv_cancel_order) {
                    if (items != null) {
                        // Cancelling takes two requests: reason types are fetched first and shown
                        // in a dialog, and only a pick there sends the cancel request.
                        CZHttpUtil.getCancelTypeData(new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {
                                if (code == 20) {
                                    // Arrays.toString wraps the elements as "[a, b]", so when each
                                    // element is one JSON object's text, fastjson reads the whole
                                    // as an array; e.g. elements {x:1} and {x:2} give "[{x:1},
                                    // {x:2}]". Every reply in this class is parsed the same way.
                                    List<CancelOrderBean> cancelOrderBeans = JSON.parseArray(Arrays.toString(data), CancelOrderBean.class);
                                    DialogUtils.cancelOrder(mContext, cancelOrderBeans, new DialogUtils.OnClickListener() {
                                        @Override
                                        public void onSuccess(int position1) {
                                            // position1 is the index picked in the reason dialog
                                            // and is sent as the cancel type. On success the
                                            // order's row is looked up again and removed, as the
                                            // list may have changed since the click.
                                            CZHttpUtil.getCancelOrder(CommonConstant.app_key, CommonConstant.app_secret, items.getOrders_id()
                                                    , "网商取消", position1, new HttpCallback() {
                                                        @Override
                                                        public void onSuccess(int code, String msg, String[] data) {
                                                            if (code == 20) {
                                                                int index = mAdapter.getData().indexOf(items);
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
                    }
                } else if (view.getId() == R.id.tv_add_video) {
                    // The user's tutorial list is fetched on each tap, and both 20 and 21 open the
                    // picker, so it opens even with no entries: a data array of length 0 becomes
                    // "[]" and an empty list.
                    CZHttpUtil.getUserGetTutorial(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] data) {
                            if (code == 20 || code == 21) {
                                List<AddVideoBean> addVideoBean = JSON.parseArray(Arrays.toString(data), AddVideoBean.class);
                                AddVideoDialog dialog = new AddVideoDialog();
                                dialog.setData(addVideoBean);
                                dialog.show(getFragmentManager(), "AddVideoDialog");
                                dialog.setListener(new AddVideoDialog.OnClickItemListener() {
                                    @Override
                                    public void onItemEdit(AddVideoBean addVideoBean) {
                                        // Editing opens AddVideoActivity with the tutorial, the
                                        // flag "1" and its l_id as text, then closes the picker.
                                        AddVideoActivity.forward(mContext, addVideoBean, "1", addVideoBean.getL_id() + "");
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onItemSuccess(AddVideoBean addVideoBean, int positions, AddVideoAdapter addVideoAdapter) {
                                        // Links the picked tutorial to this row's order with the
                                        // "check" action; on code 20 the whole list is reloaded
                                        // from offset 0 so the rows reflect the change.
                                        CZHttpUtil.checkUncheckInstallTutorial(items.getOrders_id(), "check", addVideoBean.getL_id(), new HttpCallback() {
                                            @Override
                                            public void onSuccess(int code, String msg, String[] data) {
                                                if (code == 20) {
                                                    ToastUtils.showShort("添加成功");
                                                    refreshData();
                                                } else {
                                                    ToastUtils.showShort(msg);
                                                }
                                            }
                                        }, TAG);
                                        // The picker is closed right after the request call, not
                                        // in the callback, so the outcome shows only as a toast.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }, "SubmitActivity");
                } else if (view.getId() == R.id.tv_look_video) {
                    if (items != null) {
                        // Fetches tutorials already linked to this order; code 20 opens
                        // ViewTutorialActivity with them and the order id, while any other code
                        // shows a fixed toast rather than the server's msg.
                        CZHttpUtil.ViewInstallTutorial(items.getOrders_id(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {
                                if (code == 20) {
                                    List<ViewTutorialBean> viewTutorialBeans = JSON.parseArray(Arrays.toString(data), ViewTutorialBean.class);
                                    ViewTutorialActivity.forward(mContext, viewTutorialBeans, items.getOrders_id());
                                } else {
                                    ToastUtils.showShort("该订单暂无教程");
                                }
                            }
                        }, TAG);
                    }
                }
            }
        });
    }

    /**
     * The offset is stepped before the request so it names the batch being asked for: after a
     * refresh, page 0 becomes 10 and 10 rows from offset 10 are requested; on failure it goes back
     * to 0, so a retry asks from 10 again.
     */
    private void loadMoreData() {
        page = page + 10;
        // Same status string, count and filters as refreshData, so load-more continues the list
        // the last refresh or search showed.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "已预约", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Code 20 appends rows and re-arms load-more. Code 21 marks the end so no further
                // loads fire. Any other code moves the offset back and shows the adapter's retry
                // footer.
                if (code == 20) {
                    List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    mAdapter.addData(orderBeans);

                    mAdapter.loadMoreComplete();
                } else if (code == 21) {
                    mAdapter.loadMoreEnd();
                } else {
                    page -= 10;
                    mAdapter.loadMoreFail();
                }
            }
        }, "WaitOrderFragment");
    }

    /**
     * Restarts at offset 0 with the current filters; code 20 replaces the rows, 21 clears them so
     * the empty view shows, and any other code leaves the old rows in place.
     */
    private void refreshData() {
        page = 0;
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), page, 10, "已预约", orderNumber, startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<AllOrderBean> orderBeans = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    mAdapter.setNewData(orderBeans);
                } else if (code == 21) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Turns the spinner off outside the code checks, so it stops whatever code the
                // reply carries; the same runs for refreshes not started by a pull.
                mSwipeRefresh.setRefreshing(false);
            }
        }, "WaitOrderFragment");
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initView; left registered, EventBus would keep a reference
        // to this fragment and go on delivering search events to it after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(ManagementSearchEvent event) {
        orderNumber = event.getNumber();
        // Fetches 20 rows from offset 0, twice the batch size used by refreshData and
        // loadMoreData, so shown rows set page for load-more to go on from 20.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "已预约", event.getNumber(), startDate, endDate, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBean = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    // A code-20 reply with no rows changes nothing: the old rows and page stay as
                    // they were. Any code other than 20 or 21 also leaves them.
                    if (allOrderBean.size() > 0) {
                        mAdapter.replaceData(allOrderBean);
                        page = 10;
                    }
                } else if (code == 21) {
                    mAdapter.replaceData(allOrderBeans);
                }
            }
        }, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDate(SearchDateEvent event) {
        // All three filters come from the event, so its number replaces any earlier number search,
        // even when the event carries none.
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        orderNumber = event.getNumber();
        // Handled like orderSearch: 20 rows from offset 0, rows replaced and page set to 10 only
        // when the reply has some, and the shared empty list on 21.
        CZHttpUtil.getMerchantOrders(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), 0, 20, "已预约", orderNumber, event.getStartDate(), event.getEndDate(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<AllOrderBean> allOrderBean = JSON.parseArray(Arrays.toString(data), AllOrderBean.class);
                    if (allOrderBean.size() > 0) {
                        mAdapter.replaceData(allOrderBean);
                        page = 10;
                    }
                } else if (code == 21) {
                    mAdapter.replaceData(allOrderBeans);
                }
            }
        }, TAG);
    }

}
