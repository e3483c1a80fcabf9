/*
 * Fills one row per wallet bean with its completion time, car type, owner name, phone, address and
 * remark as labelled text. It then shows the bean's project lines in a nested vertical list
 * through WaterOrderChildAdapter.
 */
package com.zenvotro.ms.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.WaitWaterWalletBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitWaterWalletAdapter extends BaseQuickAdapter<WaitWaterWalletBean, BaseViewHolder> {


    public WaitWaterWalletAdapter() {
        super(R.layout.item_order_water);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitWaterWalletBean item) {
        // The timestamp is turned into a String with + "" before DateUtil formats it.
        helper.setText(R.id.tv_order_date, "完成时间：" + DateUtil.timeStamp2Date(item.getDatetime() + ""));
        helper.setText(R.id.tv_car_type, "车       型       " + item.getCar_type());
        helper.setText(R.id.tv_driver_name, "车主名称      " + item.getDriver_name());
        helper.setText(R.id.tv_driver_phone, "车主电话      " + item.getPhone());
        helper.setText(R.id.tv_driver_address, "车主地址      " + item.getAddress());
        helper.setText(R.id.tv_remark, "备      注      " + item.getMerchant_remark());

        List<WaitWaterWalletBean.ProjectBean> listProject = item.getProject();
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // A fresh child adapter and layout manager are attached per bind. A null project list is
        // replaced by an empty one, so rows from a recycled item are cleared.
        WaterOrderChildAdapter childAdapter = new WaterOrderChildAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(childAdapter);
        if (listProject != null) {
            childAdapter.replaceData(listProject);
        } else {
            childAdapter.replaceData(new ArrayList<>());
        }
    }
}
