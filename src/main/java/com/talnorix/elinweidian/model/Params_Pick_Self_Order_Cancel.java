/*
 * Holds the fields of a POST that cancels a self-pickup order: store_id, token, order_id and a
 * type value, all kept as text. The class annotation gives the cancel_order_pick_self resource id
 * and a path of Constant.SERVER_URL, "/shop" and Constant.ORDER_CANCEL_SELF_PICK.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 取消自取订单
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.cancel_order_pick_self, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_CANCEL_SELF_PICK)
public class Params_Pick_Self_Order_Cancel {

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "token")
    private String token;

    /**
     * type is free text, and this class sets no default and no allowed values for it, so the
     * caller must fill it in.
     */
    @ParamsField(pName = "type")
    private String type;

    @ParamsField(pName = "order_id")
    private String order_id;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
