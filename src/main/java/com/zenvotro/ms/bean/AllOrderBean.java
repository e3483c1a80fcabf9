/*
 * Mutable, serializable record of one order, with fields shaped after the JSON sample in the
 * comment below. It covers order and party ids, status codes, times, money values and address
 * parts, plus three lists for project lines, evaluations and images. The nested ProjectBean and
 * ImageBean hold the project and image entries. It also implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type adapter calls
 * getItemType to pick a row layout; itemType is not a sample key and stays 0 unless setItemType is
 * called.
 */
package com.zenvotro.ms.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Both interfaces add duties: every field must stay serializable for Java serialization, and
 * getItemType must return a value the adapter has a layout registered for.
 */
public class AllOrderBean implements Serializable, MultiItemEntity {
    /**
     * orders_id : 14579
     * customer_id : 57
     * classify : 4
     * goods_id : 86
     * goods_name :
     * price : 186.00
     * remark :
     * remark3 :
     * state : 2
     * owner_status : Y
     * datetime : 1547623951
     * address : 路虎用户
     * phone :
     * ok_time : 0
     * master_id : 24
     * car_brand :
     * car_type :
     * start_time : 1547625600
     * merchant_id : 0
     * pay_status : N
     * complete_time : 0
     * take_time : 0
     * complete_time2 : 0
     * complete_time3 : 0
     * province :
     * city :
     * district :
     * street : null
     * follow_up_time : 1547623951
     * classify2 : 4
     * merchant_price : 123
     * master_status : 1
     * priority : 1
     * cut_line_fee : 0.00
     * state4 : N
     * state5 : N
     * merchant_remark :
     * pop_order_id :
     * install_tut : Y
     * product_order : Y
     * mer_refund_status : 0
     * mer_refund_money : 0.00
     * tais_type_id : 0
     * product_order_src : 1
     * cut_line_time : 0
     * tais_type_is_name :
     * product_order_src_name : 区域管家
     * project_name : 蔚来API物料产品
     * project_id : 0
     * zero_count_time : 0
     * zero_count_time2 : 0
     * pre_cut_line_fee : 0.00
     * state10 : A
     * vehicle_model :
     * lahe : 1
     * like : 0
     * project : [{"project_id":"0","details_name":"蔚来API物料产品","price":"","number":1,"master_show_price":0,"total_price":186}]
     * owner_eval : []
     * image : []
     */

    private String orders_id;
    /**
     * Ids such as customer_id, goods_id, master_id and merchant_id are Strings, so a zero id is
     * stored as the text "0" and an id missing from the data stays null; compare them with equals,
     * not ==.
     */
    private String customer_id;
    private String classify;
    private String goods_id;
    private String goods_name;
    /**
     * price is a float, while the project line's price and mer_refund_money are Strings, so money
     * comes in three forms in one order. The sample 186.00 becomes the float 186.0, but a refund
     * amount such as 0.00 stays as text and needs parsing before arithmetic.
     */
    private float price;
    private String remark;
    private String remark3;
    /**
     * state, owner_status, pay_status and the other state fields are String codes. The sample
     * shows values like 2, Y, N and A, so checks must be string comparisons such as
     * "Y".equals(getOwner_status()).
     */
    private String state;
    private String owner_status;
    /**
     * The time fields are ints except start_time; the sample value 1547623951 fits because an int
     * reaches 2147483647, and several of the time fields are 0 in the sample.
     */
    private int datetime;
    private String address;
    private String phone;
    private int ok_time;
    private String master_id;
    private String car_brand;
    private String car_type;
    /**
     * start_time is the only long among the times, so arithmetic that mixes it with the int times
     * is done in long; the sample's 1547625600 exceeds its datetime 1547623951 by 1649.
     */
    private long start_time;
    private String merchant_id;
    private String pay_status;
    private int complete_time;
    private int take_time;
    private int complete_time2;
    private int complete_time3;
    private String province;
    private String city;
    private String district;
    /**
     * Typed Object, so it accepts whatever value the data carries, null in the sample; callers
     * must check for null and cast before using it as text.
     */
    private Object street;
    /**
     * driver_name, master_phone, master_name, master_address and order_code are not among the
     * sample keys, so when the data omits them they stay null.
     */
    private String driver_name;
    private int follow_up_time;
    private String classify2;
    /**
     * merchant_price is an int while price is a float; the sample pairs a price of 186.00 with a
     * merchant_price of 123, and the class does not relate the two.
     */
    private int merchant_price;
    private String master_status;
    private int priority;
    /**
     * cut_line_fee is a float and pre_cut_line_fee a double, so the same kind of amount is held in
     * two precisions; the sample has both at 0.00.
     */
    private float cut_line_fee;
    private String state4;
    private String state5;
    private String merchant_remark;
    private String pop_order_id;
    private String install_tut;
    private String product_order;
    private String master_phone;
    private int mer_refund_status;
    private String mer_refund_money;
    private int tais_type_id;
    private int product_order_src;
    private int cut_line_time;
    private String tais_type_is_name;
    private String product_order_src_name;
    private String master_name;
    private String master_address;
    private String project_name;
    private String project_id;
    /**
     * zero_count_time is a String while zero_count_time2 is an int, so the two need different
     * handling even though both are 0 in the sample.
     */
    private String zero_count_time;
    private int zero_count_time2;
    private double pre_cut_line_fee;
    private String order_code;
    private String state10;
    private String vehicle_model;
    /**
     * lahe and like are plain ints with sample values 1 and 0; the class gives them no meaning
     * beyond storage.
     */
    private int lahe;
    private int like;
    /**
     * Holds the order's line entries as ProjectBean objects; it is null when the data has no
     * project key, so check for null before iterating.
     */
    private List<ProjectBean> project;
    /**
     * The element type is unbound, so elements come back as Object and must be cast; the sample
     * array is empty.
     */
    private List<?> owner_eval;
    private List<ImageBean> image;
    /**
     * Not filled from the sample keys; it stays 0 until setItemType is called, and 0 is neither of
     * the two values listed beside it.
     */
    private int itemType;//1为普通显示，2为本店产品显示



