/*
 * Lists delivery orders waiting to ship using only token and store_id. Unlike the cancelled and
 * completed delivery lists it carries no pageNo, and unlike the shipped list it has no type.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 待发货订单列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_wait_send, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_WAIT_SEND)
public class Params_Orders_WaitSend {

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
