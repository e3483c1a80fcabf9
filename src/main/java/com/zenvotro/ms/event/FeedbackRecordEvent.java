/*
 * Event carrying one image URL, built in the constructor and read through getImg.
 */
package com.zenvotro.ms.event;

/**
 * URL of an image uploaded for a feedback reply, handed to the open reply dialog.
 */
public class FeedbackRecordEvent {
    String img;

    public FeedbackRecordEvent(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
