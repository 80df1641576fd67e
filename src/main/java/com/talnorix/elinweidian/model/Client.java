/*
 * Nests the client list reply as Client, then DataBean, then clientArr, a list of ClientArrBean
 * rows. Each row holds id, nickname, phone, headpic and last purchase time, all as text. Nothing
 * is validated, so data or clientArr may be null when the reply lacks them.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the store client list.
 */
public class Client {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A store with no clients may give an empty list or null, so check both before iterating.
         */
        private List<ClientArrBean> clientArr;

        public List<ClientArrBean> getClientArr() {
            return clientArr;
        }

        public void setClientArr(List<ClientArrBean> clientArr) {
            this.clientArr = clientArr;
        }

        public static class ClientArrBean {

            private String user_id;
            private String nickname;
            private String phone;
            private String headpic;
            /**
             * Unix time in seconds, as text.
             */
            private String last_buy_time;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            /**
             * The value is in seconds, so multiply it by 1000 before building a Date; for example
             * "1500000000" becomes 1500000000000L. Integer.parseInt cannot hold the product, so
             * parse with Long.parseLong.
             */
            public String getLast_buy_time() {
                return last_buy_time;
            }

            public void setLast_buy_time(String last_buy_time) {
                this.last_buy_time = last_buy_time;
            }
        }
    }
}
