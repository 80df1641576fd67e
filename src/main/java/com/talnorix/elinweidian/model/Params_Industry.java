/*
 * Holds only the session token for fetching the industry list. The annotation supplies POST, the
 * store_industry resource id and a path joined from the server URL, "/shop" and STORER_INDUSTRY.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 行业列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.store_industry, path = Constant.SERVER_URL + "/shop" +
        Constant.STORER_INDUSTRY)
public class Params_Industry {

    @ParamsField(pName = "token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
