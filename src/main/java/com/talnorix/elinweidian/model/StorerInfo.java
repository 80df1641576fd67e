/*
 * Maps the reply with the signed-in user's role: an int state, a message, and data.typeInfo.type,
 * an int role code. The role is read through getData().getTypeInfo().getType(), where either of
 * the two objects may be null.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the signed-in user's role.
 */
public class StorerInfo {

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

        private TypeInfoBean typeInfo;

        public TypeInfoBean getTypeInfo() {
            return typeInfo;
        }

        public void setTypeInfo(TypeInfoBean typeInfo) {
            this.typeInfo = typeInfo;
        }

        public static class TypeInfoBean {

            /**
             * 1 group leader, 2 manager, 3 chooses among stores.
             */
            private int type;

            /**
             * type is an int, so if it is never set it stays 0, a value outside the three listed
             * codes.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
