/*
 * Shows tutorial images in item_view_tutorial_img rows, hiding the image view when a bean has no
 * image path.
 */
package com.zenvotro.ms.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.ViewTutorialBean;
import com.zenvotro.ms.utils.GlideUtils;

public class ViewTutorialAdapter extends BaseQuickAdapter<ViewTutorialBean, BaseViewHolder> {
    public ViewTutorialAdapter() {
        super(R.layout.item_view_tutorial_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewTutorialBean item) {
        ImageView mImg = helper.getView(R.id.iv_image);
        // Visibility is set in both branches, because a recycled row hidden for an empty image
        // must be shown again for the next bean.
        if (TextUtils.isEmpty(item.getImg())) {
            mImg.setVisibility(View.GONE);
        } else {
            mImg.setVisibility(View.VISIBLE);
            GlideUtils.loadIcon2(mContext,item.getImg(),mImg);
        }
    }
}
