/*
 * Shows one AddInstallBean per row in the item_class layout, writing its brief name into the
 * project-name text view.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddInstallBean;

public class AddInstallAdapter extends BaseQuickAdapter<AddInstallBean, BaseViewHolder> {
    public AddInstallAdapter() {
        super(R.layout.item_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInstallBean item) {
        helper.setText(R.id.tv_project_name, item.getBrief_name());
    }
}
