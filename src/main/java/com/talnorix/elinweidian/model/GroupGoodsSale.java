/*
 * Holds a list of group-sale goods rows. Here data is the list of DataBean rows itself rather than
 * a wrapper object around a list, so getData() gives the rows directly. Each row is a plain bean
 * of text fields plus one int count.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to a group-sale goods list; data is the list itself.
 */
public class GroupGoodsSale {

    /**
     * Null when unset; an empty list and a null one need separate handling.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * start_time and end_time end in seconds (":ss"), which the list cuts off.
     */
    public static class DataBean {

        private String group_goods_id;
        private String goods_name;
        private String goods_url;
        /**
         * group_price, normal_price_max and discount are all text, so comparing or computing with
         * them requires parsing first.
         */
        private String group_price;
        private String normal_price_max;
        private String discount;
        /**
         * Removing the seconds means dropping the last three characters, so "10:15:30" becomes
         * "10:15"; a value shorter than three characters would make such a substring throw.
         */
        private String start_time;
        private String end_time;
        /**
         * Kept as text while suc_count below is an int, so comparing the two needs a parse first.
         */
        private String persion_num;
        /**
         * Defaults to 0 when unset.
         */
        private int suc_count;

        public String getGroup_goods_id() {
            return group_goods_id;
        }

        public void setGroup_goods_id(String group_goods_id) {
            this.group_goods_id = group_goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getNormal_price_max() {
            return normal_price_max;
        }

        public void setNormal_price_max(String normal_price_max) {
            this.normal_price_max = normal_price_max;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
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

        public String getPersion_num() {
            return persion_num;
        }

        public void setPersion_num(String persion_num) {
            this.persion_num = persion_num;
        }

        public int getSuc_count() {
            return suc_count;
        }

        public void setSuc_count(int suc_count) {
            this.suc_count = suc_count;
        }
    }
}
