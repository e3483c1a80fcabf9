/*
 * Binds each order into an item_ordering row for BaseQuickAdapter, which calls convert once per
 * visible item. The master status picks a status label, a colour and which of five views show, and
 * the install tutorial field picks between the add and view tutorial buttons. The vehicle model
 * picks the car-type label and the row background. The order's projects go into a nested vertical
 * list driven by a fresh OrderChildAdapter. The copy, send, cancel and tutorial views are
 * registered as child clicks so the host's item-child listener receives them.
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

public class OrderingAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {

    public OrderingAdapter() {
        super(R.layout.item_ordering);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {
        // The timestamp is joined with "" because DateUtil.timeStamp2Date is given a String.
        helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(item.getDatetime() + ""));
        // TextUtils.equals is null-safe, so a null status, or any text other than exactly "未匹配",
        // takes the else branch.
        if (TextUtils.equals(item.getMaster_status(), "未匹配")) {
            // setGone(id, true) shows a view and false hides it. In this branch the send button
            // and master name and address are hidden, while tv_order_an and tv_order_men are
            // shown.
            helper.setText(R.id.tv_master_status, "派单中")
                    .setTextColor(R.id.tv_master_status, Color.parseColor("#FFB300"))
                    .setGone(R.id.tv_send_message, false)
                    .setGone(R.id.tv_order_an, true)
                    .setGone(R.id.tv_order_men, true)
                    .setGone(R.id.tv_master_name, false)
                    .setGone(R.id.tv_master_address, false);
        } else {
            // Each branch sets all five views, because rows are recycled and a view left unset
            // would keep the previous order's visibility.
            helper.setText(R.id.tv_master_status, "已派单")
                    .setTextColor(R.id.tv_master_status, Color.parseColor("#ff999999"))
                    .setGone(R.id.tv_send_message, true)
                    .setGone(R.id.tv_order_an, false)
                    .setGone(R.id.tv_order_men, false)
                    .setGone(R.id.tv_master_name, true)
                    .setGone(R.id.tv_master_address, true);
        }
        // isEmpty is true for both null and "", so either one offers the add tutorial button
        // instead of the view button.
        if (TextUtils.isEmpty(item.getInstall_tut())) {
            //gone ---- 查看教程
            helper.setGone(R.id.tv_add_video, true)
                    .setGone(R.id.tv_look_video, false);
        } else {
            //gone ---- 添加教程
            helper.setGone(R.id.tv_add_video, false)
                    .setGone(R.id.tv_look_video, true);
        }

        // Only the exact model "高端车" gets the fixed label, orange badge and warm background. Any
        // other model is shown as its raw text.
        if (TextUtils.equals(item.getVehicle_model(), "高端车")) {
            helper.setText(R.id.tv_car_type, "高端难拆车")
                    .setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange)
                    .setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
        } else {
            helper.setText(R.id.tv_car_type, item.getVehicle_model())
                    .setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style)
                    .setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
        }

        helper.setText(R.id.tv_car_name, "车主名称   " + item.getDriver_name())
                .setText(R.id.tv_car_phone, "车主手机   " + item.getPhone())
                .setText(R.id.tv_car_address, "车主地址   " + item.getAddress());
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous order's project list.
        List<AllOrderBean.ProjectBean> listProject = item.getProject();
        RecyclerView mRecyclerView = helper.getView(R.id.rv_project_name);
        OrderChildAdapter mAdapter = new OrderChildAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // A null project list becomes an empty list, so the child list simply shows no rows.
        if (listProject != null) {
            mAdapter.replaceData(listProject);
        } else {
            mAdapter.replaceData(new ArrayList<>());
        }
        // Java evaluates "a + b + "元"" left to right. If both getters return numbers they are
        // summed before the suffix is added; if either returns a String, the two values are joined
        // as text.
        helper.setText(R.id.tv_master_name, "师傅:  " + item.getMaster_name())
                .setText(R.id.tv_master_address, "地址:  " + item.getMaster_address())
                .setText(R.id.tv_order_number, item.getOrders_id())
                .setText(R.id.tv_install_type, "预约安装时间：" + DateUtil.getInstallTime(item.getStart_time()))
                .setText(R.id.code, "验证码：" + item.getOrder_code())
                .setText(R.id.tv_total, "总金额：￥" + item.getPrice())
                .setText(R.id.tv_fast_cost, "加急服务费：￥" + item.getCut_line_fee())
                .setText(R.id.total, item.getPrice() + item.getCut_line_fee() + "元");

        //添加子布局点击事件
        helper.addOnClickListener(R.id.tv_copy);
        // These ids reach the host through BaseQuickAdapter's item-child click listener, along
        // with the item position.
        helper.addOnClickListener(R.id.tv_send_message);
        helper.addOnClickListener(R.id.tv_cancel_order);
        //添加 教程 点击事件
        helper.addOnClickListener(R.id.tv_add_video);
        helper.addOnClickListener(R.id.tv_look_video);


    }
}
