/*
 * Immutable event carrying the picked province, city, district and district code, all set once in
 * the constructor.
 */
package com.zenvotro.ms.utils;

/**
 * The region picked in CityPickerView, posted on the default EventBus.
 */
public class CityPickerEvent {

    private String province;
    private String city;
    private String district;
    /**
     * Code of the picked district.
     */
    private String code;

    /**
     * There are no setters, so the values stay fixed after construction. Each is whatever string
     * the picker passes, which may include null.
     */
    public CityPickerEvent(String province, String city, String district, String code) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.code = code;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCode() {
        return code;
    }
}
