/*
 * Binds each order bean to one row, setting text, tag and row backgrounds, and which views are
 * visible from the bean's getters. Rows are recycled, so each branch in convert sets both states
 * of what it touches. This keeps nothing from a previous order on screen. Project lines go into a
 * nested vertical list rebuilt on every bind. The copy, end, like, blacklist, after-sales and
 * image buttons are registered as child clicks and are handled by whoever sets the adapter's
 * child-click listener.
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

public class WaitOrderAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {


    public WaitOrderAdapter() {
        super(R.layout.item_wait_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean data) {
        //订单时间
        helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(data.getDatetime() + ""));
        //师傅状态
        helper.setText(R.id.tv_master_status, data.getState5());
        //车辆类型
        if (TextUtils.equals(data.getVehicle_model(), "高端车")) {
            // One specific model value gets a longer caption, the orange tag and a warm row
            // background. Any other model shows its raw text with the default tag and a light blue
            // background. Both branches set all three, so a recycled row never keeps the last
            // order's style.
            helper.setText(R.id.tv_car_type, "高端难拆车");
            helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
        } else {
            helper.setText(R.id.tv_car_type, data.getVehicle_model());
            helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
        }
        //车主名称
        helper.setText(R.id.tv_car_name, "车主名称" + "   " + data.getDriver_name());
        //车主手机
        helper.setText(R.id.tv_car_phone, "车主手机" + "   " + data.getPhone());
        //车主地址
        helper.setText(R.id.tv_car_address, "车主地址" + "   " + data.getAddress());
        //项目名称
        List<AllOrderBean.ProjectBean> listProject = data.getProject();
        // A new child adapter and layout manager are attached on every bind, so the nested list
        // can only show this order's projects.
        RecyclerView recyclerView = helper.getView(R.id.rv_project_name);
        OrderChildAdapter childAdapter = new OrderChildAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(childAdapter);
        // A null project list becomes an empty one, so rows left from a recycled item are cleared.
        if (listProject != null) {
            childAdapter.replaceData(listProject);
        } else {
            childAdapter.replaceData(new ArrayList<>());
        }

        //未匹配时隐藏师傅信息
        if (data.getMaster_status().equals("未匹配")) {
            // setGone takes a visibility flag, where true shows the view and false removes it from
            // layout. An unmatched order shows tv_order_an and tv_order_men and removes the master
            // name and address. Any other status does the reverse.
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
        //师傅名称
        helper.setText(R.id.tv_master_name, "师傅:" + "  " + data.getMaster_name());
        //师傅地址
        helper.setText(R.id.tv_master_address, "地址:" + "  " + data.getMaster_address());
        //订单编号
        helper.setText(R.id.tv_order_number, data.getOrders_id());
        //预约安装时间
        helper.setText(R.id.tv_install_type, "预约安装时间：" + DateUtil.getInstallTime(data.getStart_time()));
        //验证码
        helper.setText(R.id.code, "验证码：" + data.getOrder_code());
        //总金额
        helper.setText(R.id.tv_total, "总金额：￥" + data.getPrice());
        //加急服务费
        helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + data.getCut_line_fee());
        //金额合计
        helper.setText(R.id.total, data.getPrice() + data.getCut_line_fee() + "元");
        //点赞
        if (data.getLike() == 0) {
            // A like value of 0 gets the active button background, and any other value gets the
            // inactive one. The tv_give_like click is registered further down in either case.
            helper.setBackgroundRes(R.id.tv_give_like, R.drawable.bt_order_good);
        } else {
            helper.setBackgroundRes(R.id.tv_give_like, R.drawable.order_no_click);
        }

        //晒图
        if (data.getState10().equals("已晒图")) {
            // Only this exact state value makes the image button active and clickable.
            helper.setText(R.id.tv_order_image, data.getState10());
            helper.setBackgroundRes(R.id.tv_order_image, R.drawable.bt_order_image);
            helper.addOnClickListener(R.id.tv_order_image);
        } else {
            helper.setText(R.id.tv_order_image, data.getState10());
            helper.setBackgroundRes(R.id.tv_order_image, R.drawable.order_no_click);
            // Clearing the listener stops a row recycled from a clickable item from still
            // responding.
            helper.getView(R.id.tv_order_image).setOnClickListener(null);
        }

        helper.addOnClickListener(R.id.tv_copy);//拷贝订单号
        helper.addOnClickListener(R.id.tv_end_order);//结束订单
        helper.addOnClickListener(R.id.tv_give_like);//点赞
        helper.addOnClickListener(R.id.tv_black_list);//黑名单
        helper.addOnClickListener(R.id.tv_after_sales);//售后申请

    }

}
