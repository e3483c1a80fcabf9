/*
 * Binds each AllOrderBean into a single item_completed_order row. It fills the same fields, state5
 * status text, like and photo buttons, and child click ids as the type 3 branch of
 * AllOrderAdapter. The bean's own item type is never checked here, so every item gets this layout.
 * Clicks on the registered ids reach whatever item-child click listener the caller attaches.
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

public class CompletedOrderAdapter extends BaseQuickAdapter <AllOrderBean,BaseViewHolder>{
    public CompletedOrderAdapter() {
        super(R.layout.item_completed_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean allOrderBean) {
        // Appending an empty string turns the datetime value into the string form
        // DateUtil.timeStamp2Date takes.
        helper.setText(R.id.tv_order_date, DateUtil.timeStamp2Date(allOrderBean.getDatetime()+""));
        helper.setText(R.id.tv_master_status, allOrderBean.getState5());

        // Only the exact high-end model text gets the relabelled orange tag and the warm row tint.
        // Other values, null included, show as given with the default look.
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

        // A new child adapter is built on each bind, and a null project list becomes an empty one,
        // so the nested list only ever shows this item's entries.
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

        // A like value of 0 gets the active background and anything else the greyed one, while the
        // like id stays registered for clicks either way.
        if ( allOrderBean.getLike() == 0){
            helper.setBackgroundRes(R.id.tv_give_like,R.drawable.bt_order_good);
        }else {
            helper.setBackgroundRes(R.id.tv_give_like,R.drawable.order_no_click);
        }

        // Only the exact photos-posted text activates and registers the image button; otherwise
        // any listener from an earlier bind of this row is cleared. state10 must not be null.
        if (allOrderBean.getState10().equals("已晒图")){
            helper.setText(R.id.tv_order_image, allOrderBean.getState10());
            helper.setBackgroundRes(R.id.tv_order_image, R.drawable.bt_order_image);
            helper.addOnClickListener(R.id.tv_order_image);
        }else {
            helper.setText(R.id.tv_order_image, allOrderBean.getState10());
            helper.setBackgroundRes(R.id.tv_order_image, R.drawable.order_no_click);
            helper.getView(R.id.tv_order_image).setOnClickListener(null);
        }

        // The master status must not be null here. While unmatched, the two order views show and
        // the master name and address are gone; otherwise it is the reverse.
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
        // If price and fee are numbers, left-to-right evaluation adds them before the unit is
        // appended, so 100 and 20 give 120元.
        helper.setText(R.id.total,allOrderBean.getPrice()+allOrderBean.getCut_line_fee()+"元");

        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_give_like);
        helper.addOnClickListener(R.id.tv_black_list);
        helper.addOnClickListener(R.id.tv_after_sales);
    }
}
