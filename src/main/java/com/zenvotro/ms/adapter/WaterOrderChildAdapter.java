/*
 * Renders one project line of a wallet order: the detail name, the quantity with an "x" prefix and
 * the price with a yuan sign. The constructor hands its starting list to the base class.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.WaitWaterWalletBean;

import java.util.List;

class WaterOrderChildAdapter extends BaseQuickAdapter<WaitWaterWalletBean.ProjectBean, BaseViewHolder> {


    public WaterOrderChildAdapter(List<WaitWaterWalletBean.ProjectBean> list) {
        super(R.layout.item_order_project_name, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitWaterWalletBean.ProjectBean item) {
        helper.setText(R.id.tv_name, item.getDetails_name());
        helper.setText(R.id.tv_number, "x" + item.getNumber());
        helper.setText(R.id.tv_project_price, "￥" + item.getPrice());
    }
}
