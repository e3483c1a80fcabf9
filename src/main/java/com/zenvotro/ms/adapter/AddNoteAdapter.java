/*
 * Lists AddNoteBean remarks, one per row, and leaves it to the hosting screen to handle taps on
 * each row's select icon.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddNoteBean;

public class AddNoteAdapter extends BaseQuickAdapter<AddNoteBean, BaseViewHolder> {
    public AddNoteAdapter() {
        super(R.layout.item_add_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddNoteBean item) {
        helper.setText(R.id.et_text, item.getK_remark());
        helper.addOnClickListener(R.id.iv_select);
        // Every bind resets the icon to the not-chosen image, so a chosen state kept only on a
        // recycled view is overwritten.
        helper.setImageResource(R.id.iv_select, R.mipmap.btn_nochoose);
    }
}
