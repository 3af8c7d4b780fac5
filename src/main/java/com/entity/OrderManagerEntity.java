/*
 * Models the seller's order list: list carries order_list plus one reason list shared by every
 * order in the response. Each OrderListBean row holds one order's status strings, company name and
 * phone, money amounts, time and remark, along with its product_list. All nested objects and lists
 * are created at declaration, so a fresh instance gives empty values, never null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's orders (apps/merchantsOrder/index).
 */
public class OrderManagerEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<OrderListBean> order_list = new ArrayList<>();
        /** Reasons the seller may give for closing an order. */
        private List<String> reason = new ArrayList<>();

        public List<OrderListBean> getOrder_list() { return order_list; }
        public void setOrder_list(List<OrderListBean> order_list) { this.order_list = order_list; }
        /**
         * Returns the stored list itself, so adding to it changes this object's reasons.
         */
        public List<String> getReason() { return reason; }
        public void setReason(List<String> reason) { this.reason = reason; }

        public static class OrderListBean {
            private String order_id = "";
            private String state = "";
            private String status = "";
            private String company_name = "";
            private String phone = "";
            /**
             * etime is text as received; comparing or formatting it as a time needs parsing by the
             * caller.
             */
            private String etime = "";
            /**
             * pay_price and freight_price are separate strings and are never summed or compared
             * here; a caller needing a total must parse both, e.g. "10.00" and "2.00" give 12.0.
             */
            private String pay_price = "";
            private String freight_price = "";
            /**
             * Defaults to empty, so an order without a remark reads as an empty string rather than
             * null.
             */
            private String remark = "";
            private String order_bottom = "";
            private List<ProductListBean> product_list = new ArrayList<>();

            public String getOrder_id() { return order_id; }
            public void setOrder_id(String order_id) { this.order_id = order_id; }
            public String getState() { return state; }
            public void setState(String state) { this.state = state; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getEtime() { return etime; }
            public void setEtime(String etime) { this.etime = etime; }
            public String getPay_price() { return pay_price; }
            public void setPay_price(String pay_price) { this.pay_price = pay_price; }
            public String getFreight_price() { return freight_price; }
            public void setFreight_price(String freight_price) { this.freight_price = freight_price; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getOrder_bottom() { return order_bottom; }
            public void setOrder_bottom(String order_bottom) { this.order_bottom = order_bottom; }
            public List<ProductListBean> getProduct_list() { return product_list; }
            public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }

            /**
             * Adds no fields; unlike the buyer's order products it has no goodid, only what
             * BaseOrderProductBean provides.
             */
            public static class ProductListBean extends BaseOrderProductBean {
            }
        }
    }
}
