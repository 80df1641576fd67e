/*
 * Bundles the session token with the new employee's phone number for sending a verification code.
 * It uses the same SEND_SMSCODE path as Params_Get_SMS, but it adds the token and uses a different
 * resource id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 添加员工时给员工手机发送验证码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.send_sms_user, path = Constant.SERVER_URL + "/shop" +
        Constant.SEND_SMSCODE)
public class Params_AddUser_SMS {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "phone")
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
