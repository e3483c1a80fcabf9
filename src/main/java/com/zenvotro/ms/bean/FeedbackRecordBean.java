/*
 * Models one feedback entry and its reply thread in two levels of the same shape. The top level
 * holds the entry's own text, pictures and time, and the replies each carry an author type, time,
 * text and pictures. Lists stay null when the reply lacks their keys. The picture lists hold URL
 * strings, the form PhotoAdapter displays.
 */
package com.zenvotro.ms.bean;

import java.util.List;

/**
 * One complaint/suggestion from Third.UsersFeedback/YSuserGetFeedbackList, with the platform's
 * replies in feedback. datetime is in unix seconds.
 */
public class FeedbackRecordBean {
    private String feedback_id;
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to Java time APIs, so 90
     * becomes 90000.
     */
    private long datetime;
    private String state;
    private String content;
    /**
     * Image URLs for the entry itself; replies keep theirs in FeedbackBean.image_d under a
     * different key.
     */
    private List<String> image_data;
    /**
     * Replies in the order the server lists them; null, not empty, when the key is absent.
     */
    private List<FeedbackBean> feedback;

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage_data() {
        return image_data;
    }

    public void setImage_data(List<String> image_data) {
        this.image_data = image_data;
    }

    public List<FeedbackBean> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<FeedbackBean> feedback) {
        this.feedback = feedback;
    }

    /**
     * One reply in the thread; an_type names who wrote it.
     */
    public static class FeedbackBean {
        private String an_type;
        private long datetime;
        private String content;
        private List<String> image_d;

        public String getAn_type() {
            return an_type;
        }

        public void setAn_type(String an_type) {
            this.an_type = an_type;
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

        public List<String> getImage_d() {
            return image_d;
        }

        public void setImage_d(List<String> image_d) {
            this.image_d = image_d;
        }
    }
}
