/*
 * Holds one year choice as three data fields plus a selection flag, each with a getter and setter
 * and no other logic.
 */
package com.zenvotro.ms.bean;

public class SelectCarYearBean {
    private String q_car_year;
    private String car_year;
    private int q_parent_id;
    /**
     * The accessors are isSelect() and setSelect(), so JavaBean-style tools name this property
     * select, not isSelect; it defaults to false.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getQ_car_year() {
        return q_car_year;
    }

    public void setQ_car_year(String q_car_year) {
        this.q_car_year = q_car_year;
    }

    public String getCar_year() {
        return car_year;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public int getQ_parent_id() {
        return q_parent_id;
    }

    public void setQ_parent_id(int q_parent_id) {
        this.q_parent_id = q_parent_id;
    }
}
