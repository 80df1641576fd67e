/*
 * Maps the reply with the store's QR code images: data holds qrCodeItem, which carries
 * store_qrcode and weixin_qrcode as text. Code reads them through getData().getQrCodeItem(),
 * checking each step for null.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the store's QR code images.
 */
public class StoreQRCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private QrCodeItemBean qrCodeItem;

        public QrCodeItemBean getQrCodeItem() {
            return qrCodeItem;
        }

        public void setQrCodeItem(QrCodeItemBean qrCodeItem) {
            this.qrCodeItem = qrCodeItem;
        }

        /**
         * weixin_qrcode is null or empty until a public account image is uploaded.
         */
        public static class QrCodeItemBean {

            /**
             * store_qrcode is still a String that stays null if it was never set.
             */
            private String store_qrcode;
            /**
             * Because weixin_qrcode may be null or empty, test for both before loading it, since a
             * null check alone lets empty text through.
             */
            private String weixin_qrcode;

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
        }
    }
}
