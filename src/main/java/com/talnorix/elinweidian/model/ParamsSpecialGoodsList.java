/*
 * Parameters for the paged special-price goods list POST: token, store id and a page number.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 特价商品列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.special_goods_list, path = Constant.SERVER_URL + "/shop" +
        Constant.SPECIAL_GOODSLIST)
public class ParamsSpecialGoodsList {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * pageNo is text, so the second page is set as "2". The class does not track or advance the
     * page, so the caller sets it before each request.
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
