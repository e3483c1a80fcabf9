/*
 * Lists AddProjectBean rows with a name and two prices, and switches each row between a single add
 * button and a decrement, count and increment control. Clicks on all three controls go to the
 * adapter's child-click listener, so the hosting screen is expected to change the bean's type or
 * number and then refresh the row.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.AddProjectBean;

public class AddProjectAdapter extends BaseQuickAdapter<AddProjectBean, BaseViewHolder> {
    public AddProjectAdapter() {
        super(R.layout.item_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddProjectBean item) {
        helper.setText(R.id.tv_brief_name, item.getProject_name());
        helper.setText(R.id.tv_2b, "普通车型:" + item.getPrice2b());
        helper.setText(R.id.tv_2c, "高端/难拆车:" + item.getPrice2c());
        helper.addOnClickListener(R.id.tv_show_add);
        helper.addOnClickListener(R.id.tv_jiang);
        helper.addOnClickListener(R.id.tv_add);
        // Type 0 shows only the first add button and hides the other three views; any other type,
        // for example 1 with number 3, hides that button and shows the controls with "3".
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
