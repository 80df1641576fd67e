/*
 * Holds the goods category list: a DataBean wraps a list of GoodsCateArrBean entries, each with an
 * id, a name and a count. The beans only store what is set.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the goods category list.
 */
public class GoodsSort {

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
             * Text here, while GoodsSortNew keeps the same entry with an int id, so the two entry
             * types cannot stand in for each other.
             */
            private String cate_id;
            private String cate_name;
            /**
             * Number of goods in the category.
             */
            private int count;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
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

            /**
             * An int, so an entry whose count was never set reports 0.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
