/*
 * Holds a login result: a state, a message and a DataBean whose LoginInfoBean carries the token.
 * The beans are plain accessors.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to a login; state is read as text and "200" means signed in.
 */
public class LoginModel {

    /**
     * Test it with "200".equals(state): == would compare references, and this form also returns
     * false rather than throwing when state is null.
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

        private LoginInfoBean loginInfo;

        public LoginInfoBean getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(LoginInfoBean loginInfo) {
            this.loginInfo = loginInfo;
        }

        public static class LoginInfoBean {

            /**
             * Reached as getData().getLoginInfo().getToken(); data or loginInfo may be null when
             * unset, so each step needs a check.
             */
            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
