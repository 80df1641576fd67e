/*
 * Holds token, store_id and pageNo for the paged list of self-pickup orders that have already been
 * collected. Params_Orders_Stocking and Params_Orders_WaitPick_Self cover the earlier stages with
 * the same fields.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 自取已收货订单列表，分页
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.orders_picked_self, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDERS_PICKED_SELF)
public class Params_Orders_Picked_Self {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * pageNo has no default; if setPageNo is never called, it stays null.
     */
    @ParamsField(pName = "pageNo")
    private String pageNo;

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

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
