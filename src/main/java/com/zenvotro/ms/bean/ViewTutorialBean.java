/*
 * Holds one tutorial entry: an int id, a title, a text body and an image string, with getters and
 * setters.
 */
package com.zenvotro.ms.bean;

import java.io.Serializable;

/**
 * Serializable with only int and String fields, so default Java serialization covers the whole
 * object.
 */
public class ViewTutorialBean implements Serializable {

    private int l_id;
    private String l_title;
    private String l_text;
    private String img;

    public int getL_id() {
        return l_id;
    }

    public void setL_id(int l_id) {
        this.l_id = l_id;
    }

    public String getL_title() {
        return l_title;
    }

    public void setL_title(String l_title) {
        this.l_title = l_title;
    }

    public String getL_text() {
        return l_text;
    }

    public void setL_text(String l_text) {
        this.l_text = l_text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
