/*
 * Carries the six parts an address-recognition reply yields: region names from province down to
 * county, the street detail, the contact name and the phone number. Any part missing from the
 * reply stays null, so callers that fill form fields should check each one.
 */
package com.zenvotro.ms.bean;

/**
 * Result of BaiduIdentifyAddress/IdentifyAddress: the parts recognised in a pasted address text.
 */
public class AddressBean {
    private String province;
    private String city;
    private String county;
    private String detail;
    private String person;
    private String phonenum;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }
}
