/*
 * Models the saved address list as list.address_list, a list of address rows. Every field starts
 * as an empty string or an empty list, so reading a new or partly filled object does not return
 * null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved addresses (apps/Address/index).
 */
public class AddressEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * Empty by default, so an object without data has zero rows to show.
         */
        private List<AddressListBean> address_list = new ArrayList<>();

        public List<AddressListBean> getAddress_list() { return address_list; }
        public void setAddress_list(List<AddressListBean> address_list) { this.address_list = address_list; }

        public static class AddressListBean {
            private String address_id = "";
            private String name = "";
            private String phone = "";
            private String address = "";
            private String check = "";  // picker state "true"/"false", set on the client

            public String getAddress_id() { return address_id; }
            public void setAddress_id(String address_id) { this.address_id = address_id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getCheck() { return check; }
            /**
             * check is a String, not a boolean, so code reading it has to compare text.
             */
            public void setCheck(String check) { this.check = check; }
        }
    }
}
