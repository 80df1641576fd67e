/*
 * Maps the registration reply: a state text, a message, and a data object whose nested loginInfo
 * carries the new account's token, nickname, phone and head picture. Reading the token goes
 * through getData().getLoginInfo().getToken(), and either of the first two steps returns null if
 * it was never set.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to a registration; state is read as text and "200" means the account was made.
 */
public class RegisterApp {

    /**
     * Here state is a String, unlike the int state in StoreAdd, StorerInfo and UserInfo, so it is
     * compared as text, as in "200".equals(getState()).
     */
    private String state;
    private String msg;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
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

        /**
         * loginInfo stays null when it was never set, so check it before reading the token.
         */
        private LoginInfoBean loginInfo;

        public LoginInfoBean getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(LoginInfoBean loginInfo) {
            this.loginInfo = loginInfo;
        }

        public static class LoginInfoBean {

            private String token;
            private String nickname;
            private String phone;
            /**
             * headpic is text kept as it arrives, and nothing here checks that it is a URL.
             */
            private String headpic;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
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
        }
    }
}
