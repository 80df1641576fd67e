/*
 * Searches a shop's orders by free text: search_content holds what the user typed, and token and
 * store_id scope the query. There is no page field, so no page number is sent with the search.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 订单搜索
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_search, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDER_SEARCH)
public class Params_Order_Search {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The text is stored as entered, with no trimming, so leading and trailing spaces are kept.
     */
    @ParamsField(pName = "search_content")
    private String search_content;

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

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
}
