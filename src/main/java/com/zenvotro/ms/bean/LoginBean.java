/*
 * Plain holder for the logged-in merchant's id, name, phone and fallback token, with getters and
 * setters and no checks.
 */
package com.zenvotro.ms.bean;

/**
 * The merchant in the reply of user/login_merchant (data[0]). The token normally comes at the top
 * level of the reply; x_token here is read only when that one is empty.
 */
public class LoginBean {
    private String user_id;
    private String nickname;
    private String phone;
    /**
     * Stays null when the reply carries no x_token, since nothing here sets a default, so the
     * fallback read has to test for null as well as empty.
     */
    private String x_token;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getX_token() {
        return x_token;
    }

    public void setX_token(String x_token) {
        this.x_token = x_token;
    }
}
