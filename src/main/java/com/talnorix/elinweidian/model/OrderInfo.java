/*
 * Holds the full details of a single order as nested beans: the reply's data holder wraps one
 * order, and the order wraps its list of goods lines. Alongside the order keys and time, the order
 * carries the buyer's identity, phone, address and map position, the order-placer name, the goods
 * count, the money figures, the pay method and the remarks. Every value except the goods list is a
 * String, so numbers, codes and coordinates must be parsed or compared as text by the caller.
 * Fields stay null until set, and getters return the stored objects themselves rather than copies.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to one order's details; data.orderInfo is a single order.
 */
public class OrderInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {

            private String order_id;
            private String order_number;
            /**
             * Kept as text exactly as received; this class does no date parsing or formatting.
             */
            private String order_time;
            /**
             * Integer text: 1 to send, 2 on the way, 3 done, 4 cancelled, 5 stocking up, 6 waiting
             * for pick-up, 7 picked up, 8 pick-up cancelled.
             */
            private String status;
            /**
             * An id of the buyer's account, separate from buyer_name and buyer_phone, which are
             * the contact details for this order.
             */
            private String user_id;
            private String buyer_name;
            private String buyer_phone;
            private String buyer_address;
            /** 收货地址的位置 */
            private String lat;
            /**
             * Pairs with lat, and both are text, so a caller must parse them to numbers before any
             * map use and must handle null when the reply leaves one out.
             */
            private String lng;
            private String headpic;
            private String place_order_name;
            /**
             * A count as text; it is stored independently of goodsList, and nothing here checks
             * that it matches the list's size or the summed goods_count values.
             */
            private String goods_num;
            /**
             * Money as text; transport_money is a separate field, and this class does not add the
             * two or say whether amount already includes it.
             */
            private String amount;
            private String transport_money;
            /**
             * "1" cash on delivery, "2" WeChat Pay.
             */
            private String pay_method;
            private String remarks;
            /**
             * The goods lines of this order; OrderSearch's goods line extends this nested type, so
             * a field added here also appears in search results.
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
             * Compare as text with the constant first, e.g. "3".equals(getStatus()) is true for a
             * done order and false rather than throwing when status is null.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }

            public void setBuyer_phone(String buyer_phone) {
                this.buyer_phone = buyer_phone;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getBuyer_address() {
                return buyer_address;
            }

            public void setBuyer_address(String buyer_address) {
                this.buyer_address = buyer_address;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getPlace_order_name() {
                return place_order_name;
            }

            public void setPlace_order_name(String place_order_name) {
                this.place_order_name = place_order_name;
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

            /**
             * Test with "2".equals(getPay_method()) for WeChat Pay; a null or unknown value then
             * simply matches neither code.
             */
            public String getPay_method() {
                return pay_method;
            }

            public void setPay_method(String pay_method) {
                this.pay_method = pay_method;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Base type for OrderSearch's goods line, so renaming or removing a member here also
             * changes that class; unlike OrdersHasSend's goods line, it has no goods_type.
             */
            public static class GoodsListBean {

                private String goods_name;
                private String goods_count;
                /**
                 * The normal unit price as text; a caller choosing the price actually charged must
                 * treat discount_price as absent both when it is null and when it is empty.
                 */
                private String goods_price;
                /**
                 * Empty or null when the goods was sold at its normal price.
                 */
                private String discount_price;
                /**
                 * An image reference stored as given; nothing here loads or checks it.
                 */
                private String goods_img;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_count() {
                    return goods_count;
                }

                public void setGoods_count(String goods_count) {
                    this.goods_count = goods_count;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }
            }
        }
    }
}
