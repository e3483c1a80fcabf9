/*
 * Wraps either a letter heading or one brand so a single multi-item list can mix both kinds of
 * row.
 */
package com.zenvotro.ms.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the car brand list: type 1 is a letter title (title), type 2 a brand (content).
 */
public class SelectCarListBean implements MultiItemEntity {
    /**
     * Left unset it is 0, which matches neither row type.
     */
    private int itemType;
    /**
     * A row built for one type may leave the other field null, so readers should pick the field by
     * getItemType.
     */
    private String title;
    private SelectCarBean content;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectCarBean getContent() {
        return content;
    }

    public void setContent(SelectCarBean content) {
        this.content = content;
    }
}
