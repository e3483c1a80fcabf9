/*
 * Binds one reply to a feedback record: the responder type and time on one line, the reply text,
 * and a 5-column photo grid. FeedbackAdapter builds a new instance of this adapter for each record
 * row.
 */
package com.zenvotro.ms.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.FeedbackRecordBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackReplyAdapter extends BaseQuickAdapter<FeedbackRecordBean.FeedbackBean, BaseViewHolder> {


    public FeedbackReplyAdapter() {
        super(R.layout.item_feedback_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean.FeedbackBean item) {
        // The reply's type label and its converted timestamp share one text view, separated by a
        // space.
        helper.setText(R.id.tv_platform, item.getAn_type() + " " + DateUtil.timeStamp2Date(item.getDatetime() + ""));

        helper.setText(R.id.tv_platform_content, item.getContent());
        List<String> image_d = item.getImage_d();

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new PhotoAdapter is built on every bind, so images from a recycled row never appear
        // under another reply.
        PhotoAdapter photoAdapter = new PhotoAdapter();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
        // A null image list is swapped for an empty one, so the grid is always given data.
        if (image_d != null) {
            photoAdapter.replaceData(image_d);
        } else {
            photoAdapter.replaceData(new ArrayList<>());
        }
    }
}
