/*
 * Holds the same six fields, with the same types and accessors, as AddClassBean, each stored as
 * given with no validation; strings are null and ints 0 until their setters run.
 */
package com.zenvotro.ms.bean;

/**
 * This is a separate class with no shared parent, so an AddClassBean cannot be passed where this
 * type is expected; values must be copied field by field.
 */
public class AddInstallBean {
    private String brief_name;
    private String icon;
    private int single_id;
    private int brief_level;
    private int details_level;
    private String mer_key;

    public String getBrief_name() {
        return brief_name;
    }

    public void setBrief_name(String brief_name) {
        this.brief_name = brief_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSingle_id() {
        return single_id;
    }

    public void setSingle_id(int single_id) {
        this.single_id = single_id;
    }

    public int getBrief_level() {
        return brief_level;
    }

    public void setBrief_level(int brief_level) {
        this.brief_level = brief_level;
    }

    public int getDetails_level() {
        return details_level;
    }

    public void setDetails_level(int details_level) {
        this.details_level = details_level;
    }

    public String getMer_key() {
        return mer_key;
    }

    public void setMer_key(String mer_key) {
        this.mer_key = mer_key;
    }
}
