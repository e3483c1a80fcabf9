/*
 * Shows year options, highlighting the selected one with a white background and accent text.
 * Unselected rows get a grey background. The selection comes from each bean's isSelect flag, so
 * the caller updates the flags and refreshes the list.
 */
package com.zenvotro.ms.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SelectCarYearBean;

public class SelectCarYearAdapter extends BaseQuickAdapter<SelectCarYearBean, BaseViewHolder> {

    public SelectCarYearAdapter() {
        super(R.layout.item_select_car_year);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCarYearBean item) {
        holder.setText(R.id.tv_year, item.getQ_car_year());
        // Both branches set background and text colour, because recycled rows would otherwise keep
        // the previous year's highlight.
        if (item.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.tv_year, Color.parseColor("#FFB300"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#E8E8E8"));
            holder.setTextColor(R.id.tv_year, Color.parseColor("#ff333333"));
        }


    }
}
