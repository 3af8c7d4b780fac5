/*
 * Models one order's detail response as list, then order_detail, then product_list, each level
 * created at declaration so the chain yields an empty product list, not null, on a fresh instance.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One order's products (apps/order/detail).
 */
public class OrderDetailsEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private OrderDetailBean order_detail = new OrderDetailBean();

        public OrderDetailBean getOrder_detail() { return order_detail; }
        public void setOrder_detail(OrderDetailBean order_detail) { this.order_detail = order_detail; }

        public static class OrderDetailBean {
            private List<ProductListBean> product_list = new ArrayList<>();

            public List<ProductListBean> getProduct_list() { return product_list; }
            public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }

            /**
             * Adds nothing of its own; every product field comes from BaseOrderProductBean, so
             * changes there reach this class too.
             */
            public static class ProductListBean extends BaseOrderProductBean {
            }
        }
    }
}
