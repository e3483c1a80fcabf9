/*
 * Binds order summaries into rows: the date, a status coloured for after-sale, a car-type tag that
 * also tints the row, the owner details, and a nested list of project lines. It also shows the
 * assigned master's details or the unmatched views, the install time, the verification code and
 * the fees. The project list is shown by a new OrderChildAdapter made on each bind, and the copy
 * button reports through the adapter's child click listener.
 */
package com.zenvotro.ms.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {
        /*
         * 订单时间
         * */
        helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(item.getDatetime() + ""));
        /*
         * 状态
         * */
        helper.setText(R.id.tv_master_status, item.getState4());
        // Only the exact status "售后" is amber; every other state uses grey text. getState4() must
        // not be null here.
        if (item.getState4().equals("售后")) {
            helper.setTextColor(R.id.tv_master_status, Color.parseColor("#FFB300"));
        } else {
            helper.setTextColor(R.id.tv_master_status, Color.parseColor("#999999"));
        }
        // TextUtils.equals accepts a null model and then takes the else branch, showing the raw
        // model and the blue-tinted style.
        if (TextUtils.equals(item.getVehicle_model(), "高端车")) {
            helper.setText(R.id.tv_car_type, "高端难拆车");
            helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
        } else {
            helper.setText(R.id.tv_car_type, item.getVehicle_model());
            helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
        }
        /**
         * 车主
         * */
        helper.setText(R.id.tv_car_name, "车主名称   " + item.getDriver_name());
        helper.setText(R.id.tv_car_phone, "车主手机   " + item.getPhone());
        helper.setText(R.id.tv_car_address, "车主地址   " + item.getAddress());
        /**
         * 订单项目列表
         * */
        List<AllOrderBean.ProjectBean> data = item.getProject();
        RecyclerView rvProjectName = helper.getView(R.id.rv_project_name);
        // The child adapter starts empty and is then filled by replaceData, with a null project
        // list becoming an empty one.
        OrderChildAdapter orderChildAdapter = new OrderChildAdapter(new ArrayList<>());
        rvProjectName.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProjectName.setAdapter(orderChildAdapter);
        if (data != null) {
            orderChildAdapter.replaceData(data);
        } else {
            orderChildAdapter.replaceData(new ArrayList<>());
        }

        // When the master status is "未匹配", the tv_order_an and tv_order_men views show and the
        // master name and address hide; any other status does the reverse. The master texts below
        // are still set either way.
        if (item.getMaster_status().equals("未匹配")) {
            helper.setGone(R.id.tv_order_an, true);
            helper.setGone(R.id.tv_order_men, true);
            helper.setGone(R.id.tv_master_name, false);
            helper.setGone(R.id.tv_master_address, false);
        } else {
            helper.setGone(R.id.tv_order_an, false);
            helper.setGone(R.id.tv_order_men, false);
            helper.setGone(R.id.tv_master_name, true);
            helper.setGone(R.id.tv_master_address, true);
        }

        /**
         * 师傅信息
         * */
        helper.setText(R.id.tv_master_name, "师傅:  " + item.getMaster_name());
        helper.setText(R.id.tv_master_address, "地址:  " + item.getMaster_address());

        /**
         * 订单号
         * */
        helper.setText(R.id.tv_order_number, item.getOrders_id());
        /**
         * 预约安装时间，验证码
         * */
        helper.setText(R.id.tv_install_type, "预约安装时间：" + DateUtil.getInstallTime(item.getStart_time()));
        helper.setText(R.id.code, "验证码：" + item.getOrder_code());

        //订单费用
        helper.setText(R.id.tv_total, "总金额：￥" + item.getPrice());
        helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + item.getCut_line_fee());
        // The parentheses make the sum happen before the join to the empty string, so with numeric
        // getters a price of 100 and a fee of 20 display "120元" rather than concatenated digits.
        helper.setText(R.id.total, "" + (item.getPrice() + item.getCut_line_fee()) + "元");

        helper.addOnClickListener(R.id.tv_copy);
    }
}
