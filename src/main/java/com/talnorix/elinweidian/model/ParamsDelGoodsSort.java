/*
 * Deletes a goods group by POST, bound by URLMsg to R.id.del_goods_sort and to
 * Constant.SERVER_URL, "/shop" and Constant.DEL_GOODS_SORT; its three String fields are plain
 * holders.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 删除产品分组
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.del_goods_sort, path = Constant.SERVER_URL + "/shop" +
        Constant.DEL_GOODS_SORT)
public class ParamsDelGoodsSort {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * cate_id is the same key that ParamsCateGoodsPage sends when it picks a category.
     */
    @ParamsField(pName = "cate_id")
    private String cate_id;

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
}
