/*
 * Holds the employee list reply as Employee, then DataBean, then employeeArr. Each row carries
 * user_id, user_name, relation_id and roles as text. Rows have no status, phone or headpic; those
 * fields exist only in EmpInfo's model.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the store employee list.
 */
public class Employee {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A store with no employees may give an empty list or null, so check both before
         * iterating.
         */
        private List<EmployeeArrBean> employeeArr;

        public List<EmployeeArrBean> getEmployeeArr() {
            return employeeArr;
        }

        public void setEmployeeArr(List<EmployeeArrBean> employeeArr) {
            this.employeeArr = employeeArr;
        }

        /**
         * roles is integer text, as in EmpInfo.
         */
        public static class EmployeeArrBean {

            private String user_id;
            private String user_name;
            private String relation_id;
            private String roles;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getRelation_id() {
                return relation_id;
            }

            public void setRelation_id(String relation_id) {
                this.relation_id = relation_id;
            }

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }
        }
    }
}
