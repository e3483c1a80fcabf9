/*
 * Holds invoice details for one user as ten independent properties: one int classification and
 * nine strings covering title, identifier, company address, phone, bank account, bill, recipient
 * phone, mailbox and user id. No field is checked or formatted here, so empty or malformed values
 * pass through unchanged.
 */
package com.zenvotro.ms.bean;

public class InvoiceInformationBean {

    /**
     * The only numeric field; it reads 0 when never set, which callers cannot tell apart from an
     * explicit 0.
     */
    private int i_classify;
    private String look_up;
    private String identifier;
    private String company_address;
    private String phone;
    private String bank_account;
    private String bill;
    private String recipient_phone;
    private String mailbox;
    /**
     * The user id is text here, so it is matched as a string rather than as a number.
     */
    private String user_id;

    public int getI_classify() {
        return i_classify;
    }

    public void setI_classify(int i_classify) {
        this.i_classify = i_classify;
    }

    public String getLook_up() {
        return look_up;
    }

    public void setLook_up(String look_up) {
        this.look_up = look_up;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
