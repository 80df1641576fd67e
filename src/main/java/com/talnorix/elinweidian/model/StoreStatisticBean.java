/*
 * Maps the store's trade statistics reply: data holds order_count and order_amount, both as text.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the trade statistics of the store (today by default).
 */
public class StoreStatisticBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both values are text, so sums and comparisons need parsing first, for example new
         * BigDecimal("128.50") for the amount; compared as text, "9" sorts after "10".
         */
        private String order_count;
        private String order_amount;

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
    }
}
