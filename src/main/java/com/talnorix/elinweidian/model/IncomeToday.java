/*
 * Holds today's income figures: DataBean wraps a ClientinfoBean, which carries a total as text and
 * a list of per-goods sales rows. Every member is a plain accessor with no logic. Because of the
 * nesting, data, clientinfo and salesArr each have to be checked for null before use.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to today's income statistics.
 */
public class IncomeToday {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ClientinfoBean clientinfo;

        public ClientinfoBean getClientinfo() {
            return clientinfo;
        }

        public void setClientinfo(ClientinfoBean clientinfo) {
            this.clientinfo = clientinfo;
        }

        public static class ClientinfoBean {

            /**
             * Text, so it has to be parsed before any sum or comparison.
             */
            private String allsum;
            private List<SalesArrBean> salesArr;

            public String getAllsum() {
                return allsum;
            }

            public void setAllsum(String allsum) {
                this.allsum = allsum;
            }

            public List<SalesArrBean> getSalesArr() {
                return salesArr;
            }

            public void setSalesArr(List<SalesArrBean> salesArr) {
                this.salesArr = salesArr;
            }

            /**
             * Distinct from the SalesArrBean in IncomesDays even though the four fields match, so
             * a list of one cannot be assigned to a field of the other.
             */
            public static class SalesArrBean {

                private String goods_name;
                private String url;
                /**
                 * pri_sum and sum_count are both text; adding them as Strings would concatenate
                 * rather than sum.
                 */
                private String pri_sum;
                private String sum_count;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getPri_sum() {
                    return pri_sum;
                }

                public void setPri_sum(String pri_sum) {
                    this.pri_sum = pri_sum;
                }

                public String getSum_count() {
                    return sum_count;
                }

                public void setSum_count(String sum_count) {
                    this.sum_count = sum_count;
                }
            }
        }
    }
}
