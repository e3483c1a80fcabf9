/*
 * Binds sub-account rows into a list item layout, showing the nickname, phone and last online
 * time, with a delete icon whose taps go to the adapter's child click listener.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SubAccountBean;
import com.zenvotro.ms.utils.DateUtil;

public class DeleteAccountAdapter extends BaseQuickAdapter<SubAccountBean, BaseViewHolder> {


    public DeleteAccountAdapter() {
        super(R.layout.item_child_del_account);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean item) {
        helper.setText(R.id.tv_account_name, "账户名称：" + item.getNickname());
        helper.setText(R.id.tv_account_phone, "手机号码：" + item.getPhone());
        // A stored value of "0" means there is no last online time, so the row shows "无" instead
        // of a converted timestamp; the value must not be null, because equals is called on it.
        if (item.getChat_online_lastime().equals("0")) {
            helper.setText(R.id.tv_account_last_time, "最后在线时间：无");
        } else {
            helper.setText(R.id.tv_account_last_time, "最后在线时间：" + DateUtil.timeStamp2Date(item.getChat_online_lastime()));
        }
        helper.addOnClickListener(R.id.iv_del);
    }
}
