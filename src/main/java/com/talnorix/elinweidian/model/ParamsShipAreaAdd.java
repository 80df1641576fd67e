/*
 * Holds token, store_id, deliveryArr and device for the POST request tagged R.id.add_ship_area,
 * whose path joins Constant.SERVER_URL, "/shop" and Constant.SHIP_AREA_SAVE. Each pName equals its
 * field name, and every field is null until it is set.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.add_ship_area, path = Constant.SERVER_URL + "/shop" +
        Constant.SHIP_AREA_SAVE)
public class ParamsShipAreaAdd {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    /**
     * deliveryArr is a single String, so any set of delivery areas must already be combined into
     * one text value before setDeliveryArr is called.
     */
    @ParamsField(pName = "deliveryArr")
    private String deliveryArr;
    @ParamsField(pName = "device")
    private String device;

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

    public String getDeliveryArr() {
        return deliveryArr;
    }

    public void setDeliveryArr(String deliveryArr) {
        this.deliveryArr = deliveryArr;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

}
