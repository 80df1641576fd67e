/*
 * Wraps one client's details as ClientInfo, then DataBean, then userInfo. Unlike the list models,
 * sum and count are a double and an int. When the reply omits them they keep the field default of
 * 0, so a client with no paid orders and a reply without these keys look the same.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to one client's details.
 */
public class ClientInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {

            private String headpic;
            private String nickname;
            private String phone;
            /**
             * "1" undisclosed, "2" male, "3" female.
             */
            private String sex;
            /**
             * Total paid by this client in the store.
             */
            private double sum;
            /**
             * Number of paid orders.
             */
            private int count;
            /**
             * Unlike sum and count, this text field is null when the reply omits it.
             */
            private String last_time;

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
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

            /**
             * Compare the code with "2".equals(getSex()) and similar calls; a value outside the
             * three listed codes matches none of them.
             */
            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Format the value for display, for example String.format("%.2f", 12.5) gives "12.50",
             * because printing the double as it is can show "12.5" or long fractions.
             */
            public double getSum() {
                return sum;
            }

            public void setSum(double sum) {
                this.sum = sum;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }
        }
    }
}
