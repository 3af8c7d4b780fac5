/*
 * Models a coupon-history response as a three-level nest: the outer object holds a ListBean, which
 * holds the coupon_list of CouponListBean rows. Each level is created at declaration, so
 * getList().getCoupon_list() gives an empty list rather than null on a fresh object.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Used or expired coupons (apps/member/couponList).
 */
public class HistoryCouponEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<CouponListBean> coupon_list = new ArrayList<>();

        public List<CouponListBean> getCoupon_list() { return coupon_list; }
        public void setCoupon_list(List<CouponListBean> coupon_list) { this.coupon_list = coupon_list; }

        public static class CouponListBean {
            private String title = "";
            /**
             * money and condition are kept as display text, not numbers; any arithmetic on them
             * needs parsing and must cope with the empty default.
             */
            private String money = "";
            private String condition = "";
            private String time = "";

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getCondition() { return condition; }
            public void setCondition(String condition) { this.condition = condition; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
