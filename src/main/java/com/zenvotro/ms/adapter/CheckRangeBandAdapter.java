/*
 * Binds each range band entry into an item_check_range_band row, with a chosen or unchosen icon
 * from its select flag and its kilometre value as the label.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.CheckRangeBandBean;

public class CheckRangeBandAdapter extends BaseQuickAdapter<CheckRangeBandBean.RangeBandTypeArrBean,BaseViewHolder> {

    public CheckRangeBandAdapter() {
        super(R.layout.item_check_range_band);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRangeBandBean.RangeBandTypeArrBean rangeBandTypeArrBean) {
        // Both branches set the icon, so a reused row always follows the current entry's flag
        // rather than the previous one's.
        if (rangeBandTypeArrBean.isSelect()) {
            helper.setImageResource(R.id.iv, R.mipmap.btn_choose);
        }else {
            helper.setImageResource(R.id.iv, R.mipmap.btn_nochoose);
        }
        helper.setText(R.id.tv_content,rangeBandTypeArrBean.getKilometer());
    }
}
