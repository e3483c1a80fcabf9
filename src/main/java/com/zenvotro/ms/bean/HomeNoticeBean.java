/*
 * Plain data holder for one notice, with a getter and setter per field and no logic or checks.
 * There is no explicit serialVersionUID, so Java computes one from the class shape, and the
 * sending and receiving sides of the extra must use the same class.
 */
package com.zenvotro.ms.bean;

import java.io.Serializable;

/**
 * A notice from Post/query_post_list. It travels to NoticeDetailsActivity as an extra, so it is
 * Serializable. datetime is in unix seconds; read is 1 once the notice was opened.
 */
public class HomeNoticeBean implements Serializable {
    private String post_id;
    private String title;
    /**
     * Kept as long. A millisecond-based API needs the value times 1000; for example, 60 seconds
     * becomes 60000 ms.
     */
    private long datetime;
    private String content;
    /**
     * An int flag rather than a boolean. A fresh or unparsed instance holds 0, so it reads as not
     * yet opened.
     */
    private int read;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
