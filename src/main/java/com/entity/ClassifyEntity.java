/*
 * A category tree in which CategoryBean refers to itself through child, so one class describes
 * every level; list.category holds the top level. The type puts no limit on depth; only the data
 * does.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Category tree, up to three levels (apps/product/category).
 */
public class ClassifyEntity {
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * Empty by default, as is each node's child list, so a walk down the tree can loop without
         * null checks.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() { return category; }
        public void setCategory(List<CategoryBean> category) { this.category = category; }

        public static class CategoryBean {
            private String cid = "";
            private String logo = "";
            private String name = "";
            private String parent_id = "";
            private List<CategoryBean> child = new ArrayList<>();  // the same shape one level down

            public String getCid() { return cid; }
            public void setCid(String cid) { this.cid = cid; }
            public String getLogo() { return logo; }
            public void setLogo(String logo) { this.logo = logo; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getParent_id() { return parent_id; }
            public void setParent_id(String parent_id) { this.parent_id = parent_id; }
            public List<CategoryBean> getChild() { return child; }
            public void setChild(List<CategoryBean> child) { this.child = child; }
        }
    }
}
