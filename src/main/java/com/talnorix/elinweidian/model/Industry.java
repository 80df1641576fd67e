/*
 * Holds the list of industries to choose from: a state code plus a DataBean wrapping
 * IndustryArrBean entries, each with an id and a name. The beans are plain accessors.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the industry list offered when a store is created.
 */
public class Industry {

    /**
     * An int that defaults to 0, while LoginModel keeps its state as text, so this one is tested
     * with == against a number and that one with equals against a String.
     */
    private int state;
    private DataBean data;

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

    public static class DataBean {

        private List<IndustryArrBean> industryArr;

        public List<IndustryArrBean> getIndustryArr() {
            return industryArr;
        }

        public void setIndustryArr(List<IndustryArrBean> industryArr) {
            this.industryArr = industryArr;
        }

        public static class IndustryArrBean {

            /**
             * The id stays a String, so compare it with equals.
             */
            private String industry_id;
            private String industry_name;

            public String getIndustry_id() {
                return industry_id;
            }

            public void setIndustry_id(String industry_id) {
                this.industry_id = industry_id;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public void setIndustry_name(String industry_name) {
                this.industry_name = industry_name;
            }
        }
    }
}
