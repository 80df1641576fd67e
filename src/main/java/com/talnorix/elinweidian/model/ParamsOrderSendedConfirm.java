/*
 * Parameters for the POST confirming that an order in delivery has arrived: token, store id, the
 * order id and a type value.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 配送中订单确定送达
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_received_confirm, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_RECEIVED)
public class ParamsOrderSendedConfirm {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * order_id names the single order to confirm and is held as a String.
     */
    @ParamsField(pName = "order_id")
    private String order_id;

    /**
     * 调用方固定传 app
     */
    @ParamsField(pName = "type")
    private String type;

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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getType() {
        return type;
    }

    /**
     * setType stores any string; the class gives type no default, so an unset value stays null.
     */
    public void setType(String type) {
        this.type = type;
    }
}
