/*
 * Plain holder of product-card fields, all strings that start empty, for list entries to extend.
 */
package com.entity;

/**
 * A product card: the fields every product list shares.
 */
public class BaseProductBean {
    private String product_id = "";
    private String title = "";
    private String short_title = "";
    private String sale_num = "";
    /**
     * price and sale_num are stored as text and must be parsed before any arithmetic.
     */
    private String price = "";
    private String img = "";

    public String getProduct_id() { return product_id; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getShort_title() { return short_title; }
    public void setShort_title(String short_title) { this.short_title = short_title; }
    public String getSale_num() { return sale_num; }
    public void setSale_num(String sale_num) { this.sale_num = sale_num; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
}
