/*
 * Maps the store details reply: data holds storeInfo, with nine text fields for the logo, shop
 * name, notice, description, category name, address, contact person, contact phone and weixin_num.
 * The class has no state or message, so success can only be judged by whether data and storeInfo
 * are present. Each field is a String with a plain getter and setter.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the store details page.
 */
public class StoreInfoSecond {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * storeInfo is null until set, so screens must check it before reading any field.
         */
        private StoreInfoBean storeInfo;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        /**
         * notice, des and weixin_num may be null or empty when not set.
         */
        public static class StoreInfoBean {

            private String store_logo;
            private String shop_name;
            /**
             * notice, des and weixin_num may be null or empty, so the check must cover both null
             * and "": notice.length() alone throws on null, and notice != null alone lets ""
             * through.
             */
            private String notice;
            private String des;
            private String cate_name;
            private String address;
            private String store_person;
            /**
             * store_phone is text, so leading zeros and a leading "+" stay exactly as sent.
             */
            private String store_phone;
            private String weixin_num;

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStore_person() {
                return store_person;
            }

            public void setStore_person(String store_person) {
                this.store_person = store_person;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getWeixin_num() {
                return weixin_num;
            }

            public void setWeixin_num(String weixin_num) {
                this.weixin_num = weixin_num;
            }
        }
    }
}
