/*
 * Pairs a reason's text with a local selection flag that the dialog toggles.
 */
package com.zenvotro.ms.bean;

/**
 * A cancel reason from order/getCancelTypeData. select is not sent by the server: it is the tick
 * shown in the reason dialog.
 */
public class CancelOrderBean {
    private String value;
    /**
     * Starts false for every parsed reason, so the dialog opens with nothing ticked until
     * setSelect is called.
     */
    private boolean select;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
