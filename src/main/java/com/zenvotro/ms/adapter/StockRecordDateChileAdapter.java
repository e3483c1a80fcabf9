/*
 * Binds one stock record entry, its time and count, into an item_stock_record_date_chile row
 * inside a StockRecordDateAdapter group.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.StockRecordDateBean;

public class StockRecordDateChileAdapter extends BaseQuickAdapter<StockRecordDateBean.ListDTO, BaseViewHolder> {


    public StockRecordDateChileAdapter() {
        super(R.layout.item_stock_record_date_chile);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordDateBean.ListDTO item) {
        helper.setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_number,item.getCount());
    }
}
