/*
 * Requests the details of one store customer by POST, bound by URLMsg to R.id.store_client_info
 * and to Constant.SERVER_URL, "/shop" and Constant.STORE_CLIENT_INFO; its three String fields are
 * plain holders.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 店铺客户详情
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.store_client_info, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_CLIENT_INFO)
public class ParamsClientInfo {

    @ParamsField(pName = "token")
    private String token;

    /**
     * store_id and user_id are separate keys, and neither has a default, so one that is never set
     * stays null.
     */
    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 客户的用户id
     */
    @ParamsField(pName = "user_id")
    private String user_id;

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
