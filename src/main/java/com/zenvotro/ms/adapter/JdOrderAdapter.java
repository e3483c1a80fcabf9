/*
 * Fills JD order rows with order, store, car owner, appointment and service details, and registers
 * three buttons for the outer screen's child click listener. The copy button is one of them, and
 * the other two confirm that the service was or was not done. Goods, store and service fields come
 * from the first goods detail entry only.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.JdOrderBean;

public class JdOrderAdapter extends BaseQuickAdapter<JdOrderBean, BaseViewHolder> {

    public JdOrderAdapter() {
        super(R.layout.item_jd_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, JdOrderBean item) {
        helper.setText(R.id.tv_order_date, "下单时间：" + item.getOrder_date());
        helper.setText(R.id.tv_jd_id, "JD店铺ID：" + item.getVender_id());
        helper.setText(R.id.tv_jd_name, "JD店铺名称：" + item.getVender_name());
        helper.setText(R.id.tv_order_id, "订单ID：" + item.getOrder_id());

        // getGoods_data_detail() must hold at least one element; get(0) throws on an empty list.
        // Entries after the first are never shown.
        helper.setText(R.id.tv_skuid, "商品skuid：" + item.getGoods_data_detail().get(0).getGoodId());
        helper.setText(R.id.tv_store_name, "商品名称：" + item.getGoods_data_detail().get(0).getGoodName());


        helper.setText(R.id.tv_car_name, "车主名称：" + item.getCons_name());
        helper.setText(R.id.tv_car_phone, "车主电话：" + item.getCons_mobile());
        helper.setText(R.id.tv_car_address, "车主地址: " + item.getCons_address());
        helper.setText(R.id.tv_out_bound_date, "预约时间：" + item.getOut_bound_date());

        helper.setText(R.id.tv_men_name, "安装门店：" + item.getGoods_data_detail().get(0).getStoreName());
        helper.setText(R.id.tv_store_full_address, "门店地址：" + item.getGoods_data_detail().get(0).getStoreFullAddress());

        helper.setText(R.id.tv_service_name, "服务项名：" + item.getGoods_data_detail().get(0).getServiceName());
        helper.setText(R.id.tv_service_billId, "服务单号：" + item.getGoods_data_detail().get(0).getServiceBillId());

        // All three button ids go to the same child click listener, which must tell them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_confirm_service);
        helper.addOnClickListener(R.id.tv_confirm_no_service);
    }
}
