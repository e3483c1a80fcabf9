/*
 * Plain holder for one nearby store's identity, address, badge level, order state and position,
 * plus one client-side selection flag. Every field has a getter and setter and nothing is
 * validated.
 */
package com.zenvotro.ms.bean;

/**
 * A store near the car owner from Auto_Map/merchant_get_master_address. level picks the badges
 * (0..3) and take_orders is 1 while the store accepts orders. select is not sent by the server:
 * it marks the row the user picked in the store list.
 */
public class MapMasterAddressBean {
    private String user_id;
    private String nickname;
    private String serial_numb;
    private String main_item;
    private String address;
    /**
     * Plain int with no range check, so a value outside 0..3 is stored as it arrives.
     */
    private int level;
    /**
     * A reply without this field leaves 0 here, which reads as not taking orders.
     */
    private int take_orders;
    /**
     * A missing coordinate leaves 0.0, which is a real point on the map rather than an absent one,
     * so it cannot be told apart from a true zero.
     */
    private double latitude;
    private double longitude;
    /**
     * Defaults to false, so every freshly parsed list starts with no row picked, and the pick
     * lives only as long as this instance.
     */
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSerial_numb() {
        return serial_numb;
    }

    public void setSerial_numb(String serial_numb) {
        this.serial_numb = serial_numb;
    }

    public String getMain_item() {
        return main_item;
    }

    public void setMain_item(String main_item) {
        this.main_item = main_item;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTake_orders() {
        return take_orders;
    }

    public void setTake_orders(int take_orders) {
        this.take_orders = take_orders;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
