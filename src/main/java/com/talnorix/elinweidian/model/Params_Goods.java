/*
 * Parameters for the batch-management goods list: token and store_id, plus status and sort to
 * filter and order the results. The request is a POST to GOODS_LIST under "/shop".
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商品列表（批量管理）
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_list, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_LIST)
public class Params_Goods {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * status and sort are free-form Strings with no defaults, and this class defines no values for
     * them. If either setter is never called, that field stays null.
     */
    @ParamsField(pName = "status")
    private String status;

    @ParamsField(pName = "sort")
    private String sort;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
