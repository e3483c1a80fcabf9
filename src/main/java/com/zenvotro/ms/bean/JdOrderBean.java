/*
 * Holds one order record with its consignee, region, vendor and status data, plus a list of
 * per-item goods details held in the nested GoodsDataDetailBean. Every accessor reads or writes
 * one field directly, so the bean never derives, validates or combines values. Region data comes
 * as name and id pairs for province, city and county, while the town is stored only as an id.
 * Dates are split by type: add_time, order_date and out_bound_date are strings, while the status
 * times are ints.
 */
package com.zenvotro.ms.bean;

import java.util.List;

public class JdOrderBean {

    /**
     * Kept as text with no parsing, so sorting or comparing by time needs a conversion by the
     * caller.
     */
    private String add_time;
    private String r_remark;
    /**
     * The int record id; it reads 0 until set.
     */
    private int r_id;
    private String order_date;
    private int order_type;
    private String city_name;
    private String vender_id;
    /**
     * Declared as Object, so it may hold a value of any type; callers must check the runtime type
     * before casting, and it is null by default.
     */
    private Object bypassto_id;
    private String town_id;
    private String cons_name;
    private String province_name;
    private String carry_id;
    /**
     * The county name pairs with county_id, but the two are set separately, so nothing here stops
     * them from disagreeing.
     */
    private String county_name;
    private String cons_mobile;
    private String cons_tel;
    private String cons_address;
    private String order_id;
    private String vender_name;
    /**
     * The raw order info is held as one string and is never parsed by this class.
     */
    private String jd_order_rawinfo;
    private Object bypassto_name;
    private String jd_order_status;
    /**
     * Separate from jd_order_status; both are strings set independently, so the bean does not keep
     * them consistent.
     */
    private String ststus;
    /**
     * The int time fields hold values up to 2,147,483,647; the unit is not fixed by this class.
     */
    private int jd_order_status_time;
    private int jd_order_cvc_status_time;
    private String jd_order_cvc_rawinfo;
    /**
     * Unlike jd_order_status, which is a string, this status is an int and defaults to 0.
     */
    private int jd_order_cvc_status;
    private int jd_order_cvc_ipadm;
    private int jd_order_cvc_ftime;
    /**
     * Stored as a string, so checks must compare text rather than test a number or boolean.
     */
    private String is_add;
    /**
     * The fee is held as text, so any arithmetic on it requires parsing by the caller.
     */
    private String jd_order_serviceItemFee;
    private String province_id;
    private String city_id;
    private String out_bound_date;
    private String county_id;
    /**
     * The setter stores the given list reference and the getter returns it as is, so changes made
     * through either show up in the bean; it is null until set.
     */
    private List<GoodsDataDetailBean> goods_data_detail;

    public int getR_id() {
        return r_id;
    }

