/*
 * Parameters for the goods category list POST, scoped by token and store id and filtered by the
 * shelf type.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商品分类列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.sort_list, path = Constant.SERVER_URL + "/shop" +
        Constant.SORT_LIST)
public class ParamsGetGoodsSort {

    @ParamsField(pName = "token")
    private String token;

    /**
     * store_id names the store whose categories are listed.
     */
    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 1 上架, 2 下架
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

    public String getType() {
        return type;
    }

    /**
     * setType takes the value as text, so pass "1" or "2"; any other string is stored without a
     * check here.
     */
    public void setType(String type) {
        this.type = type;
    }
}
