/*
 * Shows the feedback records with status 已处理 (processed) in a vertical list. initView sets up the
 * adapter and its empty placeholder, then requests a single page from the server. The returned
 * JSON strings become FeedbackRecordBean rows. Tapping a row's reply control opens
 * FeedbackReplyDialog for that record.
 */
package com.zenvotro.ms.activity.index.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.FeedbackAdapter;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.FeedbackRecordBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.widget.dialog.FeedbackReplyDialog;

import java.util.Arrays;
import java.util.List;

public class ProcessedFeedbackFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Assigned at the start of initView, before the request is sent and before the click listener
     * is attached, so both callbacks find it set.
     */
    private FeedbackAdapter mAdapter;

    /**
     * Takes no arguments, so every instance runs the same fixed query.
     */
    public static ProcessedFeedbackFragment getInstance(){
         return new ProcessedFeedbackFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_processed_feedback;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new FeedbackAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated without a parent and handed to the adapter. The adapter shows it while the list
        // has no rows, for example before the response arrives or when it returns no records.
        View emptyView = View.inflate(mContext, R.layout.item_feedback_emptey, null);
        mAdapter.setEmptyView(emptyView);
        // Only this one request is made, with fixed arguments. No further pages are loaded here.
        CZHttpUtil.YSUserGetFeedbackList("0","20", "已处理", new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] data) {
                // Only code 20 is treated as success. Any other code leaves the list unchanged, so
                // the empty view stays visible.
                if (code == 20) {
                    // Each array element is the JSON text of one record. Arrays.toString joins
                    // them into "[a, b]", which is valid JSON array text. For example, two record
                    // objects become "[{...}, {...}]" and parse into two beans.
                    List<FeedbackRecordBean> beans = JSON.parseArray(Arrays.toString(data), FeedbackRecordBean.class);
                    mAdapter.setNewData(beans);
                }
            }
        }, TAG);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_reply:
                        // The code allows getItem to return null here. In that case the dialog
                        // still opens, but no feedback id is passed to it.
                        FeedbackRecordBean item = mAdapter.getItem(position);
                        FeedbackReplyDialog dialog = new FeedbackReplyDialog();
                        dialog.show(getFragmentManager(),"FeedbackReplyDialog");
                        if (item!=null){
                            dialog.setFeedbackId(item.getFeedback_id());
                        }
                        break;
                }
            }
        });
    }
}
