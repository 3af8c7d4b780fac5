/*
 * Models the order-confirmation response. list holds one OrderListBean per seller, with its
 * product lines, coupons and freight options. It also holds order-wide data: the total price, the
 * blocking flag, payment choices, the points option in radio, and the delivery address id. Every
 * field starts as an empty string, an empty list or a new bean, so a fresh or partly filled object
 * can be read without null checks. Some OrderListBean fields are not filled from the response;
 * they hold values the client computes and stores next to the server ones.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders to confirm, one per company (apps/order/confirm).
 */
public class ConfirmOrderEntity {
    /**
     * Built up front so that getList() never returns null on a new object.
     */
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * One entry per seller group; the total across all of them is order_total_price below.
         */
        private List<OrderListBean> order_list = new ArrayList<>();
        private RadioBean radio = new RadioBean();
        /**
         * Stored as text, so any arithmetic on it needs parsing first.
         */
        private String order_total_price = "";
        private String flag = "";  // non-empty: why the order cannot be submitted
        /**
         * Payment methods to choose from, each with an id and a display title.
         */
        private List<PaymentListBean> payment_list = new ArrayList<>();
        /**
         * Only the address id is modelled here, with no name or street fields.
         */
        private AddressBean address = new AddressBean();

        public List<OrderListBean> getOrder_list() { return order_list; }
        public void setOrder_list(List<OrderListBean> order_list) { this.order_list = order_list; }
        public RadioBean getRadio() { return radio; }
        public void setRadio(RadioBean radio) { this.radio = radio; }
        public String getOrder_total_price() { return order_total_price; }
        public void setOrder_total_price(String order_total_price) { this.order_total_price = order_total_price; }
        public String getFlag() { return flag; }
        public void setFlag(String flag) { this.flag = flag; }
        public List<PaymentListBean> getPayment_list() { return payment_list; }
        public void setPayment_list(List<PaymentListBean> payment_list) { this.payment_list = payment_list; }
        public AddressBean getAddress() { return address; }
        public void setAddress(AddressBean address) { this.address = address; }

        /**
         * One seller group: company details, the group's price and discount as text, an optional
         * buyer message, and lists of product lines, coupons and freight options, followed by the
         * client-held strings.
         */
        public static class OrderListBean {
            private String company_name = "";
            private String company_logo = "";
            private String phone = "";
            private String preferential = "";
            private String company_total_price = "";
            private String buyer_message = "";
            /**
             * Lines of this group, each with the shared order-line fields plus activity_type and
             * subid.
             */
            private List<ProductListBean> product_list = new ArrayList<>();
            /**
             * Coupons in this group, each an id and an amount stored as text.
             */
            private List<CouponListBean> coupon_list = new ArrayList<>();
            /**
             * Freight options in this group, each with an id, a title and a price as text.
             */
            private List<FreightListBean> freight_list = new ArrayList<>();
            private String couponId = "";  // the rest are set on the client
            private String couponName = "";
            private String preferential_item = "";
            private String company_total_price_item = "";
            private String company_price_kd = "";

            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getCompany_logo() { return company_logo; }
            public void setCompany_logo(String company_logo) { this.company_logo = company_logo; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getPreferential() { return preferential; }
            public void setPreferential(String preferential) { this.preferential = preferential; }
            public String getCompany_total_price() { return company_total_price; }
            public void setCompany_total_price(String company_total_price) { this.company_total_price = company_total_price; }
            public String getBuyer_message() { return buyer_message; }
            public void setBuyer_message(String buyer_message) { this.buyer_message = buyer_message; }
            public List<ProductListBean> getProduct_list() { return product_list; }
            public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }
            public List<CouponListBean> getCoupon_list() { return coupon_list; }
            public void setCoupon_list(List<CouponListBean> coupon_list) { this.coupon_list = coupon_list; }
            public List<FreightListBean> getFreight_list() { return freight_list; }
            public void setFreight_list(List<FreightListBean> freight_list) { this.freight_list = freight_list; }
            public String getCouponId() { return couponId; }
            public void setCouponId(String couponId) { this.couponId = couponId; }
            public String getCouponName() { return couponName; }
            public void setCouponName(String couponName) { this.couponName = couponName; }
            public String getPreferential_item() { return preferential_item; }
            public void setPreferential_item(String preferential_item) { this.preferential_item = preferential_item; }
            public String getCompany_total_price_item() { return company_total_price_item; }
            public void setCompany_total_price_item(String company_total_price_item) { this.company_total_price_item = company_total_price_item; }
            public String getCompany_price_kd() { return company_price_kd; }
            public void setCompany_price_kd(String company_price_kd) { this.company_price_kd = company_price_kd; }

            /**
             * Extends the shared order-line fields, so code written for any BaseOrderProductBean
             * also accepts these lines.
             */
            public static class ProductListBean extends BaseOrderProductBean {
                private String activity_type = "";
                private String subid = "";

                public String getActivity_type() { return activity_type; }
                public void setActivity_type(String activity_type) { this.activity_type = activity_type; }
                public String getSubid() { return subid; }
                public void setSubid(String subid) { this.subid = subid; }
            }

            /**
             * An id and money, the coupon amount, both as strings.
             */
            public static class CouponListBean {
                private String coupon_id = "";
                private String money = "";

                public String getCoupon_id() { return coupon_id; }
                public void setCoupon_id(String coupon_id) { this.coupon_id = coupon_id; }
                public String getMoney() { return money; }
                public void setMoney(String money) { this.money = money; }
            }

            /**
             * One freight choice; freight_price is text, so it must be parsed before it is added
             * to a total.
             */
            public static class FreightListBean {
                private String freight_id = "";
                private String freight_title = "";
                private String freight_price = "";

                public String getFreight_id() { return freight_id; }
                public void setFreight_id(String freight_id) { this.freight_id = freight_id; }
                public String getFreight_title() { return freight_title; }
                public void setFreight_title(String freight_title) { this.freight_title = freight_title; }
                public String getFreight_price() { return freight_price; }
                public void setFreight_price(String freight_price) { this.freight_price = freight_price; }
            }
        }

        /**
         * Two string fields for the points option. They sit on ListBean rather than in a seller
         * group, so they apply to the whole order.
         */
        public static class RadioBean {
            private String point_score = "";
            private String price_point = "";

            public String getPoint_score() { return point_score; }
            public void setPoint_score(String point_score) { this.point_score = point_score; }
            public String getPrice_point() { return price_point; }
            public void setPrice_point(String price_point) { this.price_point = price_point; }
        }

        /**
         * A payment choice: payment_id and a display title.
         */
        public static class PaymentListBean {
            private String payment_id = "";
            private String title = "";

            public String getPayment_id() { return payment_id; }
            public void setPayment_id(String payment_id) { this.payment_id = payment_id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }

        /**
         * Wraps only address_id, which stays an empty string until a setter or the response fills
         * it.
         */
        public static class AddressBean {
            private String address_id = "";

            public String getAddress_id() { return address_id; }
            public void setAddress_id(String address_id) { this.address_id = address_id; }
        }
    }
}
