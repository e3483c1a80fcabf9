/*
 * Lists the enabled sub-accounts in a RecyclerView and lets each one be deleted from its delete
 * icon. onResume calls loadData every time, and its reply replaces the adapter's data. After a
 * code 20 reply, deleteAccount posts SubDeleteUpdateEvent and then reloads this list. The empty
 * view set in initView is what shows when the data is null or empty.
 */
package com.zenvotro.ms.activity.index.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.SubAccountAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.SubAccountBean;
import com.zenvotro.ms.event.SubDeleteUpdateEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 子账号管理 → 已启用: the merchant's enabled sub-accounts, each with a delete icon.
 */
public class AccountAvailableFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SubAccountAdapter mAdapter;

    public static AccountAvailableFragment getInstance() {
        return new AccountAvailableFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new SubAccountAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon reacts; clicks on other child views of the row do nothing
                // here.
                if (view.getId() == R.id.iv_del) {
                    SubAccountBean item = mAdapter.getItem(position);
                    // BaseQuickAdapter's getItem returns null for a position outside the data, so
                    // such a tap is dropped.
                    if (item != null) {
                        // user_id is sent as its decimal text; for example, 105 becomes "105".
                        deleteAccount(String.valueOf(item.getUser_id()));
                    }
                }
            }
        });
    }

    /**
     * Loaded on every resume, so an account added on AddSubAccountActivity shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Type "1" lists the enabled sub-accounts: 20 → rows, 21 → none.
     */
    private void loadData() {
        CZHttpUtil.getSubAccountList("1", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    List<SubAccountBean> beans = JSON.parseArray(Arrays.toString(data), SubAccountBean.class);
                    // setNewData replaces the rows rather than appending, so repeated resumes do
                    // not duplicate them.
                    mAdapter.setNewData(beans);
                } else if (code == 21) {
                    // null clears the rows, so the empty view appears.
                    mAdapter.setNewData(null);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    /**
     * Deletes the sub-account; the 已删除 tab hears SubDeleteUpdateEvent and reloads.
     */
    private void deleteAccount(String userId) {
        CZHttpUtil.DeleteMerchantSubaccount(userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // A blank or literal "null" message falls back to 删除成功.
                    ToastUtils.showShort(TextUtils.isEmpty(msg) || "null".equals(msg) ? "删除成功" : msg);
                    // The event lets the 已删除 tab reload; this tab refreshes itself by calling
                    // loadData directly rather than through the event.
                    EventBus.getDefault().post(new SubDeleteUpdateEvent());
                    loadData();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }
}
