/*
 * Models an order's tracking response: int state, String msg and a DataBean whose orderStatusInfo
 * list holds one OrderStatusInfoBean per recorded operation. Every field of a step is a String,
 * including the time and the numeric status code. The list keeps whatever order it is given,
 * because nothing here sorts or filters it.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

public class OrderTrack {

    private DataBean data;
    private String msg;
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
         * opt_des : 正在通知备货
         * opt_time : 2016-09-04 17:21:59
         * opt_status : 21
         * opt_user_name : 管理员
         */

        private List<OrderStatusInfoBean> orderStatusInfo;

        /**
         * Returns the stored list itself, or null if it was never set, so callers must check
         * before iterating.
         */
        public List<OrderStatusInfoBean> getOrderStatusInfo() {
            return orderStatusInfo;
        }

        public void setOrderStatusInfo(List<OrderStatusInfoBean> orderStatusInfo) {
            this.orderStatusInfo = orderStatusInfo;
        }

        public static class OrderStatusInfoBean {
            /**
             * opt_user_phone and opt_user_id exist on the bean but not in the sample above, so
             * they stay null unless set.
             */
            private String opt_des;
            /**
             * Time is text in the yyyy-MM-dd HH:mm:ss shape shown in the sample; turning it into a
             * date needs a parser with that pattern, such as SimpleDateFormat.
             */
            private String opt_time;
            /**
             * A numeric code held as a String ("21" in the sample); compare it with equals, not
             * ==, since == tests identity for Strings.
             */
            private String opt_status;
            private String opt_user_name;
            private String opt_user_phone;
            private String opt_user_id;

            public String getOpt_des() {
                return opt_des;
            }

            public void setOpt_des(String opt_des) {
                this.opt_des = opt_des;
            }

            public String getOpt_time() {
                return opt_time;
            }

            public void setOpt_time(String opt_time) {
                this.opt_time = opt_time;
            }

            public String getOpt_status() {
                return opt_status;
            }

            public void setOpt_status(String opt_status) {
                this.opt_status = opt_status;
            }

            public String getOpt_user_name() {
                return opt_user_name;
            }

            public void setOpt_user_name(String opt_user_name) {
                this.opt_user_name = opt_user_name;
            }

            public String getOpt_user_phone() {
                return opt_user_phone;
            }

            public void setOpt_user_phone(String opt_user_phone) {
                this.opt_user_phone = opt_user_phone;
            }

            public String getOpt_user_id() {
                return opt_user_id;
            }

            public void setOpt_user_id(String opt_user_id) {
                this.opt_user_id = opt_user_id;
            }
        }
    }
}
