/*
 * Requests one page of received delivery orders using token, store_id and pageNo.
 * Params_Orders_Picked_Self is the matching self-pickup request and has the same fields.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 已收货订单列表，分页
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_completed, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_COMPLETED)
public class Params_Orders_Completed {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * To load the next page, a caller sets a new pageNo string, such as "3" after "2", while the
     * other fields keep their earlier values.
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
