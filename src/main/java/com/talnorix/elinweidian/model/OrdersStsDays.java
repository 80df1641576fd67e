/*
 * Holds order statistics for a span of the last 7 or 30 days as nested beans. The reply's data
 * holder wraps one statistics object, which carries three summary figures, a per-day list and a
 * per-delivery-person list. Every figure is text, so a chart or table built from it must parse
 * each value and handle null. The per-person row type is declared again in OrdersStsToday, and the
 * two types are not interchangeable.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the order statistics of the last 7 or 30 days.
 */
public class OrdersStsDays {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The key is spelled orderinfo, in lower case, unlike the orderInfo lists in the other
         * order replies.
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
             * Summary figures kept as text and never computed here; nothing checks that ordersum
             * matches the per-day counts or that average is their mean.
             */
            private String ordersum;
            private String singledaymax;
            private String average;
            /**
             * One entry per day, oldest first: 7 or 30 of them.
             */
            private List<EverydayArrBean> everydayArr;
            /**
             * One row per delivery person for the whole span; the list may be null when the reply
             * leaves it out.
             */
            private List<OrderArrBean> orderArr;

            public String getOrdersum() {
                return ordersum;
            }

            public void setOrdersum(String ordersum) {
                this.ordersum = ordersum;
            }

            public String getSingledaymax() {
                return singledaymax;
            }

            public void setSingledaymax(String singledaymax) {
                this.singledaymax = singledaymax;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public List<EverydayArrBean> getEverydayArr() {
                return everydayArr;
            }

            public void setEverydayArr(List<EverydayArrBean> everydayArr) {
                this.everydayArr = everydayArr;
            }

            public List<OrderArrBean> getOrderArr() {
                return orderArr;
            }

            public void setOrderArr(List<OrderArrBean> orderArr) {
                this.orderArr = orderArr;
            }

            public static class EverydayArrBean {

                /**
                 * The day label as given; no date parsing happens here, so order comes from the
                 * list position, not from this text.
                 */
                private String time;
                /**
                 * Number text, e.g. "3".
                 */
                private String everydaynum;

                /**
                 * Parse everydaynum with Integer.parseInt when plotting: "3" gives 3, while null
                 * makes parseInt throw NumberFormatException, so guard for it.
                 */
                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getEverydaynum() {
                    return everydaynum;
                }

                public void setEverydaynum(String everydaynum) {
                    this.everydaynum = everydaynum;
                }
            }

            /**
             * One row per delivery person.
             */
            public static class OrderArrBean {

                /**
                 * A picture reference for the delivery person, stored as given.
                 */
                private String headpic;
                private String reach_user_name;
                /**
                 * Money as text for this person; parse before summing across rows.
                 */
                private String amount;
                /**
                 * A count as text of this person's dispatches in the span.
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
