/*
 * Maps the reply with the user's nickname and phone: an int state, a message, and data.userInfo
 * holding both as text. Check state before reading getData().getUserInfo(), since either object
 * may be null when it was never set.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the signed-in user's own information (nickname and phone); state 200 means it was found.
 */
public class UserInfo {

    /**
     * state is an int here but a String in RegisterApp, so one check cannot serve both. Here 200
     * is compared with ==, and there with "200".equals.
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

        /**
         * userInfo is null until set, so reading the nickname needs a null check on both data and
         * userInfo.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {

            private String nickname;
            private String phone;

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
        }
    }
}
