/*
 * Holds one car-brand entry as five plain fields with getters and setters; nothing is checked or
 * derived, so ints stay 0 and strings null until a setter runs.
 */
package com.zenvotro.ms.bean;

public class SelectCarBean {
    private int q_id;
    private int q_qxb_id;
    private String logo;
    private String car_brand;
    /**
     * Kept exactly as set; no code here trims it, changes its case or sorts by it.
     */
    private String alphabet;

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public int getQ_qxb_id() {
        return q_qxb_id;
    }

    public void setQ_qxb_id(int q_qxb_id) {
        this.q_qxb_id = q_qxb_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }
}
