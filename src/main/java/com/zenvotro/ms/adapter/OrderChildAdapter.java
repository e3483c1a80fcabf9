/*
 * Renders one project line of an order with its name, a quantity such as "x2", and a price with a
 * yuan sign. OrderAdapter creates it with an empty list and fills it afterwards.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<AllOrderBean.ProjectBean, BaseViewHolder> {


    public OrderChildAdapter(List<AllOrderBean.ProjectBean> projectList) {
        // The given list becomes the adapter's initial data; OrderAdapter passes an empty list and
        // later calls replaceData.
        super(R.layout.item_order_project_name, projectList);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean.ProjectBean projectBean) {
        holder.setText(R.id.tv_name, projectBean.getDetails_name());
        holder.setText(R.id.tv_number, "x" + projectBean.getNumber());
        holder.setText(R.id.tv_project_price, "￥" + projectBean.getPrice());
    }
}
