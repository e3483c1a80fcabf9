/*
 * Shows the entries for a chosen year in item_select_car_year_content rows.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SelectCarYearBean;

public class SelectCarYearContentAdapter extends BaseQuickAdapter<SelectCarYearBean, BaseViewHolder> {

    public SelectCarYearContentAdapter() {
        super(R.layout.item_select_car_year_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCarYearBean item) {
        // Binds getCar_year, not getQ_car_year, which SelectCarYearAdapter uses for its labels.
        holder.setText(R.id.tv_car_mode_name, item.getCar_year());

    }
}
