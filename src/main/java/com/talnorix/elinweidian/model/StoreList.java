/*
 * Maps the reply that lists the signed-in user's stores: data holds userStoreArr, with one entry
 * per store giving its id, shop name and logo. The list is reached through
 * getData().getUserStoreArr(), and it may be null, so check it before iterating.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the stores of the signed-in user.
 */
public class StoreList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * userStoreArr is null until set, and an empty list is a separate case. Handle both before
         * reading index 0.
         */
        private List<UserStoreArrBean> userStoreArr;

        public List<UserStoreArrBean> getUserStoreArr() {
            return userStoreArr;
        }

        public void setUserStoreArr(List<UserStoreArrBean> userStoreArr) {
            this.userStoreArr = userStoreArr;
        }

        public static class UserStoreArrBean {

            /**
             * store_id is text, the same type as the store_id fields of the parameter classes, so
             * a chosen entry's id can be passed on unchanged.
             */
            private String store_id;
            private String shop_name;
            private String store_logo;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }
        }
    }
}
