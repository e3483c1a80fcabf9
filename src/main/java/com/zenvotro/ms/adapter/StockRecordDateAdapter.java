/*
 * Groups stock records by name. Each row shows the name and a nested vertical list of that group's
 * time and count entries, driven by a fresh StockRecordDateChileAdapter.
 */
package com.zenvotro.ms.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.StockRecordDateBean;

public class StockRecordDateAdapter extends BaseQuickAdapter<StockRecordDateBean, BaseViewHolder> {


    public StockRecordDateAdapter() {
        super(R.layout.item_stock_record_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordDateBean item) {
        helper.setText(R.id.tv_project, item.getName());

        // A new child adapter is created per bind, so a recycled row never keeps another group's
        // entries.
        StockRecordDateChileAdapter mAdapter = new StockRecordDateChileAdapter();
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getList());

    }
}
