/*
 * Token and store id for the POST that fetches the delivery range list. Each has a plain
 * getter/setter pair that stores whatever it is given, null included.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取配送范围列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.get_ship_area, path = Constant.SERVER_URL + "/shop" +
        Constant.GET_SHIP_AREA)
public class ParamsGetShipArea {

    @ParamsField(pName = "token")
    private String token;

    /**
     * The pName is store_id, matching the Java field name exactly.
     */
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
