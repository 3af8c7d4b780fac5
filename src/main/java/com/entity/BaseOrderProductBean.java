/*
 * Plain holder of six order-line fields, each a string that starts empty. Line types can extend
 * it, as ProductListBean in ConfirmOrderEntity does.
 */
package com.entity;

/**
 * A product line of an order: the fields every order list shares.
 */
public class BaseOrderProductBean {
    private String goodname = "";
    private String spec_info = "";
    /**
     * Price and quantity are stored as text, so any total has to parse them first.
     */
    private String unitprice = "";
    private String nums = "";
    private String gpic = "";
    private String activity_img = "";

    public String getGoodname() { return goodname; }
    public void setGoodname(String goodname) { this.goodname = goodname; }
    public String getSpec_info() { return spec_info; }
    public void setSpec_info(String spec_info) { this.spec_info = spec_info; }
    public String getUnitprice() { return unitprice; }
    public void setUnitprice(String unitprice) { this.unitprice = unitprice; }
    public String getNums() { return nums; }
    public void setNums(String nums) { this.nums = nums; }
    public String getGpic() { return gpic; }
    public void setGpic(String gpic) { this.gpic = gpic; }
    public String getActivity_img() { return activity_img; }
    public void setActivity_img(String activity_img) { this.activity_img = activity_img; }
}
