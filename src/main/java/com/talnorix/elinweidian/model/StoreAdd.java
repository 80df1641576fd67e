/*
 * Maps the store creation reply: an int state, a message, and data.storeInfo, which holds the new
 * store_id. The id is read through getData().getStoreInfo().getStore_id(), after checking state.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to creating a store; state 200 means it was made.
 */
public class StoreAdd {

    /**
     * state is an int, so if it is never set it stays 0 and does not equal 200.
     */
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StoreInfoBean storeInfo;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public static class StoreInfoBean {

            /**
             * store_id is text, the same type as the store_id fields of the parameter classes.
             */
            private String store_id;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }
        }
    }
}
