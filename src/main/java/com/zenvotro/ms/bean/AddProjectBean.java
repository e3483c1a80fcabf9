/*
 * Mutable, serializable carrier for one project entry: its ids and tree position, display
 * settings, and several separate pricing groups, all stored as plain ints or strings behind
 * unchecked getter and setter pairs. Nothing in the class links the groups to each other. A caller
 * that fills one pricing group leaves the others at their defaults of 0, false or null, so code
 * reading the bean must know which group applies.
 */
package com.zenvotro.ms.bean;

import java.io.Serializable;

/**
 * Java serialization writes every field, so any new field must itself be serializable or marked
 * transient, or writing an instance fails.
 */
public class AddProjectBean implements Serializable {
    /**
     * All id and level fields are primitive ints, so an id that was never set reads as 0, not
     * null; a reader cannot tell an unset id from an id of 0.
     */
    private int single_id;
    private int project_id;
    private String brief_name;
    private int brief_level;
    private int parent_id;
    private String details_name;
    private String project_name;
    private int details_level;
    private int sort;
    private String remark;
    private int completion;
    private String icon;
    /**
     * from_interval and to_interval are stored independently and the bean never compares them, so
     * any rule that the lower bound stays at or below the upper one must be kept by whoever fills
     * it.
     */
    private int from_interval;
    private int to_interval;
    /**
     * This price and the three reward fields after it form one group; being ints, they hold only
     * whole numbers, so a fractional amount must be scaled or rounded before it is set.
     */
    private int price;//闪电单类型价格1
    private int reward_a;//闪电单工种A积分
    private int reward_b;//闪电单工种B积分
    private int reward_c;//闪电单工种C积分
    /**
     * price2 through price2i share a prefix, but only some of them are prices; the others are
     * counts, times and ids. Their getters are named only by letter, so the field comments here
     * are the only key to what each getPrice2 variant returns.
     */
    private int price2;//标品单价格
    private int price2b;//标品单VIP价格
    private int price2c;//标品单卖页价格
    private int price2d;//标品单库存
    /**
     * Start and end are two unrelated ints here; the bean does not check that the start comes
     * before the end.
     */
    private int price2e;//标品单卖页开始时间
    private int price2f;//标品单卖页结束时间
    private int price2g;//标品单用车ID
    private int price2h;//标品单目录ID
    private int price2i;//标品单累计售出
    private int number;
    /**
     * A boolean field named cost gets the accessor isCost rather than getCost, per JavaBean
     * naming, so reflection or data-binding code sees the property as cost; it is false until set.
     */
    private boolean cost;
    /**
     * show_type, show_type2 and show_type3 are independent int codes that default to 0, which for
     * show_type3 matches its documented default value.
     */
    private int show_type;
    private int show_type2;
    private String tag;
    /**
     * type and connect_id are bare ints that the class accepts at any value, so checking that a
     * type code or id is valid falls to the code that sets them.
     */
    private int type;
    private int connect_id;//活动ID
    /**
     * pay_money, out_service_fee and the two jd_ fields are Strings, unlike the int price fields,
     * so they keep the text they were given and must be parsed before any arithmetic; they are
     * null until set.
     */
    private String pay_money;
    private String jd_skuid;
    private String out_service_fee;
    private String jd_project_name;
    private int show_type3;//展示类型 0.默认 1.震动/打孔
    /**
     * The price3 fields come in six triples of base, imin and imax. The first three triples belong
     * to the retail side, and the three with a 2 in the name repeat them for the administrator
     * side, each with its own values.
     */
    private int price3h_base;//准心尺单价
    /**
     * imin and imax are set independently; nothing here keeps imin at or below imax, or base
     * within any range.
     */
    private int price3h_imin;//准心尺最小库存 零售店
    private int price3h_imax;//准心尺最大库存 零售店
    private int price3b_base;//备胎模式单价
    private int price3b_imin;//备胎模式最小库存 零售店
    private int price3b_imax;//备胎模式最大库存 零售店
    private int price3e_base;//单配件工时单价
    private int price3e_imin;//单配件工时最小库存 零售店
    private int price3e_imax;//单配件工时最大库存 零售店
    /**
     * Each retail triple has a matching administrator triple here with its own storage, so setting
     * a retail value leaves the matching administrator value unchanged.
     */
    private int price3h2_base;//准心尺单价
    private int price3h2_imin;//准心尺最小库存 管理员
    private int price3h2_imax;//准心尺最大库存 管理员
    private int price3b2_base;//备胎模式单价
    private int price3b2_imin;//备胎模式最小库存 管理员
    private int price3b2_imax;//备胎模式最大库存 管理员
    private int price3e2_base;//单配件工时单价
    private int price3e2_imin;//单配件工时最小库存 管理员
    private int price3e2_imax;//单配件工时最大库存 管理员


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCost() {
        return cost;
    }

