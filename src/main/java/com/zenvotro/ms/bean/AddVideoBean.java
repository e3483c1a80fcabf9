/*
 * Models a tutorial as an id, a title, a text and a list of image entries, with each image wrapped
 * in PhotoDBean. The accessor names mirror the reply's keys, so renaming them breaks parsing.
 */
package com.zenvotro.ms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An install tutorial from Tutorial/userGetTutorial. It is passed to AddVideoActivity as the
 * "list" extra, so it and its photos are Serializable.
 */
public class AddVideoBean implements Serializable {
    /**
     * Defaults to 0 when the key is absent.
     */
    private int l_id;
    private String l_title;
    private String l_text;
    /**
     * Stays null if the reply has no photo_d key. Serialization needs every element to be
     * Serializable, which PhotoDBean is, and the list's own class as well.
     */
    private List<PhotoDBean> photo_d;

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

    public List<PhotoDBean> getPhoto_d() {
        return photo_d;
    }

    public void setPhoto_d(List<PhotoDBean> photo_d) {
        this.photo_d = photo_d;
    }

    /**
     * Declared static, so it serializes without an enclosing instance.
     */
    public static class PhotoDBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
