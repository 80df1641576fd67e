/*
 * Holds one goods item opened for editing as a tree of plain beans: the outer object wraps a
 * DataBean, which wraps one GoodsInfoBean carrying the item's text fields plus a list of type rows
 * and a list of images. Every member is a bare getter or setter with no logic, so the objects hold
 * exactly what was set and check nothing. Reaching a type row means calling getData(),
 * getGoodsInfo() and getTypeArr() in turn, and any of these can return null if its value was never
 * set.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to one goods item opened for editing.
 */
public class GoodsEdit {

    /**
     * Null until setData is called, so callers must test it before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only payload of DataBean, and null while unset, so getData().getGoodsInfo() can
         * still yield null even when data is present.
         */
        private GoodsInfoBean goodsInfo;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        /**
         * goods_is_reco and goods_status are "1" or "2".
         */
        public static class GoodsInfoBean {

            private String goods_name;
            private String goods_des;
            private String cate_id;
            private String cate_name;
            /**
             * Kept as text, so a check against "1" or "2" must use equals rather than ==; an unset
             * value is null and matches neither.
             */
            private String goods_is_reco;
            private String goods_status;
            /**
             * A goods item without types has one entry whose type_name is null.
             */
            private List<TypeArrBean> typeArr;
            /**
             * Null rather than empty when never set; each ImgsBean pairs an image address with its
             * description text.
             */
            private List<ImgsBean> imgs;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_des() {
                return goods_des;
            }

            public void setGoods_des(String goods_des) {
                this.goods_des = goods_des;
            }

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

            public String getGoods_is_reco() {
                return goods_is_reco;
            }

            public void setGoods_is_reco(String goods_is_reco) {
                this.goods_is_reco = goods_is_reco;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public List<TypeArrBean> getTypeArr() {
                return typeArr;
            }

            public void setTypeArr(List<TypeArrBean> typeArr) {
                this.typeArr = typeArr;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public void setImgs(List<ImgsBean> imgs) {
                this.imgs = imgs;
            }

            /**
             * type_num and type_price are Strings, so any arithmetic on them has to parse them
             * first, and a null or non-numeric value fails at that parse.
             */
            public static class TypeArrBean {

                private String type_id;
                private String type_name;
                private String type_num;
                private String type_price;
                /**
                 * Not sent by the server: marks the row being edited in the list.
                 */
                private boolean focus;

                public String getType_id() {
                    return type_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getType_num() {
                    return type_num;
                }

                public void setType_num(String type_num) {
                    this.type_num = type_num;
                }

                public String getType_price() {
                    return type_price;
                }

                public void setType_price(String type_price) {
                    this.type_price = type_price;
                }

                public boolean isFocus() {
                    return focus;
                }

                /**
                 * The field is a primitive, so every new row starts out false. Setting one row
                 * true does not clear the others, so a caller that wants a single marked row has
                 * to reset the rest itself.
                 */
                public void setFocus(boolean focus) {
                    this.focus = focus;
                }
            }

            /**
             * Both fields are text and stay null until set.
             */
            public static class ImgsBean {

                private String url;
                private String des;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getDes() {
                    return des;
                }

                public void setDes(String des) {
                    this.des = des;
                }
            }
        }
    }
}
