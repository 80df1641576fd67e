/*
 * Parameters for the order-status check POST: token, store id and one order id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 校验订单状态
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_status_verify, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_STATUS_VERIFY)
public class ParamsOrderStatusVerify {

    @ParamsField(pName = "token")
    private String token;

    /**
     * store_id keeps the underscore name in both the field and its accessors.
     */
    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * Sent as order_id like the other order requests; the field keeps the
     * camelCase name of its accessors.
     */
    @ParamsField(pName = "order_id")
    private String orderId;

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

    /**
     * These accessors use camelCase (getOrderId/setOrderId), while the other classes here use
     * underscore forms such as getOrder_id, so callers must use these exact names.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
