/*
 * Holds one series name as text, with a getter and setter and nothing else.
 */
package com.zenvotro.ms.bean;

/**
 * A car series of a brand from car/query_car_type.
 */
public class SelectCarSystemBean {
    private String car_type;

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }
}
