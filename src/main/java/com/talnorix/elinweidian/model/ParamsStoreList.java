/*
 * Holds only the token for the POST that lists stores, so unlike the other requests here it has no
 * store_id field.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取店铺列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.store_list, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_LIST)
public class ParamsStoreList {

    @ParamsField(pName = "token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
