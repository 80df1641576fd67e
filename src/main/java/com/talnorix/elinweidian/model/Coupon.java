/*
 * Coupon list reply in which data is a JSON array of DataBean rather than an object. Each row
 * carries coupon_id, limit, money thresholds, start and end time, three counts and the active
 * flag, all as text. Counts and flags must be parsed or compared by the caller; nothing here
 * checks that remain_num fits within all_num.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to a coupon list; data is the list itself.
 */
public class Coupon {

    /**
     * Declared as a List, so a reply with an object under data will not fit this field. CouponInfo
     * uses a single object instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * all_num, remain_num and apply_num are integer text; is_active "1" means the coupon is in
     * force.
     */
    public static class DataBean {

        private String coupon_id;
        private String limit;
        private String order_sum_money;
        private String min_goods_amount;
        /**
         * Both times stay text, and nothing here checks that start_time comes before end_time.
         */
        private String start_time;
        private String end_time;
        /**
         * Parse all_num, remain_num and apply_num with Integer.parseInt, so "100" becomes 100. A
         * null value throws NumberFormatException, so check for null first.
         */
        private String all_num;
        private String remain_num;
        private String apply_num;
        /**
         * Test the flag with "1".equals(getIs_active()) so that a null value counts as not in
         * force instead of throwing.
         */
        private String is_active;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getOrder_sum_money() {
            return order_sum_money;
        }

        public void setOrder_sum_money(String order_sum_money) {
            this.order_sum_money = order_sum_money;
        }

        public String getMin_goods_amount() {
            return min_goods_amount;
        }

        public void setMin_goods_amount(String min_goods_amount) {
            this.min_goods_amount = min_goods_amount;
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

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public String getRemain_num() {
            return remain_num;
        }

        public void setRemain_num(String remain_num) {
            this.remain_num = remain_num;
        }

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }
    }
}
