/*
 * Holds one address in beans nested as list.address_detail, following the response's shape. Every
 * string and bean field starts non-null, so getters return a value unless a setter is given null.
 */
package com.entity;

/**
 * One address for the edit form (apps/Address/add with id).
 */
public class AddressEditEntity {
    /**
     * Built up front, so getList().getAddress_detail() works on a fresh object before any data is
     * set.
     */
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private AddressDetailBean address_detail = new AddressDetailBean();

        public AddressDetailBean getAddress_detail() { return address_detail; }
        public void setAddress_detail(AddressDetailBean address_detail) { this.address_detail = address_detail; }

        /**
         * The form fields of the address; number and type are kept as strings, like the rest.
         */
        public static class AddressDetailBean {
            private String name = "";
            private String phone = "";
            private String address = "";
            private String number = "";
            private String type = "";  // "1" child, "0" adult

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getNumber() { return number; }
            public void setNumber(String number) { this.number = number; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
        }
    }
}
