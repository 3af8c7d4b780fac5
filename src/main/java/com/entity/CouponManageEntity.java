/*
 * Models a shop's coupon list: list.coupon_list holds rows with an id, title, amount, received and
 * used counts, and a condition, all as strings. check is the only boolean field, and it starts
 * false on every row. The lists start empty, so a new object yields zero rows rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's coupons of one type (apps/merchantsCoupon/index).
 */
public class CouponManageEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * Empty by default, so a new object has zero coupons rather than a null list.
         */
        private List<CouponListBean> coupon_list = new ArrayList<>();

        public List<CouponListBean> getCoupon_list() { return coupon_list; }
        public void setCoupon_list(List<CouponListBean> coupon_list) { this.coupon_list = coupon_list; }

        public static class CouponListBean {
            private String coupon_id = "";
            private String title = "";
            private String money = "";
            /**
             * receive_num and use_num are counts stored as strings; parse them before comparing or
             * adding them.
             */
            private String receive_num = "";
            private String use_num = "";
            private String condition = "";
            private boolean check;  // ticked in edit mode, set on the client

            public String getCoupon_id() { return coupon_id; }
            public void setCoupon_id(String coupon_id) { this.coupon_id = coupon_id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getReceive_num() { return receive_num; }
            public void setReceive_num(String receive_num) { this.receive_num = receive_num; }
            public String getUse_num() { return use_num; }
            public void setUse_num(String use_num) { this.use_num = use_num; }
            public String getCondition() { return condition; }
            public void setCondition(String condition) { this.condition = condition; }
            /**
             * Plain accessors for the flag; a row's check value lives only on that object.
             */
            public boolean getCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}
