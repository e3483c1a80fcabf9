/*
 * Event carrying the unread flag as an int, set in the constructor.
 */
package com.zenvotro.ms.event;

/**
 * Unread chat state polled by the home tab: 1 when there are unread messages, 0 when none.
 */
public class MessageEvent {
    int num;

    public MessageEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
