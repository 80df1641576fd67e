/*
 * Models a message-count response: an int state, a String msg and a DataBean data, where data
 * holds one MsgListBean with six counters. Every class only stores and returns what is set, and
 * nothing is parsed or checked. The nested classes are static, so a DataBean or MsgListBean can be
 * created on its own without an enclosing Msg.
 */
package com.talnorix.elinweidian.model;

public class Msg {

    /**
     * msgList : {"postMsg":"1","arriveMsg":"1","recMsg":"2","returnMsg":"0","groupMsg":"5","goodsSalesOutMsg":"4"}
     */

    private DataBean data;
    private String msg;
    /**
     * Primitive int, so a response that never sets it leaves 0, which can't be told apart from an
     * explicit 0.
     */
    private int state;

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
     * Wraps the msgList object; getMsgList returns null until setMsgList is called.
     */
    public static class DataBean {
        /**
         * postMsg : 1
         * arriveMsg : 1
         * recMsg : 2
         * returnMsg : 0
         * groupMsg : 5
         * goodsSalesOutMsg : 4
         */

        private MsgListBean msgList;

        public MsgListBean getMsgList() {
            return msgList;
        }

        public void setMsgList(MsgListBean msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            /**
             * Each counter is a String such as "2", so a caller needing a number must parse it;
             * for example, Integer.parseInt("5") gives 5. An unset counter stays null, and
             * parseInt on it throws NumberFormatException.
             */
            private String postMsg;
            private String arriveMsg;
            private String recMsg;
            private String returnMsg;
            private String groupMsg;
            private String goodsSalesOutMsg;

            public String getPostMsg() {
                return postMsg;
            }

            public void setPostMsg(String postMsg) {
                this.postMsg = postMsg;
            }

            public String getArriveMsg() {
                return arriveMsg;
            }

            public void setArriveMsg(String arriveMsg) {
                this.arriveMsg = arriveMsg;
            }

            public String getRecMsg() {
                return recMsg;
            }

            public void setRecMsg(String recMsg) {
                this.recMsg = recMsg;
            }

            public String getReturnMsg() {
                return returnMsg;
            }

            public void setReturnMsg(String returnMsg) {
                this.returnMsg = returnMsg;
            }

            public String getGroupMsg() {
                return groupMsg;
            }

            public void setGroupMsg(String groupMsg) {
                this.groupMsg = groupMsg;
            }

            public String getGoodsSalesOutMsg() {
                return goodsSalesOutMsg;
            }

            public void setGoodsSalesOutMsg(String goodsSalesOutMsg) {
                this.goodsSalesOutMsg = goodsSalesOutMsg;
            }
        }
    }
}
