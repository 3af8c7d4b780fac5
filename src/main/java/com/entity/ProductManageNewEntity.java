/*
 * Models a shop's product list as list, then product_list, where each row holds a product's id,
 * title, comment and sale counts, price and image as strings. Every level is created at
 * declaration, so a fresh instance yields an empty list and empty strings, not null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's products for comment management (apps/merchantsProduct/index).
 */
public class ProductManageNewEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<ProductListBean> product_list = new ArrayList<>();

        public List<ProductListBean> getProduct_list() { return product_list; }
        public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }

        /**
         * Unlike the other product rows it does not extend BaseProductBean; its fields are
         * declared here, so changes to that base do not reach it.
         */
        public static class ProductListBean {
            private String product_id = "";
            private String title = "";
            /**
             * comment_num and sale_num are counts held as text; parse before comparing, since "9"
             * sorts after "10" as strings.
             */
            private String comment_num = "";
            private String sale_num = "";
            private String price = "";
            private String img = "";

            public String getProduct_id() { return product_id; }
            public void setProduct_id(String product_id) { this.product_id = product_id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getComment_num() { return comment_num; }
            public void setComment_num(String comment_num) { this.comment_num = comment_num; }
            public String getSale_num() { return sale_num; }
            public void setSale_num(String sale_num) { this.sale_num = sale_num; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }
    }
}
