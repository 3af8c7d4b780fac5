/*
 * Models the buyer's order list: list holds order_list, and each OrderListBean row carries one
 * order's ids, company details, status strings and its own product_list. Its products reuse
 * BaseOrderProductBean and add goodid. Every nested object and list is built at declaration, so a
 * fresh instance yields empty strings and empty lists rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's orders (apps/order/index).
 */
public class OrderEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<OrderListBean> order_list = new ArrayList<>();

        public List<OrderListBean> getOrder_list() { return order_list; }
        public void setOrder_list(List<OrderListBean> order_list) { this.order_list = order_list; }

        public static class OrderListBean {
            private String order_id = "";
            /**
             * state and status are separate strings; nothing here derives one from the other, so
             * each must be set on its own.
             */
            private String state = "";
            private String status = "";
            /**
             * company_id, company_name, company_logo and phone are stored per order, so orders
             * from the same company each hold their own values.
             */
            private String company_id = "";
            private String company_name = "";
            private String company_logo = "";
            private String phone = "";
            private String payment_id = "";
            /**
             * order_bottom is one opaque string; nothing here splits or interprets it.
             */
            private String order_bottom = "";
            /**
             * Each order starts with its own list, distinct from every other order's list.
             */
            private List<ProductListBean> product_list = new ArrayList<>();

            public String getOrder_id() { return order_id; }
            public void setOrder_id(String order_id) { this.order_id = order_id; }
            public String getState() { return state; }
            public void setState(String state) { this.state = state; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getCompany_id() { return company_id; }
            public void setCompany_id(String company_id) { this.company_id = company_id; }
            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getCompany_logo() { return company_logo; }
            public void setCompany_logo(String company_logo) { this.company_logo = company_logo; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getPayment_id() { return payment_id; }
            public void setPayment_id(String payment_id) { this.payment_id = payment_id; }
            public String getOrder_bottom() { return order_bottom; }
            public void setOrder_bottom(String order_bottom) { this.order_bottom = order_bottom; }
            public List<ProductListBean> getProduct_list() { return product_list; }
            public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }

            /**
             * Differs from the product classes in the detail and seller order responses by the
             * extra goodid field; the rest is inherited from BaseOrderProductBean.
             */
            public static class ProductListBean extends BaseOrderProductBean {
                private String goodid = "";

                public String getGoodid() { return goodid; }
                public void setGoodid(String goodid) { this.goodid = goodid; }
            }
        }
    }
}
