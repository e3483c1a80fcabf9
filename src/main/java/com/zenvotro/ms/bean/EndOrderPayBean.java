/*
 * Carries the values for finishing an order payment: a trade number, an id, an amount, a subject,
 * a paid value, a target URL and a code, all stored as set with no checks.
 */
package com.zenvotro.ms.bean;

public class EndOrderPayBean {

    private String out_trade_no;
    private String operatin_in_id;
    /**
     * An int, so it holds whole numbers only, up to 2,147,483,647; the unit is not fixed by this
     * class.
     */
    private int tradeAmount;
    private String subject;
    /**
     * An int rather than a boolean, so any number can be stored; it is 0 until the setter runs.
     */
    private int alreday_pay;
    private String to_url;
    private String aliCode;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOperatin_in_id() {
        return operatin_in_id;
    }

    public void setOperatin_in_id(String operatin_in_id) {
        this.operatin_in_id = operatin_in_id;
    }

    public int getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(int tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getAlreday_pay() {
        return alreday_pay;
    }

    public void setAlreday_pay(int alreday_pay) {
        this.alreday_pay = alreday_pay;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public String getAliCode() {
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }
}
