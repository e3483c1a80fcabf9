/*
 * Holds one version notice as four String fields with plain getters and setters.
 */
package com.zenvotro.ms.bean;

public class VersionInformationBean {

    /**
     * Kept as text, so nothing here parses or orders versions; a plain string compare would put
     * 1.10 before 1.9.
     */
    private String up_version;
    private String up_title;
    private String up_msg;
    private String up_created;

    public String getUp_version() {
        return up_version;
    }

    public void setUp_version(String up_version) {
        this.up_version = up_version;
    }

    public String getUp_title() {
        return up_title;
    }

    public void setUp_title(String up_title) {
        this.up_title = up_title;
    }

    public String getUp_msg() {
        return up_msg;
    }

    public void setUp_msg(String up_msg) {
        this.up_msg = up_msg;
    }

    public String getUp_created() {
        return up_created;
    }

    public void setUp_created(String up_created) {
        this.up_created = up_created;
    }
}
