/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView and lets each row be copied or
 * answered. initView wires the adapter, refresh, load-more and row-child listeners and makes the
 * first request. refreshData and loadMoreData share the page field as a row offset that moves in
 * steps of 10. Row buttons send the order id to the server with flag 1 or 0 and drop the row once
 * code 20 comes back. A ManagementSearchEvent posted on EventBus reloads the first 10 rows, so the
 * fragment stays registered from initView until onDestroy.
 */
package com.zenvotro.ms.activity.system;

import android.app.Dialog;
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
import com.zenvotro.ms.adapter.JdOrderAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.JdOrderBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.ManagementSearchEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 京东订单
 */

public class JdFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Created in initView. Every callback below dereferences it, so no request may start before
     * initView has run.
     */
    private JdOrderAdapter mAdapter;
    /**
     * Row offset of the last requested batch, not a page number: 0 after a refresh or search, then
     * 10, 20 and so on as load-more succeeds.
     */
    int page;
    /**
     * Returns a fresh instance on each call, with no arguments attached.
     */
    public static JdFragment getInstance() {
        return new JdFragment();
    }
    @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new JdOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever its data list is empty, including after a refresh that
        // returns no rows.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from offset 0 and replaces the whole list.
                refreshData();

            }
        });
        // Passing mRecyclerView lets the adapter fire this when the end of the list scrolls into
        // view. loadMoreData reports back through loadMoreComplete, loadMoreFail or loadMoreEnd.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        // Initial fetch of the first 10 rows.
        refreshData();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // getItem returns null for a position outside the data, hence the null check in
                // every branch.
                final JdOrderBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_copy) {
                    if (item != null) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData mClipData = ClipData.newPlainText("text", item.getOrder_id());
                        ToastUtils.showLong("复制成功");
                        if (cm != null) {
                            cm.setPrimaryClip(mClipData);
                        }
                    }
                } else if (view.getId() == R.id.tv_confirm_service) {
                    if (item != null) {
                        // Sends the order id with flag 1. The no-service button below sends the
                        // same request with flag 0.
                        CZHttpUtil.getOrderToPlatform(CommonConstant.app_key, CommonConstant.app_secret,
                                item.getOrder_id(), 1, new HttpCallback() {

                                    @Override
                                    public void onSuccess(int code, String message, String[] data) {
                                        // Only code 20 counts as accepted. Any other code leaves
                                        // the row in place and shows no message.
                                        if (code == 20) {
                                            ToastUtils.showShort("提交成功");
                                            // The item's current position, as the list may have
                                            // changed since the row was clicked.
                                            int index = mAdapter.getData().indexOf(item);
                                            if (index >= 0) {
                                                mAdapter.remove(index);
                                            }
                                        }
                                    }

                                    @Override
                                    public Dialog createLoadingDialog() {
                                        return DialogUtils.getLoadingDialog(mContext);
                                    }

                                    @Override
                                    public boolean showLoadingDialog() {
                                        return true;
                                    }
                                }, "JdFragment");
                    }

                } else if (view.getId() == R.id.tv_confirm_no_service) {  //暂无需求
                    // Same request and row removal as the branch above, but with flag 0.
                    if (item != null) {
                        CZHttpUtil.getOrderToPlatform(CommonConstant.app_key, CommonConstant.app_secret,
                                item.getOrder_id(), 0, new HttpCallback() {

                                    @Override
                                    public void onSuccess(int code, String message, String[] data) {
                                        if (code == 20) {
                                            ToastUtils.showShort("提交成功");
                                            // Looked up again rather than reusing position, so a
                                            // row that has moved is still the one removed, and a
                                            // row that is gone is skipped.
                                            int index = mAdapter.getData().indexOf(item);
                                            if (index >= 0) {
                                                mAdapter.remove(index);
                                            }
                                        }
                                    }

                                    @Override
                                    public Dialog createLoadingDialog() {
                                        return DialogUtils.getLoadingDialog(mContext);
                                    }

                                    @Override
                                    public boolean showLoadingDialog() {
                                        return true;
                                    }
                                }, "JdFragment");
                    }
                }
            }
        });
    }
    //刷新数据
    private void refreshData() {
        // Resetting the offset here makes a later load-more ask for offset 10, right after these
        // first 10 rows.
        page = 0;
        CZHttpUtil.getOrderList(CommonConstant.app_key, CommonConstant.app_secret,
                CommonConstant.getPhone(), page, 10, new HttpCallback() {

                    @Override
                    public void onSuccess(int code, String message, String[] data) {
                        // Example: data holding two JSON object strings becomes one bracketed,
                        // comma-separated text through Arrays.toString. fastjson parses that text
                        // into two beans, and setNewData replaces the list with them.
                        if (code == 20) {
                            List<JdOrderBean> jdOrderBeans = JSON.parseArray(Arrays.toString(data), JdOrderBean.class);
                            mAdapter.setNewData(jdOrderBeans);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stopping the spinner here rather than in onSuccess means it also stops
                        // when the code is not 20.
                        super.onFinish();
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, "JdFragment");
    }

    //加载更多数据
    private void loadMoreData() {
        // The offset advances before the request so the callback can step it back on failure.
        // Example: offset 10 fails and returns to 0, so the retry asks for 10 again.
        page += 10;
        CZHttpUtil.getOrderList(CommonConstant.app_key, CommonConstant.app_secret,
                CommonConstant.getPhone(), page, 10, new HttpCallback() {

                    @Override
                    public void onSuccess(int code, String message, String[] data) {
                        // Code 20 with rows appends them. Code 21 ends paging. Every other case,
                        // including code 20 with no rows, marks the load as failed and moves the
                        // offset back for the retry.
                        if (code == 20 && data.length > 0) {
                            List<JdOrderBean> jdOrderBeans = JSON.parseArray(Arrays.toString(data), JdOrderBean.class);
                            mAdapter.addData(jdOrderBeans);
                            // Tells the adapter the batch is in, so further scrolling can ask for
                            // the next one.
                            mAdapter.loadMoreComplete();
                        } else if (code != 21) {
                            page -= 10;
                            mAdapter.loadMoreFail();
                        } else {
                            // Code 21 ends paging, and the adapter stops asking for more rows.
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, TAG);
    }


    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_jd;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later search events from reaching the adapter
        // of a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the callback changes the adapter. The event itself is
     * not read: this always asks for offset 0 with 10 rows and resets page to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSearch(final ManagementSearchEvent managementSearchEvent) {
        CZHttpUtil.getOrderList(CommonConstant.app_key, CommonConstant.app_secret,
                CommonConstant.getPhone(), 0, 10, new HttpCallback() {

                    @Override
                    public void onSuccess(int code, String message, String[] data) {
                        if (code == 20) {
                            List<JdOrderBean> jdOrderBeans = JSON.parseArray(Arrays.toString(data), JdOrderBean.class);
                            mAdapter.replaceData(jdOrderBeans);
                            page = 0;
                        }
                    }
                }, "JdFragment");
    }


}
