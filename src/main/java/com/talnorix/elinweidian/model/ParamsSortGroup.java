/*
 * Holds token, store_id, goodsIds and a category id for the POST request tagged
 * R.id.add_group_sort, whose path joins Constant.SERVER_URL, "/shop" and Constant.ADD_GROP_SORT.
 * Its getters and setters only read and write the fields.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.add_group_sort, path = Constant.SERVER_URL + "/shop" +
        Constant.ADD_GROP_SORT)
public class ParamsSortGroup {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    @ParamsField(pName = "goodsIds")
    private String goodsIds;
    /**
     * The field is cate_id, but its declared parameter name is newCateId; goodsIds above is one
     * String, so several goods ids have to be joined into it by the caller.
     */
    @ParamsField(pName = "newCateId")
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

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }
}
