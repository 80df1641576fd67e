/*
 * Maps the reply that lists one category's goods: data holds goodsArr, a list whose entries each
 * have an id, name, status, image URL, lowest price, stock, sales count and add time. Every value
 * is text except goods_store, an int stock count, so only the stock can be compared without
 * parsing. The list is reached through getData().getGoodsArr(), with a null check at each step.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the goods of one category.
 */
public class SortListGoods {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goodsArr is null until set, so it needs a null check before iteration.
         */
        private List<GoodsArrBean> goodsArr;

        public List<GoodsArrBean> getGoodsArr() {
            return goodsArr;
        }

        public void setGoodsArr(List<GoodsArrBean> goodsArr) {
            this.goodsArr = goodsArr;
        }

        public static class GoodsArrBean {

            private String goods_id;
            private String goods_name;
            private String goods_status;
            private String goods_url;
            /**
             * low_price is text such as "12.50", so arithmetic needs new BigDecimal(low_price) or
             * a similar parse, which fails on empty or null text.
             */
            private String low_price;
            /**
             * goods_store is an int, so a stock that was never set reads as 0, the same as a real
             * stock of zero.
             */
            private int goods_store;
            /**
             * goods_sales_num is text while goods_store is an int, so sort by sales only after
             * parsing; compared as text, "9" comes after "10".
             */
            private String goods_sales_num;
            private String goods_add_time;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public String getLow_price() {
                return low_price;
            }

            public void setLow_price(String low_price) {
                this.low_price = low_price;
            }

            public int getGoods_store() {
                return goods_store;
            }

            public void setGoods_store(int goods_store) {
                this.goods_store = goods_store;
            }

            public String getGoods_sales_num() {
                return goods_sales_num;
            }

            public void setGoods_sales_num(String goods_sales_num) {
                this.goods_sales_num = goods_sales_num;
            }

            public String getGoods_add_time() {
                return goods_add_time;
            }

            public void setGoods_add_time(String goods_add_time) {
                this.goods_add_time = goods_add_time;
            }
        }
    }
}
