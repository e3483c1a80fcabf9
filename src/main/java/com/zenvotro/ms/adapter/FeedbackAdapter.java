/*
 * Binds feedback records into list rows that show the time, the state, the text, a 5-column grid
 * of attached photos and a nested list of replies. The photo grid uses PhotoAdapter and the
 * replies use FeedbackReplyAdapter. Each bind creates fresh child adapters for the row's nested
 * RecyclerViews, so no child data carries over when a row is recycled.
 */
package com.zenvotro.ms.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.FeedbackRecordBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackRecordBean, BaseViewHolder> {

    public FeedbackAdapter() {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        // The numeric datetime is joined to an empty string because DateUtil.timeStamp2Date takes
        // the timestamp as text.
        helper.setText(R.id.tv_time, "反馈时间 " + DateUtil.timeStamp2Date(item.getDatetime() + ""));
        // Both "待办" and "未处理" are shown as "未处理" in amber. Any other state text is shown as it
        // comes, in the layout's grey.
        if (item.getState().equals("待办") || item.getState().equals("未处理")) {
            helper.setText(R.id.tv_state, "未处理");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FEC641"));
        } else {
            helper.setText(R.id.tv_state, item.getState());
            helper.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
        }
        helper.setText(R.id.tv_content, item.getContent());

        List<String> data = item.getImage_data();
        RecyclerView rvProjectName = helper.getView(R.id.rv_project_name);
        PhotoAdapter photoAdapter = new PhotoAdapter();
        // A staggered grid with 5 vertical spans lays out the record's images five per row.
        rvProjectName.setLayoutManager(new StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL));
        rvProjectName.setAdapter(photoAdapter);
        // A null image list becomes an empty list, so the grid still gets an adapter and shows
        // nothing.
        if (data != null) {
            photoAdapter.replaceData(data);
        } else {
            photoAdapter.replaceData(new ArrayList<>());
        }

        List<FeedbackRecordBean.FeedbackBean> feedback = item.getFeedback();
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        FeedbackReplyAdapter feedbackReplyAdapter = new FeedbackReplyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(feedbackReplyAdapter);
        // A null reply list gives an empty reply adapter rather than leaving the nested view
        // without data.
        if (feedback != null) {
            feedbackReplyAdapter.setNewData(feedback);
        } else {
            feedbackReplyAdapter.replaceData(new ArrayList<>());
        }

        // Taps on the reply button reach the outer adapter's item child click listener, which gets
        // the position of this record.
        helper.addOnClickListener(R.id.tv_reply);
    }

}
