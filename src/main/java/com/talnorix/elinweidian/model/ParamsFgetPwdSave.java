/*
 * Holds the phone number and the new password for the forgot-password save POST. The annotation's
 * path is formed at compile time as SERVER_URL + "/shop" + FORGET_PWD_SAVE.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 忘记密码 -- 保存新密码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.forget_pwd_save, path = Constant.SERVER_URL + "/shop" +
        Constant.FORGET_PWD_SAVE)
public class ParamsFgetPwdSave {

    @ParamsField(pName = "phone")
    private String phone;

    /**
     * The password string is kept exactly as set, with no hashing or checks in this class.
     */
    @ParamsField(pName = "password")
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
