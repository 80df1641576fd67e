/*
 * Holds today's order statistics as nested beans. The reply's data holder wraps one statistics
 * object, which carries the day's order total and one row per delivery person. All figures are
 * text and stay null until set. The per-person row type here is a separate class from the one in
 * OrdersStsDays, even though the fields match, so rows from one cannot be put in a list of the
 * other.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to today's order statistics.
 */
public class OrdersStsToday {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The key is spelled orderinfo, in lower case, matching OrdersStsDays.
         */
        private OrderinfoBean orderinfo;

        public OrderinfoBean getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(OrderinfoBean orderinfo) {
            this.orderinfo = orderinfo;
        }

        public static class OrderinfoBean {

            /**
             * The day's total as text; it is not derived from orderArr, and nothing checks the two
             * against each other.
             */
            private String ordersum;
            /**
             * Null until set; the getter returns the stored list itself.
             */
            private List<OrderArrBean> orderArr;

            public String getOrdersum() {
                return ordersum;
            }

            public void setOrdersum(String ordersum) {
                this.ordersum = ordersum;
            }

            public List<OrderArrBean> getOrderArr() {
                return orderArr;
            }

            public void setOrderArr(List<OrderArrBean> orderArr) {
                this.orderArr = orderArr;
            }

            /**
             * One row per delivery person.
             */
            public static class OrderArrBean {

                private String headpic;
                private String reach_user_name;
                /**
                 * Money as text for this person today; parse before adding rows together.
                 */
                private String amount;
                /**
                 * A count as text; Integer.parseInt("4") gives 4, while null makes it throw, so
                 * check first.
                 */
                private String dispatchnum;

                public String getHeadpic() {
                    return headpic;
                }

                public void setHeadpic(String headpic) {
                    this.headpic = headpic;
                }

                public String getReach_user_name() {
                    return reach_user_name;
                }

                public void setReach_user_name(String reach_user_name) {
                    this.reach_user_name = reach_user_name;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getDispatchnum() {
                    return dispatchnum;
                }

                public void setDispatchnum(String dispatchnum) {
                    this.dispatchnum = dispatchnum;
                }
            }
        }
    }
}