    public String getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(String orders_id) {
        this.orders_id = orders_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOwner_status() {
        return owner_status;
    }

    public void setOwner_status(String owner_status) {
        this.owner_status = owner_status;
    }

    public int getDatetime() {
        return datetime;
    }

    public void setDatetime(int datetime) {
        this.datetime = datetime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOk_time() {
        return ok_time;
    }

    public void setOk_time(int ok_time) {
        this.ok_time = ok_time;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(int complete_time) {
        this.complete_time = complete_time;
    }

    public int getTake_time() {
        return take_time;
    }

    public void setTake_time(int take_time) {
        this.take_time = take_time;
    }

    public int getComplete_time2() {
        return complete_time2;
    }

    public void setComplete_time2(int complete_time2) {
        this.complete_time2 = complete_time2;
    }

    public int getComplete_time3() {
        return complete_time3;
    }

    public void setComplete_time3(int complete_time3) {
        this.complete_time3 = complete_time3;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public Object getStreet() {
        return street;
    }

    public void setStreet(Object street) {
        this.street = street;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public int getFollow_up_time() {
        return follow_up_time;
    }

    public void setFollow_up_time(int follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getClassify2() {
        return classify2;
    }

    public void setClassify2(String classify2) {
        this.classify2 = classify2;
    }

    public int getMerchant_price() {
        return merchant_price;
    }

    public void setMerchant_price(int merchant_price) {
        this.merchant_price = merchant_price;
    }

    public String getMaster_status() {
        return master_status;
    }

    public void setMaster_status(String master_status) {
        this.master_status = master_status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public float getCut_line_fee() {
        return cut_line_fee;
    }

    public void setCut_line_fee(float cut_line_fee) {
        this.cut_line_fee = cut_line_fee;
    }

    public String getState4() {
        return state4;
    }

    public void setState4(String state4) {
        this.state4 = state4;
    }

    public String getState5() {
        return state5;
    }

    public void setState5(String state5) {
        this.state5 = state5;
    }

    public String getMerchant_remark() {
        return merchant_remark;
    }

    public void setMerchant_remark(String merchant_remark) {
        this.merchant_remark = merchant_remark;
    }

    public String getPop_order_id() {
        return pop_order_id;
    }

    public void setPop_order_id(String pop_order_id) {
        this.pop_order_id = pop_order_id;
    }

    public String getInstall_tut() {
        return install_tut;
    }

    public void setInstall_tut(String install_tut) {
        this.install_tut = install_tut;
    }

    public String getProduct_order() {
        return product_order;
    }

    public void setProduct_order(String product_order) {
        this.product_order = product_order;
    }

    public String getMaster_phone() {
        return master_phone;
    }

    public void setMaster_phone(String master_phone) {
        this.master_phone = master_phone;
    }

    public int getMer_refund_status() {
        return mer_refund_status;
    }

    public void setMer_refund_status(int mer_refund_status) {
        this.mer_refund_status = mer_refund_status;
    }

    public String getMer_refund_money() {
        return mer_refund_money;
    }

    public void setMer_refund_money(String mer_refund_money) {
        this.mer_refund_money = mer_refund_money;
    }

    public int getTais_type_id() {
        return tais_type_id;
    }

    public void setTais_type_id(int tais_type_id) {
        this.tais_type_id = tais_type_id;
    }

    public int getProduct_order_src() {
        return product_order_src;
    }

    public void setProduct_order_src(int product_order_src) {
        this.product_order_src = product_order_src;
    }

    public int getCut_line_time() {
        return cut_line_time;
    }

    public void setCut_line_time(int cut_line_time) {
        this.cut_line_time = cut_line_time;
    }

    public String getTais_type_is_name() {
        return tais_type_is_name;
    }

    public void setTais_type_is_name(String tais_type_is_name) {
        this.tais_type_is_name = tais_type_is_name;
    }

    public String getProduct_order_src_name() {
        return product_order_src_name;
    }

    public void setProduct_order_src_name(String product_order_src_name) {
        this.product_order_src_name = product_order_src_name;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getMaster_address() {
        return master_address;
    }

    public void setMaster_address(String master_address) {
        this.master_address = master_address;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getZero_count_time() {
        return zero_count_time;
    }

    public void setZero_count_time(String zero_count_time) {
        this.zero_count_time = zero_count_time;
    }

    public int getZero_count_time2() {
        return zero_count_time2;
    }

    public void setZero_count_time2(int zero_count_time2) {
        this.zero_count_time2 = zero_count_time2;
    }

    public double getPre_cut_line_fee() {
        return pre_cut_line_fee;
    }

    public void setPre_cut_line_fee(double pre_cut_line_fee) {
        this.pre_cut_line_fee = pre_cut_line_fee;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getState10() {
        return state10;
    }

    public void setState10(String state10) {
        this.state10 = state10;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public int getLahe() {
        return lahe;
    }

    public void setLahe(int lahe) {
        this.lahe = lahe;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to that list show up in this bean.
     */
    public List<ProjectBean> getProject() {
        return project;
    }

    public void setProject(List<ProjectBean> project) {
        this.project = project;
    }

    public List<?> getOwner_eval() {
        return owner_eval;
    }

    public void setOwner_eval(List<?> owner_eval) {
        this.owner_eval = owner_eval;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    /**
     * Returns the stored itemType with no mapping, so the value given to setItemType is exactly
     * the key the adapter uses to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * One project line of an order. Its price is a String because it can hold several prices
     * joined in one text, as in the sample 495、150 with number 2, so split it before summing.
     * total_price is a separate int, 186 in the sample, that this class does not compute from
     * price and number.
     */
    public static class ProjectBean implements Serializable {
        /**
         * project_id : 0
         * details_name : 蔚来API物料产品
         * price : 495、150
         * number : 2
         * master_show_price : 0
         * total_price : 186
         */

        private String project_id;
        private String details_name;
        private String price;
        private int number;
        /**
         * master_show_price is an int kept apart from price and total_price; the sample has it at
         * 0 while total_price is 186.
         */
        private int master_show_price;
        private int total_price;

        /**
         * project_id is a String here, while AddProjectBean keeps its project_id as an int, so
         * moving an id between the two needs a parse or conversion.
         */
        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getDetails_name() {
            return details_name;
        }

        public void setDetails_name(String details_name) {
            this.details_name = details_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getMaster_show_price() {
            return master_show_price;
        }

        public void setMaster_show_price(int master_show_price) {
            this.master_show_price = master_show_price;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * One image entry. title appears among the sample keys and img does not, so an entry whose
     * data lacks img has a null img.
     */
    public static class ImageBean implements Serializable {
        /**
         * title : 收车时
         */

        private String img;
        private String title;

        /**
         * Returns the stored string without checking its format; it is null when the data carried
         * no img.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
