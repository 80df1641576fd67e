/*
 * Maps the store location reply: data holds storeLocation, with province, city, district, town and
 * detail address parts, plus lat and lng as decimal text. Code reaches the fields through
 * getData().getStoreLocation(), and each step may be null when it was never set.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the store's address and position.
 */
public class StoreLocation {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StoreLocationBean storeLocation;

        public StoreLocationBean getStoreLocation() {
            return storeLocation;
        }

        public void setStoreLocation(StoreLocationBean storeLocation) {
            this.storeLocation = storeLocation;
        }

        /**
         * lat and lng are decimal text.
         */
        public static class StoreLocationBean {

            /**
             * The address comes in five text parts, joined in the order province, city, district,
             * town, detail. If a part is null and the parts are joined with +, it prints as
             * "null".
             */
            private String province;
            private String city;
            private String district;
            private String town;
            private String detail;
            /**
             * lat and lng must be parsed before use as coordinates: Double.parseDouble("31.23")
             * gives 31.23, but empty or null text throws, so check them first. Here the pair is
             * named lat and lng, unlike latitude and longitude in ShippingArea and PositionEntity,
             * and only PositionEntity holds them as doubles.
             */
            private String lat;
            private String lng;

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

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
