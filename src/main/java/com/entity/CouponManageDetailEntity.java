/*
 * Describes an edit form as data: list.section is a list of row groups, and each SectionBean pairs
 * a label and a hint with a type tag and a list of string values. One bean type therefore covers
 * both text fields and date fields.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon edit form (apps/merchantsCoupon/detail).
 */
public class CouponManageDetailEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<List<SectionBean>> section = new ArrayList<>();  // form rows, the app edits section[0]

        public List<List<SectionBean>> getSection() { return section; }
        public void setSection(List<List<SectionBean>> section) { this.section = section; }

        /**
         * One form field. value is a list even for single-value fields and starts empty, so check
         * its size before calling value.get(0).
         */
        public static class SectionBean {
            private String title = "";
            private String type = "";  // hidden, edit_text or date_time
            private String placeholder = "";
            private List<String> value = new ArrayList<>();  // value[0]; unix seconds for date_time

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getPlaceholder() { return placeholder; }
            public void setPlaceholder(String placeholder) { this.placeholder = placeholder; }
            public List<String> getValue() { return value; }
            public void setValue(List<String> value) { this.value = value; }
        }
    }
}
