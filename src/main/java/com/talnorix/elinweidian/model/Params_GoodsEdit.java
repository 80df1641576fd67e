/*
 * Asks for the editable data of one product, identified by goods_id within the shop given by
 * store_id and sent with the session token. Params_Edit_Save sends the changed values back with
 * the same three identifiers.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取商品编辑信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_edit_show, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_EDIT_SHOW)
public class Params_GoodsEdit {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The id is a String, matching goods_id in Params_Edit_Save, so one value can be passed to
     * both.
     */
    @ParamsField(pName = "goods_id")
    private String goods_id;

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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
