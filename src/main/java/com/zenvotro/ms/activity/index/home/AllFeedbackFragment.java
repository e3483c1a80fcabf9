/*
 * Shows the user's feedback records as a vertical list. initView builds a FeedbackAdapter with an
 * empty-state view and requests records with the filter value "全部". It fills the adapter only when
 * the server answers with code 20. Tapping a row's tv_reply view opens a FeedbackReplyDialog for
 * that record's feedback id.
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

public class AllFeedbackFragment extends BaseFragment {


    /**
     * Assigned by the AllFeedbackFragment_ViewBinding constructor and set back to null by its
     * unbind.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private FeedbackAdapter mAdapter;

    public static AllFeedbackFragment getInstance() {
        return new AllFeedbackFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_all_feedback;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new FeedbackAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view while it holds no rows, which covers the wait for the
        // response and any reply whose code is not 20.
        View emptyView = View.inflate(mContext, R.layout.item_feedback_emptey, null);
        mAdapter.setEmptyView(emptyView);

        CZHttpUtil.YSUserGetFeedbackList("0", "20", "全部", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
        if (code == 20){
            // Arrays.toString joins the elements as "[" + e1 + ", " + e2 + "]", so info
            // {"{a}","{b}"} becomes "[{a}, {b}]" and fastjson can read it as a JSON array; this
            // holds only when each element is one JSON object string.
            List<FeedbackRecordBean> array = JSON.parseArray(Arrays.toString(info),FeedbackRecordBean.class);

        // setNewData replaces the adapter's whole list rather than appending to it.
        mAdapter.setNewData(array);
        }
            }
        },TAG);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_reply){
                    FeedbackRecordBean item = mAdapter.getItem(position);
                    FeedbackReplyDialog replyDialog = new FeedbackReplyDialog();
                    // The dialog is shown first and given its id afterwards; if getItem returns
                    // null for the position, the dialog still opens but no id is set.
                    replyDialog.show(getFragmentManager(),"FeedbackReplyDialog");
                    if (item != null) {
                        replyDialog.setFeedbackId(item.getFeedback_id());
                    }
                }
            }
        });

    }
}
