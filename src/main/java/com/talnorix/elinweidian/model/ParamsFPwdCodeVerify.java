/*
 * Carries the phone number and the SMS code for the forgot-password verification POST. The class
 * annotation fixes the method, the R.id tag and the path, and the two @ParamsField names give the
 * parameter keys.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 忘记密码 -- 验证短信验证码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.verify_sms_forget_pwd, path = Constant.SERVER_URL + "/shop" +
        Constant.SEND_SMSCODE_FORGET_PWD_VERIFY)
public class ParamsFPwdCodeVerify {

    @ParamsField(pName = "phone")
    private String phone;

    /**
     * The code is stored exactly as set: nothing here checks its length or digits, and the setter
     * accepts null.
     */
    @ParamsField(pName = "code")
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
