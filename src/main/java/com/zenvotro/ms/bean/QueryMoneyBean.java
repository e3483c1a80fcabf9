/*
 * Holds an account summary: money and order-count values as strings, a nickname, an unread value,
 * an int inventory, and a nested FreeBean with fee and deposit settings. Each accessor reads or
 * writes one field directly, so totals are never computed from the parts here. Because the amounts
 * are strings, any sum, comparison or formatting requires parsing by the caller, and a null reads
 * back as null.
 */
package com.zenvotro.ms.bean;

public class QueryMoneyBean {

    /**
     * Nested fee settings; it is null until setFree is called, so callers must check it before
     * reading its fields.
     */
    private FreeBean free;
    /**
     * The money values from here down are strings, and the bean keeps the text exactly as given,
     * without rounding or parsing.
     */
    private String total_money;
    private String balance;
    /**
     * A second balance field, set separately from balance; nothing in this class ties the two
     * together.
     */
    private String balance2;
    private String avail_money;
    private String all_order;
    private String mer_all_order;
    private String owner_all_order;
    private String clearing_purse;
    /**
     * The field name starts with a capital letter, but JavaBeans introspection works from the
     * accessors getUnsettled_progress and setUnsettled_progress and names the property
     * unsettled_progress.
     */
    private String Unsettled_progress;
    private String Unsettled_overdue;
    private String can_withdraw;
    private String line_credit;
    private String nickname;
    private String unread_post;
    /**
     * Also capitalized; its accessors expose it as the property completedUnsettledProgress.
     */
    private String CompletedUnsettledProgress;
    /**
     * The only int field; it reads 0 when never set.
     */
    private int inventory;

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getCompletedUnsettledProgress() {
        return CompletedUnsettledProgress;
    }

    public void setCompletedUnsettledProgress(String completedUnsettledProgress) {
        // The parameter name is lowercase, so the bare capitalized name refers to the field and no
        // this. prefix is needed.
        CompletedUnsettledProgress = completedUnsettledProgress;
    }

    public String getUnread_post() {
        return unread_post;
    }

    public void setUnread_post(String unread_post) {
        this.unread_post = unread_post;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance2() {
        return balance2;
    }

    public void setBalance2(String balance2) {
        this.balance2 = balance2;
    }

    public String getAvail_money() {
        return avail_money;
    }

    public void setAvail_money(String avail_money) {
        this.avail_money = avail_money;
    }

    public String getAll_order() {
        return all_order;
    }

    public void setAll_order(String all_order) {
        this.all_order = all_order;
    }

    public String getMer_all_order() {
        return mer_all_order;
    }

    public void setMer_all_order(String mer_all_order) {
        this.mer_all_order = mer_all_order;
    }

    public String getOwner_all_order() {
        return owner_all_order;
    }

    public void setOwner_all_order(String owner_all_order) {
        this.owner_all_order = owner_all_order;
    }

    public String getClearing_purse() {
        return clearing_purse;
    }

    public void setClearing_purse(String clearing_purse) {
        this.clearing_purse = clearing_purse;
    }

    public String getUnsettled_progress() {
        return Unsettled_progress;
    }

    public void setUnsettled_progress(String unsettled_progress) {
        // The parameter differs from the capitalized field name only in its first letter, so the
        // bare name assigns the field without a this. prefix.
        Unsettled_progress = unsettled_progress;
    }

    public String getUnsettled_overdue() {
        return Unsettled_overdue;
    }

    public void setUnsettled_overdue(String unsettled_overdue) {
        Unsettled_overdue = unsettled_overdue;
    }

    public String getCan_withdraw() {
        return can_withdraw;
    }

    public void setCan_withdraw(String can_withdraw) {
        this.can_withdraw = can_withdraw;
    }

    public String getLine_credit() {
        return line_credit;
    }

    public void setLine_credit(String line_credit) {
        this.line_credit = line_credit;
    }

    public FreeBean getFree() {
        return free;
    }

    public void setFree(FreeBean free) {
        this.free = free;
    }

    /**
     * Fee and deposit values for the account, all strings stored unchanged; ma_service_fee_time is
     * text too, so any date handling belongs to callers.
     */
    public static class FreeBean {

        private String ma_deposit_type;
        /**
         * Kept beside ma_service_fee as a separate value; neither is derived from the other.
         */
        private String ma_fav_service_fee;
        private String ma_shop_deposit;
        private String ma_service_fee;
        private String ma_service_fee_time;

        public String getMa_service_fee() {
            return ma_service_fee;
        }

        public void setMa_service_fee(String ma_service_fee) {
            this.ma_service_fee = ma_service_fee;
        }

        public String getMa_service_fee_time() {
            return ma_service_fee_time;
        }

        public void setMa_service_fee_time(String ma_service_fee_time) {
            this.ma_service_fee_time = ma_service_fee_time;
        }

        public String getMa_shop_deposit() {
            return ma_shop_deposit;
        }

        public void setMa_shop_deposit(String ma_shop_deposit) {
            this.ma_shop_deposit = ma_shop_deposit;
        }

        public String getMa_deposit_type() {
            return ma_deposit_type;
        }

        public void setMa_deposit_type(String ma_deposit_type) {
            this.ma_deposit_type = ma_deposit_type;
        }

        public String getMa_fav_service_fee() {
            return ma_fav_service_fee;
        }

        public void setMa_fav_service_fee(String ma_fav_service_fee) {
            this.ma_fav_service_fee = ma_fav_service_fee;
        }
    }
}
