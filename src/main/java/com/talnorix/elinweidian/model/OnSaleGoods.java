/*
 * Models the list of on-sale goods returned by the server: an envelope with int state, String msg
 * and a DataBean whose goodsArr list holds one GoodsArrBean per product. Each bean only stores
 * values: prices, the sales count and the recommend flag are kept as Strings, while stock and
 * discount type are ints. The nested classes are static, so each can be built independently of
 * OnSaleGoods.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

public class OnSaleGoods {
    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 when never set, as do the int fields of GoodsArrBean.
     */
    private int state;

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
         * Null until set; a caller iterating it must handle both null and an empty list.
         */
        private List<GoodsArrBean> goodsArr;

        public List<GoodsArrBean> getGoodsArr() {
            return goodsArr;
        }

        public void setGoodsArr(List<GoodsArrBean> goodsArr) {
            this.goodsArr = goodsArr;
        }

        /**
         * goods_id and goods_url are declared among the fields here but are not shown in the
         * sample above, so they stay null unless set.
         */
        public static class GoodsArrBean {
            /**
             * goods_name : 王老吉
             * goods_sales_num : 19
             * goods_is_reco : 2
             * goods_store : 88
             * normal_price_low : 200.00
             * normal_price_max : 200.00
             * discount_type : 0
             */

            private String goods_name;
            private String goods_id;
            private String goods_sales_num;
            private String goods_is_reco;
            private String goods_url;
            /**
             * Stock is held as an int (88 in the sample), so unlike goods_sales_num it needs no
             * parsing.
             */
            private int goods_store;
            /**
             * Low and high prices are decimal Strings such as "200.00", and the sample shows both
             * equal. Comparing them needs parsing: new BigDecimal("200.00").compareTo(new
             * BigDecimal("200.00")) returns 0, whereas comparing the strings puts "99.00" after
             * "200.00".
             */
            private String normal_price_low;
            private String normal_price_max;
            /**
             * An int defaulting to 0, the same value the sample shows, so an unset field and an
             * explicit 0 look identical.
             */
            private int discount_type;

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

            public String getGoods_is_reco() {
                return goods_is_reco;
            }

            public void setGoods_is_reco(String goods_is_reco) {
                this.goods_is_reco = goods_is_reco;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public int getGoods_store() {
                return goods_store;
            }

            public void setGoods_store(int goods_store) {
                this.goods_store = goods_store;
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

            public int getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(int discount_type) {
                this.discount_type = discount_type;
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
