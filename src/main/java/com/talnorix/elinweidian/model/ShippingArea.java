/*
 * Maps the delivery area reply as three nested layers: data, then rangeArr, then a community list
 * in which each entry is one place the store delivers to. Code reaches the list by walking
 * getData().getRangeArr().getCommunity(), and any layer may be null if it was never set. Each
 * community entry carries its store_id, the province, city and district it lies in, a first_letter
 * value, and latitude and longitude as text.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the store's delivery area: the communities it delivers to.
 */
public class ShippingArea {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private RangeArrBean rangeArr;

        public RangeArrBean getRangeArr() {
            return rangeArr;
        }

        public void setRangeArr(RangeArrBean rangeArr) {
            this.rangeArr = rangeArr;
        }

        public static class RangeArrBean {

            /**
             * community is null until set, so a loop over it must check for null first.
             */
            private List<CommunityBean> community;

            public List<CommunityBean> getCommunity() {
                return community;
            }

            public void setCommunity(List<CommunityBean> community) {
                this.community = community;
            }

            public static class CommunityBean {

                private String store_id;
                private String province;
                private String city;
                private String district;
                /**
                 * The entry's name field shares the word community with the list in RangeArrBean:
                 * getCommunity() there returns the list, and here it returns one name.
                 */
                private String community;
                /**
                 * first_letter is text kept as sent, and this class does not sort or group by it.
                 */
                private String first_letter;
                /**
                 * latitude and longitude are text, so they must be parsed before use as numbers.
                 * For example, Double.parseDouble("30.5") gives 30.5, while empty text throws
                 * NumberFormatException and null text throws NullPointerException.
                 */
                private String latitude;
                private String longitude;

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public String getCommunity() {
                    return community;
                }

                public void setCommunity(String community) {
                    this.community = community;
                }

                public String getFirst_letter() {
                    return first_letter;
                }

                public void setFirst_letter(String first_letter) {
                    this.first_letter = first_letter;
                }

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }
            }
        }
    }
}
