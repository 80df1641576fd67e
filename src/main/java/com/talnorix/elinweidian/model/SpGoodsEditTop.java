/*
 * Maps the reply that fills the top of the special-price and group-sale forms: data holds
 * goodsInfo, with the goods name, image URL, lowest and highest normal price, sales count and
 * stock. The prices and the sales count are text and the stock is an int, so only the stock reads
 * as a number without parsing.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the goods shown at the top of the special-price and group-sale forms.
 */
public class SpGoodsEditTop {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goodsInfo is null until set, so check it before reading any field of GoodsInfoBean.
         */
        private GoodsInfoBean goodsInfo;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        /**
         * normal_price_low and normal_price_max are decimal text.
         */
        public static class GoodsInfoBean {

            private String goods_name;
            private String goods_url;
            /**
             * To show a range, join the two texts, so "9.90" and "19.90" give 9.90-19.90.
             * Comparing them needs a numeric parse first, because as text "9.90" sorts after
             * "19.90".
             */
            private String normal_price_low;
            private String normal_price_max;
            private String goods_sales_num;
            /**
             * goods_store reads 0 when it was never set, which looks the same as zero stock.
             */
            private int goods_store;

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

            public String getGoods_sales_num() {
                return goods_sales_num;
            }

            public void setGoods_sales_num(String goods_sales_num) {
                this.goods_sales_num = goods_sales_num;
            }

            public int getGoods_store() {
                return goods_store;
            }

            public void setGoods_store(int goods_store) {
                this.goods_store = goods_store;
            }
        }
    }
}
