/*
 * Holds the business detail reply as a single DataBean. It carries count and amount text for
 * orders overall, for check and for uncheck, plus a list of per-order rows with id, nickname,
 * time, amount and the if_checkout flag. Nothing is parsed or checked here. If the class is read
 * with Gson, as other replies are, a key missing from the reply leaves its field null, the list
 * included, and field names must equal the reply's keys.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the business detail request: totals for the chosen period and one page of its orders.
 */
public class BusinessDetailBean {

    /**
     * Null when the reply carries no data object, so check it before calling any getter on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts and amounts arrive as text and are shown as they come.
     */
    public static class DataBean {

        private String order_count;
        private String order_amount;
        private String check_count;
        private String check_amount;
        private String uncheck_count;
        private String uncheck_amount;
        /**
         * This is one page of rows, and it may be null or empty when the period has no orders.
         * Check both cases before iterating.
         */
        private List<OrderStatisticsListBean> orderStatisticsList;

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getCheck_count() {
            return check_count;
        }

        public void setCheck_count(String check_count) {
            this.check_count = check_count;
        }

        public String getCheck_amount() {
            return check_amount;
        }

        public void setCheck_amount(String check_amount) {
            this.check_amount = check_amount;
        }

        public String getUncheck_count() {
            return uncheck_count;
        }

        public void setUncheck_count(String uncheck_count) {
            this.uncheck_count = uncheck_count;
        }

        public String getUncheck_amount() {
            return uncheck_amount;
        }

        public void setUncheck_amount(String uncheck_amount) {
            this.uncheck_amount = uncheck_amount;
        }

        public List<OrderStatisticsListBean> getOrderStatisticsList() {
            return orderStatisticsList;
        }

        public void setOrderStatisticsList(List<OrderStatisticsListBean> orderStatisticsList) {
            this.orderStatisticsList = orderStatisticsList;
        }

        public static class OrderStatisticsListBean {

            private String order_id;
            private String nickname;
            private String add_time;
            private String order_amount;
            /**
             * "1" means settled.
             */
            private String if_checkout;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            /**
             * Test the flag with "1".equals(getIf_checkout()) so that a null value counts as not
             * settled instead of throwing.
             */
            public String getIf_checkout() {
                return if_checkout;
            }

            public void setIf_checkout(String if_checkout) {
                this.if_checkout = if_checkout;
            }
        }
    }
}
