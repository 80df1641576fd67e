/*
 * Holds one coupon's details as CouponInfo, then DataBean, with the same kind of text fields as a
 * Coupon row. There is no coupon_id, remain_num or min_goods_amount here. data is a single object,
 * unlike the list in Coupon.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to one coupon's details.
 */
public class CouponInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * all_num, is_active and apply_num (coupons used) are integer text; is_active "1" means in
     * force.
     */
    public static class DataBean {

        private String limit;
        private String start_time;
        private String end_time;
        private String order_sum_money;
        private String all_num;
        private String is_active;
        /**
         * Parses like all_num. For example, all_num "50" and apply_num "20" give 20 of 50 coupons
         * used.
         */
        private String apply_num;

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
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

        public String getOrder_sum_money() {
            return order_sum_money;
        }

        public void setOrder_sum_money(String order_sum_money) {
            this.order_sum_money = order_sum_money;
        }

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }
    }
}
