/*
 * Models a reply made of an int state, a String msg and a data object whose bargainArr list holds
 * one BargainArrBean per special-price goods entry. The classes carry no annotations and no logic:
 * every member is a private field with a plain getter and setter. A caller reads
 * getData().getBargainArr() and then each bean's values. The bean's String bargain_goods_id and
 * limit_num have the same names that ParamsEditSpecialGoods sends, so their values can be passed
 * straight into that request's setters.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

public class SpecialGoods {

    /**
     * state is a primitive int, so when it is never set it reads 0 and can't be told apart from a
     * real 0.
     */
    private int state;
    /**
     * data and bargainArr stay null until set, so getData().getBargainArr() throws a
     * NullPointerException when data was never filled.
     */
    private DataBean data;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The setter stores the List reference it is given and the getter returns that same
         * reference, so changes made through either side show up in the other.
         */
        private List<BargainArrBean> bargainArr;

        public List<BargainArrBean> getBargainArr() {
            return bargainArr;
        }

        public void setBargainArr(List<BargainArrBean> bargainArr) {
            this.bargainArr = bargainArr;
        }

        public static class BargainArrBean {
            private String bargain_goods_id;
            private String goods_id;
            /**
             * Both price bounds, the discount and the discount price are Strings, so any
             * arithmetic on them, such as comparing discount_price with normal_price_low, needs
             * parsing first.
             */
            private String normal_price_low;
            private String normal_price_max;
            private String discount;
            private String discount_price;
            private String limit_num;
            private String goods_name;
            private String goods_url;
            private String goods_sales_num;
            private String goods_status;
            /**
             * goods_store is the only int among these fields; like state it defaults to 0, while
             * every String field here defaults to null.
             */
            private int goods_store;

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

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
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

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }
    }
}
