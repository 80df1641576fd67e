/*
 * Carries the fields of a POST that adds an employee, with URLMsg binding it to R.id.add_emp and a
 * path of Constant.SERVER_URL, "/shop" and Constant.STORE_USER_ADD. Every field is a String keyed
 * by a matching ParamsField name, and the accessors pass values in and out unchanged, so an unset
 * field stays null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 添加员工
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.add_emp, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_USER_ADD)
public class ParamsAddEmp {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "phone")
    private String phone;

    /**
     * 短信验证码
     */
    @ParamsField(pName = "verify")
    private String verify;

    @ParamsField(pName = "real_name")
    private String real_name;

    /**
     * roles is a single String, so any choice of roles reaches this class as one value;
     * ParamsEmpSave sends roles under the same key.
     */
    @ParamsField(pName = "roles")
    private String roles;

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

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }
}
