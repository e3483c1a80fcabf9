/*
 * Carries the money figures of one settlement as independent fields with getters and setters. Only
 * all_price is numeric; every other amount, rate and fee is a String, so any sum or comparison
 * needs callers to parse it first. No value here is computed from another, so the class never
 * checks that the parts add up to a total.
 */
package com.zenvotro.ms.bean;

public class SettlementOrderBean {

    /**
     * A double, unlike the String amounts below, so it reads 0.0 when unset while they read null.
     */
    private double all_price;
    private String dis_coupon;   //优惠券折扣
    /**
     * Stored as one raw string; nothing here splits it into separate ids.
     */
    private String orders_id_data;
    private String is_merchant_id;   //自营店或者京东
    private String order_price;
    private String service_fee;    //服务费
    /**
     * Held as text with no format enforced; nothing here applies it to service_fee.
     */
    private String service_fee_rate;       //服务费率
    private String jd_order_serviceItemFee;    //京东服务项金额
    private String cut_line_fee;    //切线费
    /**
     * Set on its own and never recalculated here from order_price, the fees, taxation or
     * dis_coupon.
     */
    private String real_paid;    //实际支付
    /**
     * service_fee_1 and service_fee_2 are kept apart from service_fee; no code here adds them up.
     */
    private String service_fee_1;    //平台提供的服务费
    private String service_fee_2;    //供应商的服务费
    private String taxation;    //税费


    public double getAll_price() {
        return all_price;
    }

    public void setAll_price(double all_price) {
        this.all_price = all_price;
    }

    public String getDis_coupon() {
        //优惠券折扣
        return dis_coupon;
    }

    public void setDis_coupon(String dis_coupon) {
        this.dis_coupon = dis_coupon;
    }

    public String getOrders_id_data() {
        return orders_id_data;
    }

    public void setOrders_id_data(String orders_id_data) {
        this.orders_id_data = orders_id_data;
    }

    public String getIs_merchant_id() {
        return is_merchant_id;
    }

    public void setIs_merchant_id(String is_merchant_id) {
        this.is_merchant_id = is_merchant_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getService_fee_rate() {
        return service_fee_rate;
    }

    public void setService_fee_rate(String service_fee_rate) {
        this.service_fee_rate = service_fee_rate;
    }

    public String getJd_order_serviceItemFee() {
        return jd_order_serviceItemFee;
    }

    public void setJd_order_serviceItemFee(String jd_order_serviceItemFee) {
        this.jd_order_serviceItemFee = jd_order_serviceItemFee;
    }

    public String getCut_line_fee() {
        return cut_line_fee;
    }

    public void setCut_line_fee(String cut_line_fee) {
        this.cut_line_fee = cut_line_fee;
    }

    public String getReal_paid() {
        return real_paid;
    }

    public void setReal_paid(String real_paid) {
        this.real_paid = real_paid;
    }

    public String getService_fee_1() {
        return service_fee_1;
    }

    public void setService_fee_1(String service_fee_1) {
        this.service_fee_1 = service_fee_1;
    }

    public String getService_fee_2() {
        return service_fee_2;
    }

    public void setService_fee_2(String service_fee_2) {
        this.service_fee_2 = service_fee_2;
    }

    public String getTaxation() {
        return taxation;
    }

    public void setTaxation(String taxation) {
        this.taxation = taxation;
    }
}
