/*
 * Lists car series names, given at construction, in item_select_car rows.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SelectCarSystemBean;

import java.util.List;

public class SelectCarSystemAdapter extends BaseQuickAdapter<SelectCarSystemBean, BaseViewHolder> {

    public SelectCarSystemAdapter(List<SelectCarSystemBean> data) {
        super(R.layout.item_select_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCarSystemBean item) {
        // Only the car type text is bound; the layout is the same one SelectCarAdapter uses for
        // brand rows.
        helper.setText(R.id.tv_name, item.getCar_type());

    }
}
