/*
 * Holds the three store fee values, with token and store_id, for the POST request tagged
 * R.id.set_shipping_fee, whose path joins Constant.SERVER_URL, "/shop" and
 * Constant.SET_SHIPPING_FEE. Its five fields and their pNames are the same as the first five of
 * ParamsSaveNoRes, so renaming a pName in one class leaves the other unchanged.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.set_shipping_fee, path = Constant.SERVER_URL + "/shop" +
        Constant.SET_SHIPPING_FEE)
public class ParamsSetPackFee {

    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    /**
     * Money amounts are kept as Strings with no parsing, so an empty string, a negative figure or
     * a value like "abc" is stored as given.
     */
    @ParamsField(pName = "logistics_start_money")
    private String logistics_start_money;
    @ParamsField(pName = "pinkage_money")
    private String pinkage_money;
    @ParamsField(pName = "packing_fee")
    private String packing_fee;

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

    public String getLogistics_start_money() {
        return logistics_start_money;
    }

    public void setLogistics_start_money(String logistics_start_money) {
        this.logistics_start_money = logistics_start_money;
    }

    public String getPinkage_money() {
        return pinkage_money;
    }

    public void setPinkage_money(String pinkage_money) {
        this.pinkage_money = pinkage_money;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }
}
