/*
 * Models a product detail response: a ListBean groups the product's detail record, carousel
 * images, spec combinations, the separate option lists spec1 and spec2, and recommended products.
 * Each SpecBean row pairs one spec1 value with one spec2 value and gives that pairing its own
 * price, stock and image. Every nested object and list is built at declaration, so a fresh
 * instance reads as empty strings and lists, never null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail (apps/product/detail).
 */
public class ProductDetailEntity {
    /**
     * Created at declaration so getList() is never null before setList runs.
     */
    private ListBean list = new ListBean();

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        private DetailBean detail = new DetailBean();
        /**
         * A plain list of strings kept in insertion order.
         */
        private List<String> carousel = new ArrayList<>();
        /**
         * Each SpecBean carries a spec1 and a spec2 string; finding the row for a chosen pair
         * means scanning this list and matching both fields, since nothing here indexes it.
         */
        private List<SpecBean> spec = new ArrayList<>();
        /**
         * spec1 and spec2 hold option values on their own, apart from the combined rows in spec;
         * nothing here keeps them in step with spec.
         */
        private List<String> spec1 = new ArrayList<>();
        private List<String> spec2 = new ArrayList<>();
        /**
         * Recommended items reuse BaseProductBean through RecommendBean.
         */
        private List<RecommendBean> recommend = new ArrayList<>();

        public DetailBean getDetail() { return detail; }
        public void setDetail(DetailBean detail) { this.detail = detail; }
        public List<String> getCarousel() { return carousel; }
        public void setCarousel(List<String> carousel) { this.carousel = carousel; }
        public List<SpecBean> getSpec() { return spec; }
        public void setSpec(List<SpecBean> spec) { this.spec = spec; }
        public List<String> getSpec1() { return spec1; }
        public void setSpec1(List<String> spec1) { this.spec1 = spec1; }
        public List<String> getSpec2() { return spec2; }
        public void setSpec2(List<String> spec2) { this.spec2 = spec2; }
        public List<RecommendBean> getRecommend() { return recommend; }
        public void setRecommend(List<RecommendBean> recommend) { this.recommend = recommend; }

        public static class DetailBean {
            /**
             * All detail values, including ids, prices, counts and coordinates, are strings
             * defaulting to empty.
             */
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String company_id = "";
            private String company_name = "";
            private String logo = "";
            private String business = "";
            private String address = "";
            /**
             * lat and lng are text; any coordinate use must parse them, e.g.
             * Double.parseDouble("31.23") gives 31.23, while the empty default throws
             * NumberFormatException there.
             */
            private String lat = "";
            private String lng = "";
            private String linkqq = "";
            private String subphone = "";
            /**
             * subphone, service_phone and telephone_num are three independent strings; nothing
             * here picks which one to use.
             */
            private String service_phone = "";
            private String telephone_num = "";
            private String shareurl = "";
            private String share_img = "";
            private String weburl = "";
            /**
             * Held as a string: an equals check against "1" succeeds only for exactly "1", and
             * "01" or the empty default matches none of the listed codes.
             */
            private String activity_status = "";  // "0" normal, "1" time-limited, "4"/"5" web page
            /**
             * price and oprice are separate strings; a discount must be computed by the caller,
             * e.g. parsing "80" and "100" gives 20 off, 20 percent.
             */
            private String price = "";
            private String oprice = "";
            private String num = "";
            private String sale_num = "";
            private String score_member = "";
            /**
             * Text, so a countdown must parse it, e.g. "90" becomes 1 minute 30 seconds; nothing
             * here reduces it as time passes, so elapsed time must be tracked by the caller.
             */
            private String residue_time = "";  // seconds left
            private String give_score = "";
            private String product_comment = "";
            /**
             * Stored as a code string, not a boolean; the empty default is neither listed code.
             */
            private String collect_code = "";  // "40005" collected, "40006" not
            private String show_coupon = "";
            /**
             * content_img is kept in insertion order, separate from carousel; the two lists are
             * never merged here.
             */
            private List<String> content_img = new ArrayList<>();

