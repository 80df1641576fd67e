/*
 * Holds the orders that match a search as nested beans: the reply's data holder wraps a list of
 * order summaries, and each summary wraps its goods lines. A summary keeps only the keys, time,
 * status, goods count and money figures, with no buyer or pay fields, so a caller needing those
 * must use the full order details. All values are text and stay null until set. The getters return
 * the stored lists themselves.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to an order search.
 */
public class OrderSearch {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; an empty list and a null list are both possible, and callers should
         * handle each before iterating.
         */
        private List<OrderInfoBean> orderInfo;

        public List<OrderInfoBean> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(List<OrderInfoBean> orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {

            private String order_id;
            private String order_number;
            private String order_time;
            /**
             * Order status as integer text.
             */
            private String status;
            private String goods_num;
            private String amount;
            private String transport_money;
            /**
             * The element type is this class's empty subclass of OrderInfo's goods line, so it has
             * the same five fields and accessors and no goods_type. Because generic lists are
             * invariant, a List of this type cannot be passed where a List of OrderInfo's goods
             * line is expected, even though each element can be.
             */
            private List<GoodsListBean> goodsList;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            /**
             * Compare with the constant first, e.g. "3".equals(getStatus()), so a null status
             * yields false instead of an exception.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTransport_money() {
                return transport_money;
            }

            public void setTransport_money(String transport_money) {
                this.transport_money = transport_money;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /** the same goods line as in OrderInfo */
            public static class GoodsListBean extends OrderInfo.DataBean.OrderInfoBean.GoodsListBean {
            }
        }
    }
}
