/*
 * Holds one employee's details as EmpInfo, then DataBean, then employeeInfo, and every field is
 * text. roles and status carry the codes listed on EmployeeInfoBean, and nothing here converts or
 * checks them. An absent key leaves its field null.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to one employee's details.
 */
public class EmpInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private EmployeeInfoBean employeeInfo;

        public EmployeeInfoBean getEmployeeInfo() {
            return employeeInfo;
        }

        public void setEmployeeInfo(EmployeeInfoBean employeeInfo) {
            this.employeeInfo = employeeInfo;
        }

        /**
         * roles: "1" owner, "2" manager, "3" clerk; status: "1" working, "2" resting.
         */
        public static class EmployeeInfoBean {

            private String real_name;
            private String nickname;
            private String phone;
            /**
             * Compare as text, for example "2".equals(getRoles()) for a manager. An integer
             * comparison needs Integer.parseInt first, which throws on null.
             */
            private String roles;
            /**
             * A status that is null, or outside "1" and "2", matches neither listed code when it
             * is tested with equals.
             */
            private String status;
            private String headpic;
            /**
             * add_person and add_time are kept as sent; no lookup or time conversion happens here.
             */
            private String add_person;
            private String add_time;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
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

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getAdd_person() {
                return add_person;
            }

            public void setAdd_person(String add_person) {
                this.add_person = add_person;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
