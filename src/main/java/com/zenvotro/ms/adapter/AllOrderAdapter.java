/*
 * Binds order records into a list whose rows use one of four layouts, picked by the item type each
 * AllOrderBean reports. convert branches on that type. Every branch fills the same core fields:
 * date, vehicle tag and row tint, owner details, a nested list of project entries, master name and
 * address, order number, install time, code and amounts. Each branch then adds its own status
 * text, like and photo buttons, and set of clickable child ids. Clicks on those ids reach whatever
 * item-child click listener the caller attaches to this adapter, which has to tell rows apart by
 * position and view id.
 */
package com.zenvotro.ms.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends BaseMultiItemQuickAdapter <AllOrderBean,BaseViewHolder>{
    /**
     * Null is passed as the initial data, which the library base replaces with an empty list, so
     * rows arrive only through later data-setting calls. Types 1 to 4 map to four layouts. The
     * type 3 layout is the one CompletedOrderAdapter also inflates, so both rely on the same view
     * ids.
     */
    public AllOrderAdapter() {
        super(null);
        addItemType(1, R.layout.item_ordering);
        addItemType(2, R.layout.item_wait_order);
        addItemType(3, R.layout.item_completed_order);
        addItemType(4, R.layout.item_order);
    }

    /**
     * Called for each row as it is bound, including when a scrolled-off view is reused for another
     * item. RecyclerView reuses a view only for items of the same type, so each branch resets only
     * the views its own layout holds. Within a branch, every visibility, colour and listener is
     * set on both sides of each condition so the previous item's state is overwritten.
     */
    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean allOrderBean) {
        // Type 1 derives its status label from the master status instead of reading a status
        // string from the bean.
        if (allOrderBean.getItemType() == 1) {
            // Appending an empty string turns the datetime value into the string form
            // DateUtil.timeStamp2Date takes; the same conversion opens every branch.
            helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(allOrderBean.getDatetime()+""));
            // TextUtils.equals accepts null, so a missing master status falls into the else branch
            // and shows as dispatched. The seven toggled views get opposite visibility in the two
            // branches. While unmatched, the message, master name, master address and look-video
            // views are gone, and the two order views and the add-video view are shown; once
            // matched it is the reverse. In this library, setGone with true makes a view visible
            // and with false removes it from layout.
            if (TextUtils.equals(allOrderBean.getMaster_status(), "未匹配")){
                helper.setText(R.id.tv_master_status,"派单中");
                helper.setTextColor(R.id.tv_master_status, Color.parseColor("#FFB300"));
                helper.setGone(R.id.tv_send_message,false);
                helper.setGone(R.id.tv_order_an,true);
                helper.setGone(R.id.tv_order_men,true);
                helper.setGone(R.id.tv_master_name,false);
                helper.setGone(R.id.tv_master_address,false);
                helper.setGone(R.id.tv_look_video,false);
                helper.setGone(R.id.tv_add_video,true);
            }else {
                helper.setText(R.id.tv_master_status,"已派单");
                helper.setTextColor(R.id.tv_master_status, Color.parseColor("#ff999999"));
                helper.setGone(R.id.tv_send_message,true);
                helper.setGone(R.id.tv_order_an,false);
                helper.setGone(R.id.tv_order_men,false);
                helper.setGone(R.id.tv_master_name,true);
                helper.setGone(R.id.tv_master_address,true);
                helper.setGone(R.id.tv_look_video,true);
                helper.setGone(R.id.tv_add_video,false);
            }

            // Only the exact high-end model text is relabelled and given the orange tag and the
            // warm row tint. Any other value, null included, is shown as given with the default
            // tag style and the pale blue tint. The same rule repeats in every branch.
            if (TextUtils.equals(allOrderBean.getVehicle_model(), "高端车")) {
                helper.setText(R.id.tv_car_type, "高端难拆车");
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
            }else {
                helper.setText(R.id.tv_car_type, allOrderBean.getVehicle_model());
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
            }

            // Labels are prefixed with fixed text and spaces, so a null field appears as the word
            // null after its label.
            helper.setText(R.id.tv_car_name,"车主名称   "+allOrderBean.getDriver_name());
            helper.setText(R.id.tv_car_phone,"车主手机   "+allOrderBean.getPhone());
            helper.setText(R.id.tv_car_address,"车主地址   "+allOrderBean.getAddress());
            // A fresh child adapter and vertical layout manager are created on every bind, so the
            // nested list never keeps entries from the item this view showed before.
            List<AllOrderBean.ProjectBean> project = allOrderBean.getProject();
            RecyclerView rv_project_name = helper.getView(R.id.rv_project_name);
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(new ArrayList<AllOrderBean.ProjectBean>());
            rv_project_name.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_project_name.setAdapter(orderChildAdapter);
            // A null project list is replaced by an empty one, so the nested list shows no rows
            // rather than passing null to replaceData.
            if (project!=null){
                orderChildAdapter.replaceData(project);
            }else {
                orderChildAdapter.replaceData(new ArrayList<AllOrderBean.ProjectBean>());
            }
            helper.setText(R.id.tv_master_name,"师傅:  "+allOrderBean.getMaster_name());
            helper.setText(R.id.tv_master_address,"地址:  "+allOrderBean.getMaster_address());
            helper.setText(R.id.tv_order_number,allOrderBean.getOrders_id());
            helper.setText(R.id.tv_install_type,"预约安装时间：" + DateUtil.getInstallTime(allOrderBean.getStart_time()));

            helper.setText(R.id.code, "验证码：" + allOrderBean.getOrder_code());

            helper.setText(R.id.tv_total, "总金额：￥" + allOrderBean.getPrice());
            helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + allOrderBean.getCut_line_fee());
            // The parentheses make the addition happen before the unit is appended; if both
            // getters return numbers, a price of 100 and a fee of 20 give 120元. The other branches
            // drop the parentheses and get the same result, because + is evaluated left to right.
            helper.setText(R.id.total,(allOrderBean.getPrice()+allOrderBean.getCut_line_fee())+"元");
            // Child click ids are registered whether or not the visibility step above has hidden
            // the view, so a listener cannot assume every id belongs to a visible control. Type 1
            // is the only type that registers the cancel, message and two video ids.
            helper.addOnClickListener(R.id.tv_copy);
            helper.addOnClickListener(R.id.tv_send_message);
            helper.addOnClickListener(R.id.tv_cancel_order);
            helper.addOnClickListener(R.id.tv_add_video);
            helper.addOnClickListener(R.id.tv_look_video);
        }else if (allOrderBean.getItemType() == 2) {
            helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(allOrderBean.getDatetime()+""));
            helper.setText(R.id.tv_master_status, allOrderBean.getState5());

            if (TextUtils.equals(allOrderBean.getVehicle_model(), "高端车")) {
                helper.setText(R.id.tv_car_type, "高端难拆车");
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
            }else {
                helper.setText(R.id.tv_car_type, allOrderBean.getVehicle_model());
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
            }

            helper.setText(R.id.tv_car_name,"车主名称   "+allOrderBean.getDriver_name());
            helper.setText(R.id.tv_car_phone,"车主手机   "+allOrderBean.getPhone());
            helper.setText(R.id.tv_car_address,"车主地址   "+allOrderBean.getAddress());

            List<AllOrderBean.ProjectBean> project = allOrderBean.getProject();
            RecyclerView rv_project_name = helper.getView(R.id.rv_project_name);
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(new ArrayList<AllOrderBean.ProjectBean>());
            rv_project_name.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_project_name.setAdapter(orderChildAdapter);
            if (project!=null){
                orderChildAdapter.replaceData(project);
            }else {
                orderChildAdapter.replaceData(new ArrayList<AllOrderBean.ProjectBean>());
            }

            // Unlike type 1, this calls equals on the value itself, so the master status must not
            // be null for types 2, 3 and 4. While unmatched, the two order views are shown and the
            // master name and address are gone; otherwise it is the reverse.
            if (allOrderBean.getMaster_status().equals("未匹配")){
                helper.setGone(R.id.tv_order_an,true);
                helper.setGone(R.id.tv_order_men,true);
                helper.setGone(R.id.tv_master_name,false);
                helper.setGone(R.id.tv_master_address,false);
            }else {
                helper.setGone(R.id.tv_order_an,false);
                helper.setGone(R.id.tv_order_men,false);
                helper.setGone(R.id.tv_master_name,true);
                helper.setGone(R.id.tv_master_address,true);
            }

            helper.setText(R.id.tv_master_name,"师傅:  "+allOrderBean.getMaster_name());
            helper.setText(R.id.tv_master_address,"地址:  "+allOrderBean.getMaster_address());
            helper.setText(R.id.tv_order_number,allOrderBean.getOrders_id());
            helper.setText(R.id.tv_install_type,"预约安装时间：" + DateUtil.getInstallTime(allOrderBean.getStart_time()));

            helper.setText(R.id.code, "验证码：" + allOrderBean.getOrder_code());

            helper.setText(R.id.tv_total, "总金额：￥" + allOrderBean.getPrice());
            helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + allOrderBean.getCut_line_fee());
            helper.setText(R.id.total,allOrderBean.getPrice()+allOrderBean.getCut_line_fee()+"元");

            // A like value of 0 gets the active like background and any other number the greyed
            // one. The like id is still registered for clicks in both cases, so the listener has
            // to check the state itself.
            if ( allOrderBean.getLike() == 0){
                helper.setBackgroundRes(R.id.tv_give_like,R.drawable.bt_order_good);
            }else {
                helper.setBackgroundRes(R.id.tv_give_like,R.drawable.order_no_click);
            }

            // State10 must not be null. Only the exact photos-posted text makes the image button
            // active and clickable. Otherwise the same text is shown greyed and the click of an
            // earlier bind of this row is removed.
            if (allOrderBean.getState10().equals("已晒图")){
                helper.setText(R.id.tv_order_image, allOrderBean.getState10());
                helper.setBackgroundRes(R.id.tv_order_image, R.drawable.bt_order_image);
                helper.addOnClickListener(R.id.tv_order_image);
            }else {
                helper.setText(R.id.tv_order_image, allOrderBean.getState10());
                helper.setBackgroundRes(R.id.tv_order_image, R.drawable.order_no_click);
                helper.getView(R.id.tv_order_image).setOnClickListener(null);
            }

            // Type 2 registers the end-order id on top of the four ids type 3 also registers; the
            // photo id is registered above only when photos are posted.
            helper.addOnClickListener(R.id.tv_copy);
            helper.addOnClickListener(R.id.tv_end_order);
            helper.addOnClickListener(R.id.tv_give_like);
            helper.addOnClickListener(R.id.tv_black_list);
            helper.addOnClickListener(R.id.tv_after_sales);
        }else if (allOrderBean.getItemType() == 3) {
            helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(allOrderBean.getDatetime()+""));
            helper.setText(R.id.tv_master_status, allOrderBean.getState5());

            if (TextUtils.equals(allOrderBean.getVehicle_model(), "高端车")) {
                helper.setText(R.id.tv_car_type, "高端难拆车");
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
            }else {
                helper.setText(R.id.tv_car_type, allOrderBean.getVehicle_model());
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
            }
            helper.setText(R.id.tv_car_name,"车主名称   "+allOrderBean.getDriver_name());
            helper.setText(R.id.tv_car_phone,"车主手机   "+allOrderBean.getPhone());
            helper.setText(R.id.tv_car_address,"车主地址   "+allOrderBean.getAddress());

            List<AllOrderBean.ProjectBean> project = allOrderBean.getProject();
            RecyclerView rv_project_name = helper.getView(R.id.rv_project_name);
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(new ArrayList<AllOrderBean.ProjectBean>());
            rv_project_name.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_project_name.setAdapter(orderChildAdapter);
            if (project!=null){
                orderChildAdapter.replaceData(project);
            }else {
                orderChildAdapter.replaceData(new ArrayList<AllOrderBean.ProjectBean>());
            }

            if ( allOrderBean.getLike() == 0){
                helper.setBackgroundRes(R.id.tv_give_like,R.drawable.bt_order_good);
            }else {
                helper.setBackgroundRes(R.id.tv_give_like,R.drawable.order_no_click);
            }

            // Same photo rule as type 2: only the photos-posted text activates and registers the
            // image button, and state10 must not be null.
            if (allOrderBean.getState10().equals("已晒图")){
                helper.setText(R.id.tv_order_image, allOrderBean.getState10());
                helper.setBackgroundRes(R.id.tv_order_image, R.drawable.bt_order_image);
                helper.addOnClickListener(R.id.tv_order_image);
            }else {
                helper.setText(R.id.tv_order_image, allOrderBean.getState10());
                helper.setBackgroundRes(R.id.tv_order_image, R.drawable.order_no_click);
                helper.getView(R.id.tv_order_image).setOnClickListener(null);
            }

            if (allOrderBean.getMaster_status().equals("未匹配")){
                helper.setGone(R.id.tv_order_an,true);
                helper.setGone(R.id.tv_order_men,true);
                helper.setGone(R.id.tv_master_name,false);
                helper.setGone(R.id.tv_master_address,false);
            }else {
                helper.setGone(R.id.tv_order_an,false);
                helper.setGone(R.id.tv_order_men,false);
                helper.setGone(R.id.tv_master_name,true);
                helper.setGone(R.id.tv_master_address,true);
            }

            helper.setText(R.id.tv_master_name,"师傅:  "+allOrderBean.getMaster_name());
            helper.setText(R.id.tv_master_address,"地址:  "+allOrderBean.getMaster_address());
            helper.setText(R.id.tv_order_number,allOrderBean.getOrders_id());
            helper.setText(R.id.tv_install_type,"预约安装时间：" + DateUtil.getInstallTime(allOrderBean.getStart_time()));

            helper.setText(R.id.code, "验证码：" + allOrderBean.getOrder_code());

            helper.setText(R.id.tv_total, "总金额：￥" + allOrderBean.getPrice());
            helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + allOrderBean.getCut_line_fee());
            helper.setText(R.id.total,allOrderBean.getPrice()+allOrderBean.getCut_line_fee()+"元");

            helper.addOnClickListener(R.id.tv_copy);
            helper.addOnClickListener(R.id.tv_give_like);
            helper.addOnClickListener(R.id.tv_black_list);
            helper.addOnClickListener(R.id.tv_after_sales);
        }else if (allOrderBean.getItemType() == 4){
            helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(allOrderBean.getDatetime()+""));
            helper.setText(R.id.tv_master_status, allOrderBean.getState4());

            if (allOrderBean.getState4().equals("售后")){
                helper.setTextColor(R.id.tv_master_status, Color.parseColor("#FFB300"));
            }else {
                helper.setTextColor(R.id.tv_master_status, Color.parseColor("#999999"));
            }

            if (TextUtils.equals(allOrderBean.getVehicle_model(), "高端车")) {
                helper.setText(R.id.tv_car_type, "高端难拆车");
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_orange);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#FEFBF5"));
            }else {
                helper.setText(R.id.tv_car_type, allOrderBean.getVehicle_model());
                helper.setBackgroundRes(R.id.tv_car_type, R.drawable.order_car_type_style);
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#F6FDFF"));
            }
            helper.setText(R.id.tv_car_name,"车主名称   "+allOrderBean.getDriver_name());
            helper.setText(R.id.tv_car_phone,"车主手机   "+allOrderBean.getPhone());
            helper.setText(R.id.tv_car_address,"车主地址   "+allOrderBean.getAddress());

            List<AllOrderBean.ProjectBean> project = allOrderBean.getProject();
            RecyclerView rv_project_name = helper.getView(R.id.rv_project_name);
            OrderChildAdapter orderChildAdapter = new OrderChildAdapter(new ArrayList<AllOrderBean.ProjectBean>());
            rv_project_name.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv_project_name.setAdapter(orderChildAdapter);
            if (project!=null){
                orderChildAdapter.replaceData(project);
            }else {
                orderChildAdapter.replaceData(new ArrayList<AllOrderBean.ProjectBean>());
            }

            // Master visibility follows the same unmatched rule as types 2 and 3.
            if (allOrderBean.getMaster_status().equals("未匹配")){
                helper.setGone(R.id.tv_order_an,true);
                helper.setGone(R.id.tv_order_men,true);
                helper.setGone(R.id.tv_master_name,false);
                helper.setGone(R.id.tv_master_address,false);
            }else {
                helper.setGone(R.id.tv_order_an,false);
                helper.setGone(R.id.tv_order_men,false);
                helper.setGone(R.id.tv_master_name,true);
                helper.setGone(R.id.tv_master_address,true);
            }

            helper.setText(R.id.tv_master_name,"师傅:  "+allOrderBean.getMaster_name());
            helper.setText(R.id.tv_master_address,"地址:  "+allOrderBean.getMaster_address());
            helper.setText(R.id.tv_order_number,allOrderBean.getOrders_id());
            helper.setText(R.id.tv_install_type,"预约安装时间：" + DateUtil.getInstallTime(allOrderBean.getStart_time()));

            helper.setText(R.id.code, "验证码：" + allOrderBean.getOrder_code());

            helper.setText(R.id.tv_total, "总金额：￥" + allOrderBean.getPrice());
            helper.setText(R.id.tv_fast_cost, "加急服务费：￥" + allOrderBean.getCut_line_fee());
            helper.setText(R.id.total,allOrderBean.getPrice()+allOrderBean.getCut_line_fee()+"元");
            // Type 4 registers only the copy id, so none of the like, photo, blacklist or
            // after-sales ids produce child clicks for these rows.
            helper.addOnClickListener(R.id.tv_copy);
        }
    }
}
