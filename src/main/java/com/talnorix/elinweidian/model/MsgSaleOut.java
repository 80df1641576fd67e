/*
 * Holds sold-out goods messages: DataBean wraps NotiListBean entries, each with a notice id, a
 * goods id, the message text and a time. The beans are plain accessors.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the sold-out goods messages (message type 4).
 */
public class MsgSaleOut {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NotiListBean> notiList;

        public List<NotiListBean> getNotiList() {
            return notiList;
        }

        public void setNotiList(List<NotiListBean> notiList) {
            this.notiList = notiList;
        }

        /**
         * Shares the simple name NotiListBean with the entry in MsgBean but is a separate nested
         * type, so imports or qualified names must say which one is meant.
         */
        public static class NotiListBean {

            private String goods_noti_id;
            /**
             * Links the notice to a goods item rather than an order; like the other ids here it
             * stays text.
             */
            private String goods_id;
            private String msg;
            private String add_time;

            public String getGoods_noti_id() {
                return goods_noti_id;
            }

            public void setGoods_noti_id(String goods_noti_id) {
                this.goods_noti_id = goods_noti_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