    public void setR_id(int r_id) {
        this.r_id = r_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getOut_bound_date() {
        return out_bound_date;
    }

    public void setOut_bound_date(String out_bound_date) {
        this.out_bound_date = out_bound_date;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getVender_id() {
        return vender_id;
    }

    public void setVender_id(String vender_id) {
        this.vender_id = vender_id;
    }

    /**
     * Returns the stored Object without conversion, so the caller decides how to interpret it.
     */
    public Object getBypassto_id() {
        return bypassto_id;
    }

    public void setBypassto_id(Object bypassto_id) {
        this.bypassto_id = bypassto_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getCons_name() {
        return cons_name;
    }

    public void setCons_name(String cons_name) {
        this.cons_name = cons_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCarry_id() {
        return carry_id;
    }

    public void setCarry_id(String carry_id) {
        this.carry_id = carry_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getCons_mobile() {
        return cons_mobile;
    }

    public void setCons_mobile(String cons_mobile) {
        this.cons_mobile = cons_mobile;
    }

    public String getCons_tel() {
        return cons_tel;
    }

    public void setCons_tel(String cons_tel) {
        this.cons_tel = cons_tel;
    }

    public String getCons_address() {
        return cons_address;
    }

    public void setCons_address(String cons_address) {
        this.cons_address = cons_address;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getVender_name() {
        return vender_name;
    }

    public void setVender_name(String vender_name) {
        this.vender_name = vender_name;
    }

    public Object getBypassto_name() {
        return bypassto_name;
    }

    public void setBypassto_name(Object bypassto_name) {
        this.bypassto_name = bypassto_name;
    }

    /**
     * Returns the field spelled ststus, which is distinct from jd_order_status; the accessor keeps
     * the same spelling.
     */
    public String getStstus() {
        return ststus;
    }

    public void setStstus(String ststus) {
        this.ststus = ststus;
    }

    public String getJd_order_status() {
        return jd_order_status;
    }

    public void setJd_order_status(String jd_order_status) {
        this.jd_order_status = jd_order_status;
    }

    public int getJd_order_status_time() {
        return jd_order_status_time;
    }

    public void setJd_order_status_time(int jd_order_status_time) {
        this.jd_order_status_time = jd_order_status_time;
    }

    public int getJd_order_cvc_status_time() {
        return jd_order_cvc_status_time;
    }

    public void setJd_order_cvc_status_time(int jd_order_cvc_status_time) {
        this.jd_order_cvc_status_time = jd_order_cvc_status_time;
    }

    public String getJd_order_cvc_rawinfo() {
        return jd_order_cvc_rawinfo;
    }

    public void setJd_order_cvc_rawinfo(String jd_order_cvc_rawinfo) {
        this.jd_order_cvc_rawinfo = jd_order_cvc_rawinfo;
    }

    public int getJd_order_cvc_ftime() {
        return jd_order_cvc_ftime;
    }

    public void setJd_order_cvc_ftime(int jd_order_cvc_ftime) {
        this.jd_order_cvc_ftime = jd_order_cvc_ftime;
    }

    public int getJd_order_cvc_ipadm() {
        return jd_order_cvc_ipadm;
    }

    public void setJd_order_cvc_ipadm(int jd_order_cvc_ipadm) {
        this.jd_order_cvc_ipadm = jd_order_cvc_ipadm;
    }

    public String getJd_order_rawinfo() {
        return jd_order_rawinfo;
    }

    public void setJd_order_rawinfo(String jd_order_rawinfo) {
        this.jd_order_rawinfo = jd_order_rawinfo;
    }

    public String getJd_order_serviceItemFee() {
        return jd_order_serviceItemFee;
    }

    public void setJd_order_serviceItemFee(String jd_order_serviceItemFee) {
        this.jd_order_serviceItemFee = jd_order_serviceItemFee;
    }

    public int getJd_order_cvc_status() {
        return jd_order_cvc_status;
    }

    public void setJd_order_cvc_status(int jd_order_cvc_status) {
        this.jd_order_cvc_status = jd_order_cvc_status;
    }

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getR_remark() {
        return r_remark;
    }

    public void setR_remark(String r_remark) {
        this.r_remark = r_remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<GoodsDataDetailBean> getGoods_data_detail() {
        return goods_data_detail;
    }

    /**
     * Replaces the whole list reference; passing null leaves the bean with no goods details.
     */
    public void setGoods_data_detail(List<GoodsDataDetailBean> goods_data_detail) {
        this.goods_data_detail = goods_data_detail;
    }

    /**
     * One goods line within an order: store, goods, brand, category, service and install values, a
     * count and a list of codes, each field read and written directly.
     */
    public static class GoodsDataDetailBean {

        private int storeId;
        private String storeName;
        /**
         * An int count with no bound check, so zero or negative values are stored as given.
         */
        private int goodCount;
        private String storeFullAddress;
        private String goodBrandName;
        /**
         * The only long id here, so goodId can hold values beyond int range, while storeId,
         * goodBrandId, goodCatId and installId are ints capped at 2,147,483,647.
         */
        private long goodId;
        private String serviceName;
        private int goodBrandId;
        /**
         * Kept as text, unlike the numeric ids beside it.
         */
        private String serviceBillId;
        private String servicerTel;
        private int goodCatId;
        private String goodCatName;
        private int installId;
        private String goodName;
        /**
         * The list reference is stored and returned as is, so the bean and its caller share one
         * list; it is null until set.
         */
        private List<String> verCodeList;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getGoodBrandId() {
            return goodBrandId;
        }

        public void setGoodBrandId(int goodBrandId) {
            this.goodBrandId = goodBrandId;
        }

        public String getGoodCatName() {
            return goodCatName;
        }

        public void setGoodCatName(String goodCatName) {
            this.goodCatName = goodCatName;
        }

        public long getGoodId() {
            return goodId;
        }

        public void setGoodId(long goodId) {
            this.goodId = goodId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceBillId() {
            return serviceBillId;
        }

        public void setServiceBillId(String serviceBillId) {
            this.serviceBillId = serviceBillId;
        }

        public String getServicerTel() {
            return servicerTel;
        }

        public void setServicerTel(String servicerTel) {
            this.servicerTel = servicerTel;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public String getStoreFullAddress() {
            return storeFullAddress;
        }

        public void setStoreFullAddress(String storeFullAddress) {
            this.storeFullAddress = storeFullAddress;
        }

        public String getGoodBrandName() {
            return goodBrandName;
        }

        public void setGoodBrandName(String goodBrandName) {
            this.goodBrandName = goodBrandName;
        }

        public int getInstallId() {
            return installId;
        }

        public void setInstallId(int installId) {
            this.installId = installId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getGoodCatId() {
            return goodCatId;
        }

        public void setGoodCatId(int goodCatId) {
            this.goodCatId = goodCatId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public List<String> getVerCodeList() {
            return verCodeList;
        }

        /**
         * Replaces the whole list reference; passing null clears it.
         */
        public void setVerCodeList(List<String> verCodeList) {
            this.verCodeList = verCodeList;
        }
    }
}
