/*
 * Bundles notification state: the int fields shock and ring_bell, unread counts for quotations and
 * chat, a chat_redot value, and a list of DataBean entries. Each DataBean carries an order id,
 * related orders, a numeric id and a part name. All values are stored as set, and no count is
 * derived from the list.
 */
package com.zenvotro.ms.bean;

import java.util.List;

public class OrderNotifyBean {

    /**
     * An int rather than a boolean, so any value is accepted; it is 0 when unset.
     */
    private int shock;
    private int ring_bell;
    /**
     * Stored and returned by reference; it is null until set, and an empty list stays empty rather
     * than becoming null.
     */
    private List<DataBean> data;
    /**
     * A counter kept apart from the data list; its value is not computed from the list size.
     */
    private int quotationUnreadNum;
    private int chat_redot;
    private int chat_mesg_unread;

    public int getQuotationUnreadNum() {
        return quotationUnreadNum;
    }

    public void setQuotationUnreadNum(int quotationUnreadNum) {
        this.quotationUnreadNum = quotationUnreadNum;
    }

    public int getChat_redot() {
        return chat_redot;
    }

    public void setChat_redot(int chat_redot) {
        this.chat_redot = chat_redot;
    }

    public int getChat_mesg_unread() {
        return chat_mesg_unread;
    }

    public void setChat_mesg_unread(int chat_mesg_unread) {
        this.chat_mesg_unread = chat_mesg_unread;
    }

    public int getShock() {
        return shock;
    }

    public void setShock(int shock) {
        this.shock = shock;
    }

    public int getRing_bell() {
        return ring_bell;
    }

    public void setRing_bell(int ring_bell) {
        this.ring_bell = ring_bell;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per notified order; po_id is numeric while the order id and related orders are
     * strings.
     */
    public static class DataBean {

        /**
         * Related orders are held in one string rather than a list, so any splitting is left to
         * callers.
         */
        private String po_related_orders;
        private String po_order_id;
        private int po_id;
        private String po_parts_name;

        public int getPo_id() {
            return po_id;
        }

        public void setPo_id(int po_id) {
            this.po_id = po_id;
        }

        public String getPo_related_orders() {
            return po_related_orders;
        }

        public void setPo_related_orders(String po_related_orders) {
            this.po_related_orders = po_related_orders;
        }

        public String getPo_order_id() {
            return po_order_id;
        }

        public void setPo_order_id(String po_order_id) {
            this.po_order_id = po_order_id;
        }

        public String getPo_parts_name() {
            return po_parts_name;
        }

        public void setPo_parts_name(String po_parts_name) {
            this.po_parts_name = po_parts_name;
        }
    }
}
