/*
 * Shows version history rows, each with a release date and its update message.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.VersionInformationBean;

public class VersionInformationAdapter extends BaseQuickAdapter<VersionInformationBean, BaseViewHolder> {

    public VersionInformationAdapter() {
        super(R.layout.item_version);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionInformationBean item) {
        // Both fields are shown exactly as returned, with no date formatting.
        helper.setText(R.id.tv_date, item.getUp_created());
        helper.setText(R.id.tv_content, item.getUp_msg());
    }
}
