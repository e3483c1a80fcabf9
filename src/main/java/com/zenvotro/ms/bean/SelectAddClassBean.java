/*
 * Wraps one install class so the multi-item list adapter can choose a row layout from itemType.
 */
package com.zenvotro.ms.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the install class list: type 1 for the "专用项目" entry, type 2 for the others.
 */
public class SelectAddClassBean implements MultiItemEntity {
    /**
     * Left unset it is 0, which matches neither type 1 nor type 2.
     */
    private int itemType;
    private AddClassBean content;

    /**
     * This is what the multi-item adapter reads to choose the row's layout, so set itemType before
     * the row is added.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AddClassBean getContent() {
        return content;
    }

    public void setContent(AddClassBean content) {
        this.content = content;
    }
}
