/*
 * Plain holder for one order line (project id, name, quantity, unit price) that is turned into
 * JSON, with no logic of its own.
 */
package com.zenvotro.ms.bean;

/**
 * One project line of a new order, sent as JSON in the "project" field of order/add_one_order.
 * price is the unit price picked for the car class.
 */
public class ProjectJsonBean {
    /**
     * A numeric id, unlike the String ids of the other beans.
     */
    private int project_id;
    private String details_name;
    private int number;
    /**
     * Whole units in an int, with no decimals. Since it is per unit, a line costs number times
     * price; for example, 2 × 150 = 300.
     */
    private int price;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getDetails_name() {
        return details_name;
    }

    public void setDetails_name(String details_name) {
        this.details_name = details_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
