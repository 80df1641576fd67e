/*
 * Parameters for creating a goods category: token and store_id identify the session and shop, and
 * cate_name carries the new name. Compared with Params_Edit_Sort it has no cate_id, because no
 * existing category is named.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 添加商品分类
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_sort_add, path = Constant.SERVER_URL + "/shop" +
        Constant.ADD_GOODS_SORT)
public class Params_Add_Sort {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The name is stored exactly as given; the setter does no trimming and no empty check.
     */
    @ParamsField(pName = "cate_name")
    private String cate_name;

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

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
