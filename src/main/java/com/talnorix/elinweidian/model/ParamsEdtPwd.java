/*
 * Changes the login password by POST, bound by URLMsg to R.id.edit_user_pwd and to
 * Constant.SERVER_URL, "/shop" and Constant.USER_EDT_PWD. Its four String fields are plain
 * holders.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 修改登录密码
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.edit_user_pwd, path = Constant.SERVER_URL + "/shop" +
        Constant.USER_EDT_PWD)
public class ParamsEdtPwd {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * Both passwords arrive already hashed by the caller.
     */
    @ParamsField(pName = "old_pwd")
    private String old_pwd;

    /**
     * new_pwd is independent of old_pwd; nothing here checks that they differ or that either is
     * non-empty.
     */
    @ParamsField(pName = "new_pwd")
    private String new_pwd;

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

    public String getOld_pwd() {
        return old_pwd;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }
}
