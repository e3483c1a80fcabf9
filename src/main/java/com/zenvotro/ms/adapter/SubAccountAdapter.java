/*
 * Lists sub-accounts with nickname, phone and last online time. The delete icon is registered as a
 * child click for the host to handle.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SubAccountBean;
import com.zenvotro.ms.utils.DateUtil;

public class SubAccountAdapter extends BaseQuickAdapter<SubAccountBean, BaseViewHolder> {

    public SubAccountAdapter() {
        super(R.layout.item_child_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean item) {
        helper.setText(R.id.tv_account_name, "账户名称：" + item.getNickname());
        helper.setText(R.id.tv_account_phone, "手机号码：" + item.getPhone());
        // The last-online value must be non-null, since equals is called on it. "0" is shown as
        // "无"; any other value is formatted as a timestamp.
        if (item.getChat_online_lastime().equals("0")) {
            helper.setText(R.id.tv_account_last_time, "最后在线时间：无");
        } else {
            helper.setText(R.id.tv_account_last_time, "最后在线时间：" + DateUtil.timeStamp2Date(item.getChat_online_lastime()));
        }
        // The host receives delete taps through the item-child click listener, along with the row
        // position.
        helper.addOnClickListener(R.id.iv_del);
    }

}
