/*
 * Groups the outbound records of one product under its name. Each record is a nested ListDTO
 * holding its time and count as text.
 */
package com.zenvotro.ms.bean;

import java.util.List;

/**
 * Outbound records of one product (name) from MerchantInventory/outboundRecords, one ListDTO per
 * outbound: its time and count as text.
 */
public class StockRecordDateBean {
    private String name;
    /**
     * Null rather than empty when the reply has no list key, so check for null before iterating.
     */
    private List<ListDTO> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static, so it can be created on its own without a StockRecordDateBean instance.
     */
    public static class ListDTO {
        private String time;
        /**
         * Text like the time, so summing counts needs parsing first.
         */
        private String count;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
