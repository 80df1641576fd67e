/*
 * Lists the goods inside one category: cate_id selects the group and type narrows the listing,
 * alongside the usual token and store_id. The request posts to SORT_GOODS_LIST.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 某一分组下的商品列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.sort_list_goods, path = Constant.SERVER_URL + "/shop" +
        Constant.SORT_GOODS_LIST)
public class Params_GoodsList_Sort {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * cate_id is text, and nothing checks that it is set before the request is built.
     */
    @ParamsField(pName = "cate_id")
    private String cate_id;

    /**
     * No allowed codes for type are given in this class, so the value is stored exactly as the
     * caller passes it.
     */
    @ParamsField(pName = "type")
    private String type;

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

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
