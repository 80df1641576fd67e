/*
 * Holds a status response for one discounted item: an int state code, a message string and a
 * nested DataBean with the item's own fields. It is a plain mutable bean with no logic, so each
 * getter returns exactly what its setter last stored, and unset fields stay null for strings and 0
 * for ints.
 */
package com.talnorix.elinweidian.model;

public class SpecialGoodsInfo {

    /**
     * Status code stored as given; nothing here checks it, so callers decide which values count as
     * success.
     */
    private int state;
    private String msg;
    /**
     * Stays null until setData is called, so a caller reading getData() must handle null before
     * reaching any item field.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Item payload. Every field is a String except goods_store, so prices, discount, sales count
     * and limit must be parsed by callers before any arithmetic, and malformed text is only caught
     * at that point.
     */
    public static class DataBean {

        private String goods_name;
        private String goods_sales_num;
        private String discount_price;
        private String limit_num;
        private String bargain_goods_id;
        private String url;
        private int goods_store;
        private String discount;
        /**
         * normal_price_low and normal_price_max form a range as two separate strings; nothing here
         * checks that low is not above max.
         */
        private String normal_price_low;
        private String normal_price_max;
        private String goods_id;
        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_sales_num() {
            return goods_sales_num;
        }

        public void setGoods_sales_num(String goods_sales_num) {
            this.goods_sales_num = goods_sales_num;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getBargain_goods_id() {
            return bargain_goods_id;
        }

        public void setBargain_goods_id(String bargain_goods_id) {
            this.bargain_goods_id = bargain_goods_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Being an int, goods_store reads as 0 when never set, which cannot be told apart from an
         * actual 0.
         */
        public int getGoods_store() {
            return goods_store;
        }

        public void setGoods_store(int goods_store) {
            this.goods_store = goods_store;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getNormal_price_low() {
            return normal_price_low;
        }

        public void setNormal_price_low(String normal_price_low) {
            this.normal_price_low = normal_price_low;
        }

        public String getNormal_price_max() {
            return normal_price_max;
        }

        public void setNormal_price_max(String normal_price_max) {
            this.normal_price_max = normal_price_max;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
