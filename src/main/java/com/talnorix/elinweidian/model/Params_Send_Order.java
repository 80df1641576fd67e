/*
 * Holds the five text fields of a shipment POST that marks an order as sent and names the delivery
 * person and the delivery time. The class annotation supplies the order_shipment resource id and a
 * path of Constant.SERVER_URL, "/shop" and Constant.ORDER_SHIPMENT.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 订单发货，指定配送员和送达时间
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_shipment, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_SHIPMENT)
public class Params_Send_Order {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "order_id")
    private String order_id;

    /**
     * reach_user_id and reach_time are plain text, and this class neither parses nor checks the
     * time, so its format is whatever the caller puts in.
     */
    @ParamsField(pName = "reach_user_id")
    private String reach_user_id;

    @ParamsField(pName = "reach_time")
    private String reach_time;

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

    public String getReach_user_id() {
        return reach_user_id;
    }

    public void setReach_user_id(String reach_user_id) {
        this.reach_user_id = reach_user_id;
    }

    public String getReach_time() {
        return reach_time;
    }

    public void setReach_time(String reach_time) {
        this.reach_time = reach_time;
    }
}
