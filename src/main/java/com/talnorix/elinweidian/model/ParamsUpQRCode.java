/*
 * Holds token, store_id and wxImg for the POST request tagged R.id.wx_public, whose path joins
 * Constant.SERVER_URL, "/shop" and Constant.WX_PUBLIC. wxImg is a String, so the image has to be
 * given as text, and each field's pName equals its Java name.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.wx_public, path = Constant.SERVER_URL + "/shop" +
        Constant.WX_PUBLIC)
public class ParamsUpQRCode {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    @ParamsField(pName = "wxImg")
    private String wxImg;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }
}
