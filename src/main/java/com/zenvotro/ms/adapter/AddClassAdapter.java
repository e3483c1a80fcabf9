/*
 * Binds a flat list of SelectAddClassBean rows that mixes two layouts, one row type with a title
 * view and one with a project-name view, and shows each row's brief name in whichever text view
 * its layout has.
 */
package com.zenvotro.ms.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotro.ms.R;
import com.zenvotro.ms.bean.SelectAddClassBean;

public class AddClassAdapter extends BaseMultiItemQuickAdapter<SelectAddClassBean, BaseViewHolder> {
    public AddClassAdapter() {
        super(null);
        addItemType(1, R.layout.item_class_profession);
        addItemType(2, R.layout.item_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddClassBean item) {
        // Type 1 rows use item_class_profession and type 2 rows use item_class, so the target view
        // id must follow the row type.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_title, item.getContent().getBrief_name());
        } else {
            helper.setText(R.id.tv_project_name, item.getContent().getBrief_name());
        }
    }
}
