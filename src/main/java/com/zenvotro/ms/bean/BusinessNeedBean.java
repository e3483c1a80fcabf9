/*
 * Holds one business-need record as seven independent properties, each with a plain getter and
 * setter that does no validation and derives nothing. The type id is a String while the range id,
 * time id and need_hotline_carowner are ints, so unset ints read as 0 and unset strings as null.
 */
package com.zenvotro.ms.bean;

public class BusinessNeedBean {

    /**
     * The service type id is kept as text, unlike the numeric range and time ids, so code
     * comparing ids across these fields must convert one side first.
     */
    private String need_service_type_id;
    private String need_service_type_name;
    private int need_service_range_id;
    private String need_service_range_name;
    private int need_service_time_id;
    private String need_service_time_name;
    /**
     * An int with no stated range: the setter stores any value, and a freshly built bean reports
     * 0, which cannot be told apart from an explicit 0.
     */
    private int need_hotline_carowner;

    public String getNeed_service_type_id() {
        return need_service_type_id;
    }

    public void setNeed_service_type_id(String need_service_type_id) {
        this.need_service_type_id = need_service_type_id;
    }

    public String getNeed_service_type_name() {
        return need_service_type_name;
    }

    public void setNeed_service_type_name(String need_service_type_name) {
        this.need_service_type_name = need_service_type_name;
    }

    public int getNeed_service_range_id() {
        return need_service_range_id;
    }

    public void setNeed_service_range_id(int need_service_range_id) {
        this.need_service_range_id = need_service_range_id;
    }

    public String getNeed_service_range_name() {
        return need_service_range_name;
    }

    public void setNeed_service_range_name(String need_service_range_name) {
        this.need_service_range_name = need_service_range_name;
    }

    public int getNeed_service_time_id() {
        return need_service_time_id;
    }

    public void setNeed_service_time_id(int need_service_time_id) {
        this.need_service_time_id = need_service_time_id;
    }

    public String getNeed_service_time_name() {
        return need_service_time_name;
    }

    public void setNeed_service_time_name(String need_service_time_name) {
        this.need_service_time_name = need_service_time_name;
    }

    public int getNeed_hotline_carowner() {
        return need_hotline_carowner;
    }

    public void setNeed_hotline_carowner(int need_hotline_carowner) {
        this.need_hotline_carowner = need_hotline_carowner;
    }
}
