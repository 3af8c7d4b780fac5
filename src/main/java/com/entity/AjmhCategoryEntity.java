/*
 * Two-level category data: list.category holds named parent categories, each with a child list of
 * entries that carry a cid and a name. Parents have only a name and no cid field. Every field
 * starts as an empty string or an empty list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories with their children (apps/product/categoryNew).
 */
public class AjmhCategoryEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() { return category; }
        public void setCategory(List<CategoryBean> category) { this.category = category; }

        public static class CategoryBean {
            private String name = "";
            private List<ChildBean> child = new ArrayList<>();

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<ChildBean> getChild() { return child; }
            public void setChild(List<ChildBean> child) { this.child = child; }

            public static class ChildBean {
                /**
                 * Only the children carry cid, so anything that needs a cid must take it from a
                 * child entry.
                 */
                private String cid = "";
                private String name = "";

                public String getCid() { return cid; }
                public void setCid(String cid) { this.cid = cid; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