            public String getProduct_id() { return product_id; }
            public void setProduct_id(String product_id) { this.product_id = product_id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getShort_title() { return short_title; }
            public void setShort_title(String short_title) { this.short_title = short_title; }
            public String getCompany_id() { return company_id; }
            public void setCompany_id(String company_id) { this.company_id = company_id; }
            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getLogo() { return logo; }
            public void setLogo(String logo) { this.logo = logo; }
            public String getBusiness() { return business; }
            public void setBusiness(String business) { this.business = business; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getLat() { return lat; }
            public void setLat(String lat) { this.lat = lat; }
            public String getLng() { return lng; }
            public void setLng(String lng) { this.lng = lng; }
            public String getLinkqq() { return linkqq; }
            public void setLinkqq(String linkqq) { this.linkqq = linkqq; }
            public String getSubphone() { return subphone; }
            public void setSubphone(String subphone) { this.subphone = subphone; }
            public String getService_phone() { return service_phone; }
            public void setService_phone(String service_phone) { this.service_phone = service_phone; }
            public String getTelephone_num() { return telephone_num; }
            public void setTelephone_num(String telephone_num) { this.telephone_num = telephone_num; }
            public String getShareurl() { return shareurl; }
            public void setShareurl(String shareurl) { this.shareurl = shareurl; }
            public String getShare_img() { return share_img; }
            public void setShare_img(String share_img) { this.share_img = share_img; }
            public String getWeburl() { return weburl; }
            public void setWeburl(String weburl) { this.weburl = weburl; }
            public String getActivity_status() { return activity_status; }
            public void setActivity_status(String activity_status) { this.activity_status = activity_status; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getOprice() { return oprice; }
            public void setOprice(String oprice) { this.oprice = oprice; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getSale_num() { return sale_num; }
            public void setSale_num(String sale_num) { this.sale_num = sale_num; }
            public String getScore_member() { return score_member; }
            public void setScore_member(String score_member) { this.score_member = score_member; }
            public String getResidue_time() { return residue_time; }
            public void setResidue_time(String residue_time) { this.residue_time = residue_time; }
            public String getGive_score() { return give_score; }
            public void setGive_score(String give_score) { this.give_score = give_score; }
            public String getProduct_comment() { return product_comment; }
            public void setProduct_comment(String product_comment) { this.product_comment = product_comment; }
            public String getCollect_code() { return collect_code; }
            public void setCollect_code(String collect_code) { this.collect_code = collect_code; }
            public String getShow_coupon() { return show_coupon; }
            public void setShow_coupon(String show_coupon) { this.show_coupon = show_coupon; }
            public List<String> getContent_img() { return content_img; }
            public void setContent_img(List<String> content_img) { this.content_img = content_img; }
        }

        public static class SpecBean {
            /**
             * spec_id is stored per combination row; each row has its own price and stock strings,
             * separate from the product-level price and num in DetailBean.
             */
            private String spec_id = "";
            private String spec1 = "";
            private String spec2 = "";
            private String price = "";
            /**
             * stock is text; zero or empty gets no special treatment here, so any out-of-stock
             * check must parse it, e.g. "0" gives 0.
             */
            private String stock = "";
            private String img = "";

            public String getSpec_id() { return spec_id; }
            public void setSpec_id(String spec_id) { this.spec_id = spec_id; }
            public String getSpec1() { return spec1; }
            public void setSpec1(String spec1) { this.spec1 = spec1; }
            public String getSpec2() { return spec2; }
            public void setSpec2(String spec2) { this.spec2 = spec2; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getStock() { return stock; }
            public void setStock(String stock) { this.stock = stock; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }

        /**
         * Adds nothing; every field comes from BaseProductBean, the same base used by the product
         * list classes in other responses.
         */
        public static class RecommendBean extends BaseProductBean {
        }
    }
}
