/*
 * Lists added projects with their names and a line total, picking one of two unit prices by the
 * item's cost flag.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddProjectBean;

public class OrderDetailAdapter extends BaseQuickAdapter<AddProjectBean, BaseViewHolder> {


    public OrderDetailAdapter() {
        super(R.layout.item_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddProjectBean item) {
        helper.setText(R.id.tv_project_name, item.getDetails_name());

        // isCost picks price2b, and otherwise price2c is used; the chosen unit price is multiplied
        // by number, so 30 and 2 show a value of 60.
        if (item.isCost()) {
            helper.setText(R.id.tv_project_pic, "" + item.getPrice2b() * item.getNumber());
        } else {
            helper.setText(R.id.tv_project_pic, "" + item.getPrice2c() * item.getNumber());
        }
    }

}
