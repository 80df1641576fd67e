/*
 * Holds a message list: DataBean wraps NotiListBean entries, each tying a message id and its text
 * to an order id and a time. The beans are plain accessors.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to a message list of the order kinds.
 */
public class MsgBean {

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
         * Each entry points to an order through order_id, whereas the entries in MsgSaleOut point
         * to a goods item; the two entry types are unrelated classes.
         */
        public static class NotiListBean {

            private String message_id;
            private String order_id;
            private String msg;
            /**
             * Text; no date format is enforced.
             */
            private String add_time;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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
