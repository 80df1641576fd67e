/*
 * Holds only the phone number for the POST that sends a forgot-password SMS code. Because the path
 * is concatenated inside an annotation, every Constant used there has to be a compile-time
 * constant.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 忘记密码 -- 发送短信验证码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.send_sms_forget_pwd, path = Constant.SERVER_URL + "/shop" +
        Constant.SEND_SMSCODE_FORGET_PWD)
public class ParamsFgetVerify {

    @ParamsField(pName = "phone")
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
