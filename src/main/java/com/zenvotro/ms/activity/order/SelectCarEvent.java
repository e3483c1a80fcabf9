/*
 * Holds a brand, a series and a year as three strings; nothing checks them, so any of them may be
 * null.
 */
package com.zenvotro.ms.activity.order;

/**
 * Car picked in the brand → series → year screens, sent back to the order form.
 */
public class SelectCarEvent {
    /**
     * Package-private, so classes in this package can read and change these fields directly as
     * well as through the accessors.
     */
    String carBrand;
    String carSystem;
    String carYear;

    public SelectCarEvent(String carBrand, String carSystem, String carYear) {
        this.carBrand = carBrand;
        this.carSystem = carSystem;
        this.carYear = carYear;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSystem() {
        return carSystem;
    }

    public void setCarSystem(String carSystem) {
        this.carSystem = carSystem;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }
}
