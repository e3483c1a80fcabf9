package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SelectCarListBean;

/**
 * Shows a car-selection list with two row kinds: section titles (type 1) and brand rows (type 2).
 * Each row's kind comes from its bean's getItemType.
 */
public class SelectCarAdapter extends BaseMultiItemQuickAdapter<SelectCarListBean, BaseViewHolder> {


    public SelectCarAdapter() {
        // Passing null starts the adapter with no data, so rows must be supplied later.
        super(null);
        // 1: title row, 2: brand row
        addItemType(1, R.layout.item_select_car_title);
        addItemType(2, R.layout.item_select_car);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCarListBean item) {
        // Any type other than 1 is bound as a brand row, which requires getContent() to be
        // non-null.
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_title, item.getTitle());
        } else {
            holder.setText(R.id.tv_name, item.getContent().getCar_brand());
        }

    }
}
