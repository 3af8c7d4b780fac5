/*
 * Models the home page response: a ListBean carrying an ordered list of sections and one
 * navigation bar. Each section has a type, a title icon and its own list of data items; the
 * navigation bar has a background colour and its own list of items. Every object and list is built
 * at declaration, so chains such as getList().getNavigation().getNavigation_items() are never null
 * on a fresh instance, though every setter accepts null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page sections and top bar (apps/index/index).
 */
public class HomeNewEntity {
    /**
     * Created at declaration so getList() has a value before any setter runs.
     */
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * A List keeps sections in the order they were stored; an empty list means no sections.
         */
        private List<SectionBean> section = new ArrayList<>();
        /**
         * One navigation bar per response, not a list.
         */
        private NavigationBean navigation = new NavigationBean();

        public List<SectionBean> getSection() { return section; }
        public void setSection(List<SectionBean> section) { this.section = section; }
        public NavigationBean getNavigation() { return navigation; }
        public void setNavigation(NavigationBean navigation) { this.navigation = navigation; }

        public static class SectionBean {
            /**
             * section_type is plain text with no checked values; any layout choice based on it
             * happens outside this class.
             */
            private String section_type = "";
            private String section_title_icon = "";
            /**
             * Each section owns its own item list, so items from different sections are never
             * mixed.
             */
            private List<SectionDatasBean> section_datas = new ArrayList<>();

            public String getSection_type() { return section_type; }
            public void setSection_type(String section_type) { this.section_type = section_type; }
            public String getSection_title_icon() { return section_title_icon; }
            public void setSection_title_icon(String section_title_icon) { this.section_title_icon = section_title_icon; }
            public List<SectionDatasBean> getSection_datas() { return section_datas; }
            public void setSection_datas(List<SectionDatasBean> section_datas) { this.section_datas = section_datas; }

            /**
             * One item inside a section; fields a section does not use simply stay as empty
             * strings.
             */
            public static class SectionDatasBean {
                private String data_id = "";
                /**
                 * href_type, href_model and href are independent strings; nothing here checks that
                 * they agree with each other.
                 */
                private String href_type = "";
                private String href_model = "";
                private String href = "";
                private String img = "";
                private String title = "";
                private String sub_title = "";
                /**
                 * Held as text, so a caller turning it into a countdown must parse it, e.g. "3600"
                 * parses to 3600 seconds, one hour, and the empty default needs its own case.
                 */
                private String time = "";  // seconds
                private String radius = "";
                /**
                 * price, distance, favorite_num and sale_num are display strings, not numbers, so
                 * sorting or summing them needs parsing; Integer.parseInt("") on the empty default
                 * throws NumberFormatException.
                 */
                private String price = "";
                private String province_city = "";
                private String distance = "";
                private String favorite_num = "";
                private String sale_num = "";
                /**
                 * A primitive int, so it defaults to 0 rather than null; unlike the strings it has
                 * no empty state to test.
                 */
                private int is_favorited;

                public String getData_id() { return data_id; }
                public void setData_id(String data_id) { this.data_id = data_id; }
                public String getHref_type() { return href_type; }
                public void setHref_type(String href_type) { this.href_type = href_type; }
                public String getHref_model() { return href_model; }
                public void setHref_model(String href_model) { this.href_model = href_model; }
                public String getHref() { return href; }
                public void setHref(String href) { this.href = href; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
                public String getTitle() { return title; }
                public void setTitle(String title) { this.title = title; }
                public String getSub_title() { return sub_title; }
                public void setSub_title(String sub_title) { this.sub_title = sub_title; }
                public String getTime() { return time; }
                public void setTime(String time) { this.time = time; }
                public String getRadius() { return radius; }
                public void setRadius(String radius) { this.radius = radius; }
                public String getPrice() { return price; }
                public void setPrice(String price) { this.price = price; }
                public String getProvince_city() { return province_city; }
                public void setProvince_city(String province_city) { this.province_city = province_city; }
                public String getDistance() { return distance; }
                public void setDistance(String distance) { this.distance = distance; }
                public String getFavorite_num() { return favorite_num; }
                public void setFavorite_num(String favorite_num) { this.favorite_num = favorite_num; }
                public String getSale_num() { return sale_num; }
                public void setSale_num(String sale_num) { this.sale_num = sale_num; }
                public int getIs_favorited() { return is_favorited; }
                public void setIs_favorited(int is_favorited) { this.is_favorited = is_favorited; }
            }
        }

        public static class NavigationBean {
            /**
             * bgcolor is stored as given; it is not parsed or validated here.
             */
            private String bgcolor = "";
            /**
             * Items keep the order in which they were stored; an empty list leaves the bar with no
             * entries.
             */
            private List<NavigationItemsBean> navigation_items = new ArrayList<>();

            public String getBgcolor() { return bgcolor; }
            public void setBgcolor(String bgcolor) { this.bgcolor = bgcolor; }
            public List<NavigationItemsBean> getNavigation_items() { return navigation_items; }
            public void setNavigation_items(List<NavigationItemsBean> navigation_items) { this.navigation_items = navigation_items; }

            /**
             * One navigation entry; icon and sub_icon are separate strings, and remind defaults to
             * empty.
             */
            public static class NavigationItemsBean {
                private String type = "";
                private String href_model = "";
                private String icon = "";
                private String sub_icon = "";
                private String text = "";
                /**
                 * text_color, like bgcolor, is an unvalidated string.
                 */
                private String text_color = "";
                private String remind = "";

                public String getType() { return type; }
                public void setType(String type) { this.type = type; }
                public String getHref_model() { return href_model; }
                public void setHref_model(String href_model) { this.href_model = href_model; }
                public String getIcon() { return icon; }
                public void setIcon(String icon) { this.icon = icon; }
                public String getSub_icon() { return sub_icon; }
                public void setSub_icon(String sub_icon) { this.sub_icon = sub_icon; }
                public String getText() { return text; }
                public void setText(String text) { this.text = text; }
                public String getText_color() { return text_color; }
                public void setText_color(String text_color) { this.text_color = text_color; }
                public String getRemind() { return remind; }
                public void setRemind(String remind) { this.remind = remind; }
            }
        }
    }
}
