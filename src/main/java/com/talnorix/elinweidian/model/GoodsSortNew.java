/*
 * Has the same shape as GoodsSort, with a DataBean holding a list of category entries that carry
 * an id, a name and a count, except that the id is an int. The beans store what is set and add no
 * logic.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the category list beside the on-sale and off-sale goods; here cate_id is a number.
 */
public class GoodsSortNew {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsCateArrBean> goodsCateArr;

        public List<GoodsCateArrBean> getGoodsCateArr() {
            return goodsCateArr;
        }

        public void setGoodsCateArr(List<GoodsCateArrBean> goodsCateArr) {
            this.goodsCateArr = goodsCateArr;
        }

        public static class GoodsCateArrBean {

            /**
             * Defaults to 0 when unset, so a 0 id cannot be told apart from a missing one. Moving
             * ids between this class and GoodsSort needs String.valueOf or Integer.parseInt, and
             * the latter throws on non-numeric text.
             */
            private int cate_id;
            private String cate_name;
            /**
             * Defaults to 0 when unset.
             */
            private int count;

            public int getCate_id() {
                return cate_id;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
