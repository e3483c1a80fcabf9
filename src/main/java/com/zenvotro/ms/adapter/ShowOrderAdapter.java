/*
 * Shows an order's images as a grid or list of item_show_order_good cells. The image beans are
 * given at construction, and each one is loaded through GlideUtils.loadIcon2.
 */
package com.zenvotro.ms.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.utils.GlideUtils;

import java.util.List;

public class ShowOrderAdapter extends BaseQuickAdapter<AllOrderBean.ImageBean, BaseViewHolder> {

    public ShowOrderAdapter(List<AllOrderBean.ImageBean> data) {
        super(R.layout.item_show_order_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.ImageBean item) {
        ImageView iv_good = helper.getView(R.id.iv_good);
        // Image loading goes through the shared GlideUtils helper with the adapter's context.
        GlideUtils.loadIcon2(mContext,item.getImg(),iv_good);
    }
}
