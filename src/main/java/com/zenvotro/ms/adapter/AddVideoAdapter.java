/*
 * Lists AddVideoBean titles with a format button and a select icon per row, and sends taps on both
 * to the host's child-click listener.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddVideoBean;

public class AddVideoAdapter extends BaseQuickAdapter<AddVideoBean, BaseViewHolder> {
    public AddVideoAdapter() {
        super(R.layout.item_select_video_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVideoBean item) {
        helper.setText(R.id.et_text, item.getL_title());
        helper.addOnClickListener(R.id.tv_format);
        helper.addOnClickListener(R.id.iv_select);
        // Resets the select icon to the not-chosen image on every bind.
        helper.setImageResource(R.id.iv_select, R.mipmap.btn_nochoose);
    }
}
