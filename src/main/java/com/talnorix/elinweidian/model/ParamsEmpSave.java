/*
 * Saves an employee's details by POST, bound by URLMsg to R.id.save_emp_info and to
 * Constant.SERVER_URL, "/shop" and Constant.SAVE_EMP_INFO. It shares the roles and real_name keys
 * with ParamsAddEmp, but has relation_id and status where that class has phone and verify.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 保存员工信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.save_emp_info, path = Constant.SERVER_URL + "/shop" +
        Constant.SAVE_EMP_INFO)
public class ParamsEmpSave {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "relation_id")
    private String relation_id;

    @ParamsField(pName = "roles")
    private String roles;

    /**
     * status is free text with no codes defined in this class; the setter stores any value,
     * including null.
     */
    @ParamsField(pName = "status")
    private String status;

    @ParamsField(pName = "real_name")
    private String real_name;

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

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
