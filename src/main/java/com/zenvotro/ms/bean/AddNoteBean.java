/*
 * Holds one string mapped from the server key k_remark. The accessor names are what JSON binding
 * matches, so renaming them breaks parsing.
 */
package com.zenvotro.ms.bean;

/**
 * One stock remark from Remark/getRemarkList; picking it copies k_remark into the order note.
 */
public class AddNoteBean {
    private String k_remark;

    public String getK_remark() {
        return k_remark;
    }

    public void setK_remark(String k_remark) {
        this.k_remark = k_remark;
    }
}