    public void setCost(boolean cost) {
        this.cost = cost;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSingle_id() {
        return single_id;
    }

    public void setSingle_id(int single_id) {
        this.single_id = single_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getBrief_name() {
        return brief_name;
    }

    public void setBrief_name(String brief_name) {
        this.brief_name = brief_name;
    }

    public int getBrief_level() {
        return brief_level;
    }

    public void setBrief_level(int brief_level) {
        this.brief_level = brief_level;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getDetails_name() {
        return details_name;
    }

    public void setDetails_name(String details_name) {
        this.details_name = details_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getDetails_level() {
        return details_level;
    }

    public void setDetails_level(int details_level) {
        this.details_level = details_level;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFrom_interval() {
        return from_interval;
    }

    public void setFrom_interval(int from_interval) {
        this.from_interval = from_interval;
    }

    public int getTo_interval() {
        return to_interval;
    }

    public void setTo_interval(int to_interval) {
        this.to_interval = to_interval;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * getPrice2 returns the standard-item price alone; the VIP and sale-page prices live in
     * price2b and price2c and are not substituted when price2 is 0.
     */
    public int getPrice2() {
        return price2;
    }

    public void setPrice2(int price2) {
        this.price2 = price2;
    }

    public int getPrice2b() {
        return price2b;
    }

    public void setPrice2b(int price2b) {
        this.price2b = price2b;
    }

    public int getPrice2c() {
        return price2c;
    }

    public void setPrice2c(int price2c) {
        this.price2c = price2c;
    }

    public int getPrice2d() {
        return price2d;
    }

    public void setPrice2d(int price2d) {
        this.price2d = price2d;
    }

    public int getPrice2e() {
        return price2e;
    }

    public void setPrice2e(int price2e) {
        this.price2e = price2e;
    }

    public int getPrice2f() {
        return price2f;
    }

    public void setPrice2f(int price2f) {
        this.price2f = price2f;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getShow_type2() {
        return show_type2;
    }

    public void setShow_type2(int show_type2) {
        this.show_type2 = show_type2;
    }

    public int getPrice2g() {
        return price2g;
    }

    public void setPrice2g(int price2g) {
        this.price2g = price2g;
    }

    public int getPrice2h() {
        return price2h;
    }

    public void setPrice2h(int price2h) {
        this.price2h = price2h;
    }

    public int getPrice2i() {
        return price2i;
    }

    public void setPrice2i(int price2i) {
        this.price2i = price2i;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getReward_a() {
        return reward_a;
    }

    public void setReward_a(int reward_a) {
        this.reward_a = reward_a;
    }

    public int getReward_b() {
        return reward_b;
    }

    public void setReward_b(int reward_b) {
        this.reward_b = reward_b;
    }

    public int getReward_c() {
        return reward_c;
    }

    public void setReward_c(int reward_c) {
        this.reward_c = reward_c;
    }

    public int getConnect_id() {
        return connect_id;
    }

    public void setConnect_id(int connect_id) {
        this.connect_id = connect_id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getJd_skuid() {
        return jd_skuid;
    }

    public void setJd_skuid(String jd_skuid) {
        this.jd_skuid = jd_skuid;
    }

    public String getOut_service_fee() {
        return out_service_fee;
    }

    public void setOut_service_fee(String out_service_fee) {
        this.out_service_fee = out_service_fee;
    }

    public String getJd_project_name() {
        return jd_project_name;
    }

    public void setJd_project_name(String jd_project_name) {
        this.jd_project_name = jd_project_name;
    }

    public int getShow_type3() {
        return show_type3;
    }

    public void setShow_type3(int show_type3) {
        this.show_type3 = show_type3;
    }

    /**
     * Each price3 getter and setter only reads or writes its own field; no accessor derives one
     * price from another or copies values between the retail and administrator sets.
     */
    public int getPrice3h_base() {
        return price3h_base;
    }

    public void setPrice3h_base(int price3h_base) {
        this.price3h_base = price3h_base;
    }

    public int getPrice3h_imin() {
        return price3h_imin;
    }

    public void setPrice3h_imin(int price3h_imin) {
        this.price3h_imin = price3h_imin;
    }

    public int getPrice3h_imax() {
        return price3h_imax;
    }

    public void setPrice3h_imax(int price3h_imax) {
        this.price3h_imax = price3h_imax;
    }

    public int getPrice3b_base() {
        return price3b_base;
    }

    public void setPrice3b_base(int price3b_base) {
        this.price3b_base = price3b_base;
    }

    public int getPrice3b_imin() {
        return price3b_imin;
    }

    public void setPrice3b_imin(int price3b_imin) {
        this.price3b_imin = price3b_imin;
    }

    public int getPrice3b_imax() {
        return price3b_imax;
    }

    public void setPrice3b_imax(int price3b_imax) {
        this.price3b_imax = price3b_imax;
    }

    public int getPrice3e_base() {
        return price3e_base;
    }

    public void setPrice3e_base(int price3e_base) {
        this.price3e_base = price3e_base;
    }

    public int getPrice3e_imin() {
        return price3e_imin;
    }

    public void setPrice3e_imin(int price3e_imin) {
        this.price3e_imin = price3e_imin;
    }

    public int getPrice3e_imax() {
        return price3e_imax;
    }

    public void setPrice3e_imax(int price3e_imax) {
        this.price3e_imax = price3e_imax;
    }

    public int getPrice3h2_base() {
        return price3h2_base;
    }

    public void setPrice3h2_base(int price3h2_base) {
        this.price3h2_base = price3h2_base;
    }

    public int getPrice3h2_imin() {
        return price3h2_imin;
    }

    public void setPrice3h2_imin(int price3h2_imin) {
        this.price3h2_imin = price3h2_imin;
    }

    public int getPrice3h2_imax() {
        return price3h2_imax;
    }

    public void setPrice3h2_imax(int price3h2_imax) {
        this.price3h2_imax = price3h2_imax;
    }

    public int getPrice3b2_base() {
        return price3b2_base;
    }

    public void setPrice3b2_base(int price3b2_base) {
        this.price3b2_base = price3b2_base;
    }

    public int getPrice3b2_imin() {
        return price3b2_imin;
    }

    public void setPrice3b2_imin(int price3b2_imin) {
        this.price3b2_imin = price3b2_imin;
    }

    public int getPrice3b2_imax() {
        return price3b2_imax;
    }

    public void setPrice3b2_imax(int price3b2_imax) {
        this.price3b2_imax = price3b2_imax;
    }

    public int getPrice3e2_base() {
        return price3e2_base;
    }

    public void setPrice3e2_base(int price3e2_base) {
        this.price3e2_base = price3e2_base;
    }

    public int getPrice3e2_imin() {
        return price3e2_imin;
    }

    public void setPrice3e2_imin(int price3e2_imin) {
        this.price3e2_imin = price3e2_imin;
    }

    public int getPrice3e2_imax() {
        return price3e2_imax;
    }

    /**
     * Setters accept any int, including negatives, so a negative price or stock value is stored as
     * is.
     */
    public void setPrice3e2_imax(int price3e2_imax) {
        this.price3e2_imax = price3e2_imax;
    }
}
