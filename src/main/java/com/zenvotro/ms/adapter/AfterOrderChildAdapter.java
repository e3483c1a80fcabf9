/*
 * Lists the projects of one order, numbering each row and showing its quantity. The list passed to
 * the constructor becomes the adapter's data.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;

import java.util.List;

public class AfterOrderChildAdapter extends BaseQuickAdapter<AllOrderBean.ProjectBean, BaseViewHolder> {
    public AfterOrderChildAdapter(List<AllOrderBean.ProjectBean> list) {
        super(R.layout.item_after_order_project_name, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.ProjectBean item) {
        // Integer addition runs before string joining, so position 0 with name "A" gives "1. A".
        helper.setText(R.id.tv_name, helper.getAdapterPosition() + 1 + ". " + item.getDetails_name());
        helper.setText(R.id.tv_number, "x" + item.getNumber());
    }
}
