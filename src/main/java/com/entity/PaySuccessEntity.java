/*
 * Models the products shown after payment as list, then product_list, built at declaration so a
 * fresh instance gives an empty list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Products suggested after a payment (apps/order/paySuccess).
 */
public class PaySuccessEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<ProductListBean> product_list = new ArrayList<>();

        public List<ProductListBean> getProduct_list() { return product_list; }
        public void setProduct_list(List<ProductListBean> product_list) { this.product_list = product_list; }

        /**
         * An empty subclass; all fields come from BaseProductBean, shared with the other product
         * lists that extend it.
         */
        public static class ProductListBean extends BaseProductBean {
        }
    }
}
