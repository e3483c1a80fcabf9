/*
 * Wraps a single int type value.
 */
package com.zenvotro.ms.bean;

public class DialogType {
    /**
     * Has no access modifier, so code in this package can read or write it without going through
     * the accessors.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
