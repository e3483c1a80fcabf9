/*
 * Shows one notice's title, formatted time and HTML content, along with previous and next links
 * that carry the neighbours' titles. initView reads the notice, the full list, the position and a
 * type flag from the intent that forward builds. Stepping finishes this screen and calls forward
 * with the neighbour's index and type "2", so each step replaces the current screen.
 */
package com.zenvotro.ms.activity.index.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.HomeNoticeBean;
import com.zenvotro.ms.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_on)
    TextView tvOn;
    @BindView(R.id.tv_in)
    TextView tvIn;
    /**
     * bean and list are filled from the intent extras in initView and captured by the step
     * listeners.
     */
    private HomeNoticeBean bean;
    private List<HomeNoticeBean> list;

    /**
     * The list must be Serializable at runtime or the cast throws before the intent is sent. Type
     * "1" shows bean, and any other value shows list[position].
     */
    public static void forward(Context context, HomeNoticeBean bean, List<HomeNoticeBean> list, int position, String type) {
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initView() {
        titleTv.setText("公告详情");
        bean = (HomeNoticeBean) getIntent().getSerializableExtra("bean");
        list = (List<HomeNoticeBean>) getIntent().getSerializableExtra("list");
        final int position = getIntent().getIntExtra("position", 0);
        // type is read with no default, and equals is called on it, so the intent must carry it;
        // forward always adds it.
        String type = getIntent().getStringExtra("type");

        if (type.equals("1")) {
            tvTitle.setText(bean.getTitle());
            // Prefixing "" turns datetime into a string, whatever its type, before
            // DateUtil.timeDate2 formats it.
            tvTime.setText(DateUtil.timeDate2("" + bean.getDatetime()));
            tvContent.setText(Html.fromHtml(bean.getContent()));
        } else {
            tvTitle.setText(list.get(position).getTitle());
            tvTime.setText(DateUtil.timeDate2("" + list.get(position).getDatetime()));
            tvContent.setText(Html.fromHtml(list.get(position).getContent()));
        }

        // The branches are checked in this order: with one item, position 0 is also the last
        // index, so this case must come before the last-index test. An empty list also lands here.
        if (position == 0 && list.size() < 2) {
            // a single notice has neither a previous nor a next one
            tvOn.setText("上一条：无");
            tvIn.setText("下一条：无");
            tvOn.setEnabled(false);
            tvIn.setEnabled(false);
        } else if (position == 0) {
            tvOn.setText("上一条：无");
            tvIn.setText("下一条：" + list.get(position + 1).getTitle());
            tvOn.setEnabled(false);

            // Stepping carries bean unchanged with type "2", so the next screen reads its item
            // from list at the new index.
            final int finalPosition = position + 1;
            tvIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish runs before forward, so stepping closes this screen instead of
                    // stacking a new detail screen on top of it.
                    finish();
                    forward(mContext, bean, list, finalPosition, "2");
                }
            });
        } else if (position == list.size() - 1) {
            tvOn.setText("上一条：" + list.get(position - 1).getTitle());
            tvIn.setText("下一条：无");
            tvIn.setEnabled(false);

            final int finalPosition = position - 1;
            tvOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    forward(mContext, bean, list, finalPosition, "2");
                }
            });
        } else {
            tvOn.setText("上一条：" + list.get(position - 1).getTitle());
            tvIn.setText("下一条：" + list.get(position + 1).getTitle());

            final int onPosition = position - 1;
            tvOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    forward(mContext, bean, list, onPosition, "2");
                }
            });

            final int finalPosition = position + 1;
            tvIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    forward(mContext, bean, list, finalPosition, "2");
                }
            });

        }
    }
}
