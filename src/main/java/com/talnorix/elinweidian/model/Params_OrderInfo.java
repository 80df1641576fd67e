/*
 * Requests the details of one order, picked by order_id within the shop given by store_id and
 * authorized by token. Params_Order_Track has the same three fields and differs only in resource
 * id and endpoint constant.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 订单详情
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_info, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_INFO)
public class Params_OrderInfo {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * order_id stays null until setOrder_id is called.
     */
    @ParamsField(pName = "order_id")
    private String order_id;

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
}
