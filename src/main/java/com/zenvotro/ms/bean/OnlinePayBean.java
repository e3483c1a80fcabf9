/*
 * Collects the inputs for an online payment: pay type, subject, remark, notify URL, a code, an id,
 * an outside trade id, a serial and an amount, all stored and returned unchanged.
 */
package com.zenvotro.ms.bean;

public class OnlinePayBean {

    /**
     * The pay type id is a string here, so comparisons are done by text.
     */
    private String payTypeId;
    private String subject;
    private String remark;
    private String notifyUrl;
    private String aliCode;
    private String operatin_in_id;
    /**
     * Named outTradeId here, while EndOrderPayBean names its trade number out_trade_no, so copying
     * between the two beans must map the field by hand.
     */
    private String outTradeId;
    private String sn;
    /**
     * An int amount, so whole numbers only, up to 2,147,483,647; it defaults to 0, so an unset
     * amount cannot be told from a zero one.
     */
    private int tradeAmount;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOutTradeId() {
        return outTradeId;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public int getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(int tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getAliCode() {
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }

    public String getOperatin_in_id() {
        return operatin_in_id;
    }

    public void setOperatin_in_id(String operatin_in_id) {
        this.operatin_in_id = operatin_in_id;
    }
}
