/*
 * Carries the token and store_id used to request user info. Both are plain Strings with no
 * defaults, and the class annotation names a POST target built from the server URL, "/shop" and
 * GET_USERINFO.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取用户信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.get_userinfo, path = Constant.SERVER_URL + "/shop" +
        Constant.GET_USERINFO)
public class ParamsUserInfo {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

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
}
