/*
 * Shows a searchable, paged stock list. initView wires the adapter, pull-to-refresh, load-more and
 * the search input, then refresh fetches the first page at offset 0 and replaces the list.
 * loadData appends later pages, using an offset taken from the adapter's item count. Both requests
 * send the shared key field, which only getDataSearch changes, so a search restarts the list and
 * its later pages use the same term. A page shorter than 10 closes load-more, and tapping any row
 * opens the outbound record screen.
 */
package com.zenvotro.ms.activity.index.home.stock;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.StockAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.StockBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 首页库存
 */

public class StockHomeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_onclick_search)
    TextView tvOnclickSearch;
    /**
     * Created in initView and holds every loaded bean. It also carries the load-more state, so
     * refresh and loadData rely on initView having run first.
     */
    private StockAdapter mAdapter;
    /**
     * Keyword sent with every page request. Only getDataSearch replaces it, so load-more pages
     * keep the last searched term even if the field text has changed since.
     */
    private String key = "";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_stock;
    }

    @Override
    protected void initView() {

        titleTv.setText("商品库存");

        mAdapter = new StockAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever a response leaves the adapter with no data.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_empty, null));
        // Fires when the list is scrolled to its end while load-more is still open, and asks
        // loadData for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRecyclerView);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_blue));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The null check skips clicks with no bean at that position; the bean itself is
                // not passed to the next screen.
                StockBean data = mAdapter.getItem(position);
                if (data == null) return;
                startActivity(new Intent(mContext,StockRecordDateActivity.class));
            }
        });

        //监听搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataSearch();
                    return true;
                }
                return false;
            }
        });

        // The first refresh runs last, so the adapter and all listeners exist before any response
        // arrives.
        initSearchKey();
        refresh();
    }
    /**
     * 输入关键字时显示或隐藏清除按钮
     */
    private void initSearchKey() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears as soon as one character is typed and becomes INVISIBLE
                // when the field is emptied, keeping its space in the layout.
                if (s.length() > 0) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void refresh() {
        // Offset 0 with the current key; a successful response replaces all data rather than
        // appending.
        CZHttpUtil.stockHomeData(0, key, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] result) {
                // Both 20 and 21 count as success here. Any other code only shows the server
                // message and leaves the list unchanged.
                if (code == 20 || code == 21) {
                    // Arrays.toString joins the strings as "[a, b]", which fastjson reads as a
                    // JSON array when each element is a JSON object.
                    List<StockBean> beans = JSON.parseArray(Arrays.toString(result), StockBean.class);
                    mAdapter.setNewData(beans);
                    if (beans.size() < 10) {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(true);//屏幕没有足够的条目时隐藏加载更多
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing here rather than in the success branch means the spinner also stops
                // when the code is neither 20 nor 21.
                mSwipeRefresh.setRefreshing(false);
            }
        }, TAG);
    }


    private void loadData() {
        // The offset is the adapter's item count less one, and onFinish compares the data size
        // against start + 10. For example, start 10 followed by 10 new beans gives size 20, which
        // is not below 20, so load-more stays open.
        int start = mAdapter.getItemCount() - 1;
        CZHttpUtil.stockHomeData(start, key, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] result) {
                // Only 20 appends here; unlike refresh, a 21 response is not parsed as data.
                if (code == 20) {
                    List<StockBean> beans = JSON.parseArray(Arrays.toString(result), StockBean.class);
                    mAdapter.addData(beans);
                    if (beans.size() < 10) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only a full page of 10 leaves load-more open; a short page, 21 or a failure ends it.
                if (mAdapter.getData().size() < start + 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }, TAG);
    }

    @OnClick({R.id.tv_delete, R.id.tv_onclick_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Emptying the field hides the clear button through the text watcher, and the search
            // then reloads with an empty key.
            case R.id.tv_delete:
                etSearch.setText("");
                getDataSearch();
                break;
            case R.id.tv_onclick_search:
                getDataSearch();
                break;
        }
    }

    private void getDataSearch() {
        // Trimmed so surrounding spaces do not change the query; refresh then replaces the list
        // from offset 0.
        key = etSearch.getText().toString().trim();
        refresh();
    }
}
