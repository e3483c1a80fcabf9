/*
 * Shows a list of notices fetched from the server, lets the user search it by keyword and opens a
 * detail screen for a tapped notice. initView loads the list with an empty keyword, and each
 * editor action on the search box reloads it with the typed text. Both paths replace the adapter
 * data and then refresh the count label. Tapping an item first reports it through readPosts, and
 * the detail screen opens only if that call returns code 20.
 */
package com.zenvotro.ms.activity.index.home;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.HomeNoticeAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.HomeNoticeBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * The adapter holds the current list; the count label and the detail navigation both read from
     * it.
     */
    private HomeNoticeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        titleTv.setText("公告");
        mAdapter = new HomeNoticeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // The first load passes an empty keyword, and the result is handled the same way as a
        // search result.
        CZHttpUtil.queryPostList("", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // data is an array of JSON object strings; Arrays.toString joins them as "[a,
                    // b]", which parses as a JSON array, e.g. {"title":"x"} and {"title":"y"}
                    // become [{"title":"x"}, {"title":"y"}].
                    List<HomeNoticeBean> beans = JSON.parseArray(Arrays.toString(data), HomeNoticeBean.class);
                            mAdapter.setNewData(beans);
                            // The count is read from the adapter after setNewData, so the label
                            // matches the list just shown.
                            getNoticeNumber();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);

        // actionId and event are not checked, so every editor action sends a new search request;
        // returning true consumes the action.
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CZHttpUtil.queryPostList(v.getText().toString(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            List<HomeNoticeBean> beans = JSON.parseArray(Arrays.toString(data), HomeNoticeBean.class);
                            mAdapter.setNewData(beans);
                            getNoticeNumber();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, TAG);
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // getItem can return null for a position outside the data, and the null check
                // skips the tap in that case.
                final HomeNoticeBean item = mAdapter.getItem(position);
                if (item != null) {
                    CZHttpUtil.readPosts(item.getPost_id(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] data) {
                            if (code == 20) {
                                // The whole adapter list and the position are passed so the detail
                                // screen can step to neighbours; type "1" makes it show item
                                // itself.
                                NoticeDetailsActivity.forward(mContext, item, mAdapter.getData(), position, "1");
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }, TAG);

                }
            }
        });
    }

    //公告数量
    private void getNoticeNumber() {
        // Builds three HTML font spans (the lead word, the item count in a highlight colour, and
        // the trailing unit) that Html.fromHtml renders as one coloured line; with 5 items the
        // middle span reads 5.
        String t = "<" + "font color=\"#ff333333\"" + ">共</font>" + "<" +
                "font " + " color=\"#FECC56\"" + ">" + mAdapter.getData().size() + "</font>"
                + "<" + "font color=\"#ff333333\"" + ">条公告</font>";
        tvNumber.setText(Html.fromHtml(t));
    }
}
