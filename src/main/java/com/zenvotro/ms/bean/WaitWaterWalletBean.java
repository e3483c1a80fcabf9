/*
 * Plain holder for one unsettled order: completion time, car, driver contact, address, merchant
 * remark and its installed projects as nested ProjectBean rows. There is no logic; totals have to
 * be worked out by whoever reads the rows.
 */
package com.zenvotro.ms.bean;

import java.util.List;

/**
 * An unsettled order from OrderNew/merchnatOpenOrder. datetime is the completion time in unix
 * seconds.
 */
public class WaitWaterWalletBean {
    /**
     * Unix seconds in a long, so it needs times 1000 for millisecond-based APIs.
     */
    private long datetime;
    private String car_type;
    private String driver_name;
    private String phone;
    private String address;
    /**
     * Free text, and null when the reply has no remark.
     */
    private String merchant_remark;
    /**
     * One order can hold several projects. The list is null when the reply omits it, so check
     * before iterating.
     */
    private List<ProjectBean> project;

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMerchant_remark() {
        return merchant_remark;
    }

    public void setMerchant_remark(String merchant_remark) {
        this.merchant_remark = merchant_remark;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    public void setProject(List<ProjectBean> project) {
        this.project = project;
    }

    /**
     * One installed project of the order: name, quantity and unit price.
     */
    public static class ProjectBean {
        /**
         * The project's name as shown.
         */
        private String details_name;
        /**
         * A quantity as an int, defaulting to 0 when the reply omits it.
         */
        private int number;
        /**
         * Text while number is an int, so a line total needs parsing; with BigDecimal, "12.50" × 2
         * = 25.00, and an empty or null price makes parsing fail.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
