/*
 * Binds each CancelOrderBean into an item_cancel_order row, with a chosen or unchosen icon from
 * its select flag and its value as the label.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.CancelOrderBean;

public class CanCelOrderAdapter extends BaseQuickAdapter<CancelOrderBean,BaseViewHolder> {

    public CanCelOrderAdapter() {
        super(R.layout.item_cancel_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelOrderBean item) {
        // Both branches set the icon, so a reused row never keeps the last item's choice.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv,R.mipmap.btn_choose);
        }else {
            helper.setImageResource(R.id.iv,R.mipmap.btn_nochoose);
        }
        helper.setText(R.id.tv_name,item.getValue());
    }
}
