/*
 * Holds the phone, nickname and password text sent in a registration POST. The class annotation
 * gives it the register resource id and a path of Constant.SERVER_URL, "/shop" and
 * Constant.REGISTER_APP.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 用户注册
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.register, path = Constant.SERVER_URL + "/shop" +
        Constant.REGISTER_APP)
public class Params_Register {

    @ParamsField(pName = "phone")
    private String phone;

    @ParamsField(pName = "nickname")
    private String nickname;

    /**
     * This class does no checks, trimming or hashing on any field, so each value stays exactly as
     * the caller set it, null included.
     */
    @ParamsField(pName = "password")
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
