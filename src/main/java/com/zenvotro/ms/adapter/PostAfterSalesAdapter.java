/*
 * Binds after-sales orders into item_post_after_sales rows. Each bind sets the order date, a state
 * label, the price and owner details. It also fills a nested vertical list of projects through a
 * newly created AfterOrderChildAdapter.
 */
package com.zenvotro.ms.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PostAfterSalesAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {

    public PostAfterSalesAdapter() {
        super(R.layout.item_post_after_sales);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {
        helper.setText(R.id.tv_order_date, "下单时间: " + DateUtil.timeStamp2Date(item.getDatetime() + ""));
        // equals is called on getState4(), so the state must be non-null. "默认" is shown as an
        // empty label, and any other state is shown as is.
        if (item.getState4().equals("默认")) {
            helper.setText(R.id.tv_state, "");
        } else {
            helper.setText(R.id.tv_state, item.getState4());
        }

        List<AllOrderBean.ProjectBean> listProject = item.getProject();
        // The child adapter is rebuilt per bind, so recycled rows never show a previous order's
        // projects. A null project list becomes an empty one.
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        AfterOrderChildAdapter mAdapter = new AfterOrderChildAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        if (listProject != null) {
            mAdapter.replaceData(listProject);
        } else {
            mAdapter.replaceData(new ArrayList<>());
        }


        helper.setText(R.id.tv_total, "￥" + item.getPrice())
                .setText(R.id.tv_car_name, "车主名称：" + item.getDriver_name())
                .setText(R.id.tv_car_phone, "车主电话：" + item.getPhone())
                .setText(R.id.tv_car_address, "车主地址：" + item.getAddress());

    }
}
