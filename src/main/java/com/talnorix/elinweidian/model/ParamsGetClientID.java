/*
 * Bundles a token, a store id, a push client id and a device type for the POST that uploads the
 * push client id. All four values are plain Strings with no defaults, so any field left unset
 * stays null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 上传推送的 client id
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.get_client_id, path = Constant.SERVER_URL + "/shop" +
        Constant.GET_CLIENT_ID)
public class ParamsGetClientID {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The client id is stored unchanged; this class does not check that it is non-empty.
     */
    @ParamsField(pName = "client_id")
    private String client_id;

    /**
     * 2 为 Android
     */
    @ParamsField(pName = "device_type")
    private String device_type;

    /**
     * getDevice_type returns a String, so the Android value noted on the field is set as "2", not
     * as an int.
     */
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

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
