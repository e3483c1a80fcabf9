/*
 * Binds each URL string to the iv_photo image of an item_photo row; the adapter keeps no other
 * state.
 */
package com.zenvotro.ms.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.utils.GlideUtils;

/**
 * Read-only grid of image URLs (feedback pictures and reply pictures).
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // convert runs each time a row is bound, so a recycled row has its image replaced with the
        // new item's URL through GlideUtils.loadIcon2.
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        GlideUtils.loadIcon2(mContext, item, ivPhoto);
    }
}
