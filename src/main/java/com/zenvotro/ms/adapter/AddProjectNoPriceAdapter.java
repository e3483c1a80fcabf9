/*
 * Works like the priced project list but uses a layout without price lines, showing only the
 * project name and the add or count controls.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddProjectBean;

public class AddProjectNoPriceAdapter extends BaseQuickAdapter<AddProjectBean, BaseViewHolder> {
    public AddProjectNoPriceAdapter() {
        super(R.layout.item_project_no_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddProjectBean item) {
        helper.setText(R.id.tv_brief_name, item.getProject_name());
        helper.addOnClickListener(R.id.tv_show_add);
        helper.addOnClickListener(R.id.tv_jiang);
        helper.addOnClickListener(R.id.tv_add);
        // The view is chosen only by whether type is 0, so any nonzero type shows the decrement,
        // count and increment views.
        if (item.getType() == 0) {
            helper.setVisible(R.id.tv_show_add, true);
            helper.setGone(R.id.tv_jiang, false);
            helper.setGone(R.id.tv_number, false);
            helper.setGone(R.id.tv_add, false);
        } else {
            helper.setGone(R.id.tv_show_add, false);
            helper.setVisible(R.id.tv_jiang, true);
            helper.setVisible(R.id.tv_number, true);
            helper.setVisible(R.id.tv_add, true);
            helper.setText(R.id.tv_number, item.getNumber() + "");
        }

    }
}
