/*
 * Plain holder for one stocked product's image, names, model, count and two recent outbound lines.
 * All fields are Strings with getters and setters and no checks.
 */
package com.zenvotro.ms.bean;

/**
 * A product in stock from MerchantInventory/lists. outbound1/outbound2 are the two latest
 * outbound lines as text (empty when there were none).
 */
public class StockBean {
    /**
     * The server's text as it arrives, or null when the reply omits it.
     */
    private String pic;
    private String brand_name;
    private String product_name;
    private String product_model;
    /**
     * The count is text, not a number, so arithmetic needs parsing first; Integer.parseInt("12")
     * gives 12 but throws on empty or non-digit text.
     */
    private String count;
    /**
     * Test each with isEmpty before showing it, because either or both can be empty.
     */
    private String outbound1;
    private String outbound2;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_model() {
        return product_model;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOutbound1() {
        return outbound1;
    }

    public void setOutbound1(String outbound1) {
        this.outbound1 = outbound1;
    }

    public String getOutbound2() {
        return outbound2;
    }

    public void setOutbound2(String outbound2) {
        this.outbound2 = outbound2;
    }
}
