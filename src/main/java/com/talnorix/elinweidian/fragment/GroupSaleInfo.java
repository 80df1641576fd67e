/*
 * Data holder for the detail reply of one group sale: a single data object carrying the product,
 * its normal price range, the group price and size, the time window, the purchase limit and the
 * packing fee. Every value except goods_store is kept as text, so callers parse numbers and times
 * themselves.
 */
package com.talnorix.elinweidian.fragment;

/**
 * Reply to one group sale's details (GroupSaleInfoActivity).
 */
public class GroupSaleInfo {

    /**
     * Null until it is set; callers reach every detail through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * start_time and end_time are yyyy-MM-dd HH:mm; des is "" when unset; group_limit_num is
     * integer text ("0" for no limit); packing_fee is decimal text ("0.00" for no fee).
     */
    public static class DataBean {

        private String goods_img;
        private String goods_name;
        /**
         * Lower and upper normal price, kept as text next to group_price.
         */
        private String normal_price_low;
        private String normal_price_max;
        private String goods_sales_num;
        /**
         * The only field held as an int; every other field is a String.
         */
        private int goods_store;
        private String group_price;
        private String persion_num;
        /**
         * Because the format in the class comment has fixed width, comparing start_time and
         * end_time as strings orders them by time.
         */
        private String start_time;
        private String end_time;
        private String des;
        private String group_limit_num;
        private String packing_fee;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public String getGoods_sales_num() {
            return goods_sales_num;
        }

        public void setGoods_sales_num(String goods_sales_num) {
            this.goods_sales_num = goods_sales_num;
        }

        public int getGoods_store() {
            return goods_store;
        }

        public void setGoods_store(int goods_store) {
            this.goods_store = goods_store;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getPersion_num() {
            return persion_num;
        }

        public void setPersion_num(String persion_num) {
            this.persion_num = persion_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getGroup_limit_num() {
            return group_limit_num;
        }

        public void setGroup_limit_num(String group_limit_num) {
            this.group_limit_num = group_limit_num;
        }

        public String getPacking_fee() {
            return packing_fee;
        }

        public void setPacking_fee(String packing_fee) {
            this.packing_fee = packing_fee;
        }
    }
}
