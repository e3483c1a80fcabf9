/*
 * Plain holder for a merchant store's contacts, company, licensed address, region and registration
 * time. Every field is a String with a getter and setter and no checks, so values arrive and leave
 * exactly as the server sends them.
 */
package com.zenvotro.ms.bean;

/**
 * The merchant's store data from Merchant/InformationOfMerchant.
 */
public class ShopBean {
    private String business_manager;
    /**
     * Phone numbers are text, which keeps leading zeros and a leading plus sign that a numeric
     * type would drop.
     */
    private String business_phone;
    private String financial_manager;
    private String financial_phone;
    private String company;
    private String license_address;
    /**
     * Province, city and district are three separate strings, and nothing checks that they belong
     * together.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Kept as text in the server's format; nothing here parses it.
     */
    private String registration_time;

    public String getBusiness_manager() {
        return business_manager;
    }

    public void setBusiness_manager(String business_manager) {
        this.business_manager = business_manager;
    }

    public String getBusiness_phone() {
        return business_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

    public String getFinancial_manager() {
        return financial_manager;
    }

    public void setFinancial_manager(String financial_manager) {
        this.financial_manager = financial_manager;
    }

    public String getFinancial_phone() {
        return financial_phone;
    }

    public void setFinancial_phone(String financial_phone) {
        this.financial_phone = financial_phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLicense_address() {
        return license_address;
    }

    public void setLicense_address(String license_address) {
        this.license_address = license_address;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }
}
