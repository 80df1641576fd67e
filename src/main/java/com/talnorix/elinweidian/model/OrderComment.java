/*
 * Holds one page of buyer comments on orders as nested beans. The outer reply wraps a data holder,
 * and that holder wraps a list of comment rows. Each row keeps the order it belongs to, when and
 * by whom it was written, the writer's picture and the comment text, all as plain strings. Nothing
 * here parses or checks a value. Every field stays null until its setter runs, and getCommArr
 * hands back the stored list itself, so edits made through it change this object.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to a page of order comments.
 */
public class OrderComment {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, until setCommArr runs, so callers must check before looping over the
         * rows.
         */
        private List<CommArrBean> commArr;

        public List<CommArrBean> getCommArr() {
            return commArr;
        }

        public void setCommArr(List<CommArrBean> commArr) {
            this.commArr = commArr;
        }

        public static class CommArrBean {

            private String order_id;
            private String order_number;
            /**
             * Kept as text in whatever form the reply gives; no date parsing happens in this
             * class.
             */
            private String comment_time;
            private String headpic;
            private String user_name;
            private String comment_des;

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

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getComment_des() {
                return comment_des;
            }

            public void setComment_des(String comment_des) {
                this.comment_des = comment_des;
            }
        }
    }
}
