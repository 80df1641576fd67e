/*
 * Holds a store settings response in three levels: an int state and message at the top, a DataBean
 * payload, and inside it a StoreinfoBean with the shop's display and delivery fields. Reading a
 * store value takes the chain getData().getStoreinfo() before any field getter, and both levels
 * are null until their setters run, so each step needs a null check. There is no logic beyond
 * plain getters and setters.
 */
package com.talnorix.elinweidian.model;

public class StoreManageFirst {

    /**
     * Status code stored as given; nothing here interprets it.
     */
    private int state;
    private DataBean data;
    private String msg;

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

    /**
     * Wraps a single storeinfo object and adds no fields of its own, so the store data always sits
     * one level below data.
     */
    public static class DataBean {

        private StoreinfoBean storeinfo;

        public StoreinfoBean getStoreinfo() {
            return storeinfo;
        }

        public void setStoreinfo(StoreinfoBean storeinfo) {
            this.storeinfo = storeinfo;
        }

        /**
         * Store details. Every field is a String, including the working hours and the money
         * amounts, so times and amounts must be parsed by callers before comparing or adding them;
         * empty or malformed text is not rejected here.
         */
        public static class StoreinfoBean {

            private String store_logo;
            private String shop_name;
            /**
             * work_start_time and work_end_time are independent strings; no order between them is
             * enforced, so an end earlier than the start is kept as is.
             */
            private String work_start_time;
            private String work_end_time;
            /**
             * The two QR code fields are separate strings; which one is shown is left to the
             * caller.
             */
            private String store_qrcode;
            private String weixin_qrcode;
            private String template_id;
            /**
             * logistics_start_money, pinkage_money and packing_fee are text like the other
             * amounts, so a value such as "10.00" must be parsed before any comparison or sum.
             */
            private String logistics_start_money;
            private String pinkage_money;
            private String packing_fee;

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

            public String getWork_start_time() {
                return work_start_time;
            }

            public void setWork_start_time(String work_start_time) {
                this.work_start_time = work_start_time;
            }

            public String getWork_end_time() {
                return work_end_time;
            }

            public void setWork_end_time(String work_end_time) {
                this.work_end_time = work_end_time;
            }

            public String getStore_qrcode() {
                return store_qrcode;
            }

            public void setStore_qrcode(String store_qrcode) {
                this.store_qrcode = store_qrcode;
            }

            public String getWeixin_qrcode() {
                return weixin_qrcode;
            }

            public void setWeixin_qrcode(String weixin_qrcode) {
                this.weixin_qrcode = weixin_qrcode;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
            }

            public String getLogistics_start_money() {
                return logistics_start_money;
            }

            public void setLogistics_start_money(String logistics_start_money) {
                this.logistics_start_money = logistics_start_money;
            }

            public String getPinkage_money() {
                return pinkage_money;
            }

            public void setPinkage_money(String pinkage_money) {
                this.pinkage_money = pinkage_money;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }
        }
    }
}
