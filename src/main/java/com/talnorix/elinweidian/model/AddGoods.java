package com.talnorix.elinweidian.model;

/**
 * Reply to adding a goods item; state 200 means it was saved, otherwise msg says why.
 */
public class AddGoods {

    private int state;
    private String msg;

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
}
