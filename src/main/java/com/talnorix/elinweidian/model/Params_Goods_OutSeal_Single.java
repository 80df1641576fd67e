/*
 * Changes one product's state: goods_id names the product, status picks the action from the codes
 * in the class comment, and token with store_id identify the session and shop. It mirrors
 * Params_Goods_Del_Group, which takes a comma-separated list instead of one id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 单个商品上架、下架、删除，status: 1 上架，2 下架，3 删除
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_del_single, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_DEL_SINGLE)
public class Params_Goods_OutSeal_Single {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * status is kept as text, so code 3 is set as "3". No check here blocks other values.
     */
    @ParamsField(pName = "status")
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
