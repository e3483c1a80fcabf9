/*
 * Binds home notices into list rows, each with a title, a formatted time and an unread badge.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.HomeNoticeBean;
import com.zenvotro.ms.utils.DateUtil;

public class HomeNoticeAdapter extends BaseQuickAdapter<HomeNoticeBean, BaseViewHolder> {


    public HomeNoticeAdapter() {
        super(R.layout.item_home_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // DateUtil.timeDate takes the datetime as a string, hence the empty-string join.
        helper.setText(R.id.tv_time, DateUtil.timeDate(item.getDatetime() + ""));

        // A read value of 1 hides the tv_read badge; any other value shows it.
        if (item.getRead() == 1){
            helper.setGone(R.id.tv_read,false);
        }else {
            helper.setGone(R.id.tv_read,true);
        }
    }
}
