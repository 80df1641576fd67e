/*
 * Holds a POST that changes the user's phone number, bound by URLMsg to R.id.edit_user_phone and
 * to Constant.SERVER_URL, "/shop" and Constant.EDIT_USER_PHONE. Its four String fields are only
 * stored and returned.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 修改用户手机号码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.edit_user_phone, path = Constant.SERVER_URL + "/shop" +
        Constant.EDIT_USER_PHONE)
public class ParamsChangePhone {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * phone is sent together with the SMS code field, which this class keys as code while
     * ParamsAddEmp keys its code as verify.
     */
    @ParamsField(pName = "phone")
    private String phone;

    /**
     * 短信验证码
     */
    @ParamsField(pName = "code")
    private String code;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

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
