/*
 * Lists the merchant's deleted sub-accounts in a RecyclerView and keeps the list current. initView
 * registers with the default EventBus, sets up the adapter with an empty view and calls loadData.
 * Every SubDeleteUpdateEvent posted afterwards calls loadData again on the main thread. loadData
 * requests the type "2" list and replaces the adapter's rows with the reply. The subscription
 * lasts until onDestroy unregisters it.
 */
package com.zenvotro.ms.activity.index.set;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.DeleteAccountAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.SubAccountBean;
import com.zenvotro.ms.event.SubDeleteUpdateEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子账号管理 → 已删除: the merchant's deleted sub-accounts. Reloads when the 已启用 tab deletes one.
 */
public class DeleteAccountFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DeleteAccountAdapter mAdapter;

    public static DeleteAccountFragment getInstance() {
        return new DeleteAccountFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The check keeps a repeated initView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new DeleteAccountAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows, including after a 21 reply clears them.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        mAdapter.setEmptyView(emptyView);
        loadData();
    }

    /**
     * Type "2" lists the deleted sub-accounts: 20 → rows, 21 → none.
     */
    private void loadData() {
        CZHttpUtil.getSubAccountList("2", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // Arrays.toString joins the data strings into one bracketed, comma-separated
                    // text, which is parsed as one JSON array. For example, two object strings
                    // become "[{...}, {...}]" and yield two beans.
                    List<SubAccountBean> beans = JSON.parseArray(Arrays.toString(data), SubAccountBean.class);
                    mAdapter.setNewData(beans);
                } else if (code == 21) {
                    // Null clears the rows, so the empty view shows.
                    mAdapter.setNewData(null);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(SubDeleteUpdateEvent event) {
        // Skips the reload while no adapter exists yet.
        if (mAdapter != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
