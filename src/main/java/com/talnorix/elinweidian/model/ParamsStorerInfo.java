/*
 * Request holder for fetching shop-owner details. It has one token field, filled through its
 * setter, and the class annotation ties the object to a POST on a path of server URL, "/shop" and
 * STORER_INFO.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取店主信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.storer_info, path = Constant.SERVER_URL + "/shop" +
        Constant.STORER_INFO)
public class ParamsStorerInfo {

    @ParamsField(pName = "token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
