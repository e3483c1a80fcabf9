/*
 * Plain holder for one sub-account's id, name, phone and last online time, with getters and
 * setters and no checks.
 */
package com.zenvotro.ms.bean;

/**
 * A sub-account from Chat/getSubAccountList. chat_online_lastime is "0" (never online) or unix
 * seconds as text.
 */
public class SubAccountBean {
    private String user_id;
    private String nickname;
    private String phone;
    /**
     * Compare with "0" as text before parsing. Any other value, parsed with Long.parseLong and
     * multiplied by 1000, gives milliseconds; for example, "90" becomes 90000 ms. A null here
     * would make parsing throw.
     */
    private String chat_online_lastime;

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

    public String getChat_online_lastime() {
        return chat_online_lastime;
    }

    public void setChat_online_lastime(String chat_online_lastime) {
        this.chat_online_lastime = chat_online_lastime;
    }
}
