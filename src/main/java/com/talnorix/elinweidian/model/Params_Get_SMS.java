/*
 * Holds only the phone number for a verification code request. Unlike Params_AddUser_SMS it
 * carries no token, though both use the SEND_SMSCODE path.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 发送短信验证码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.send_sms, path = Constant.SERVER_URL + "/shop" +
        Constant.SEND_SMSCODE)
public class Params_Get_SMS {

    @ParamsField(pName = "phone")
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
