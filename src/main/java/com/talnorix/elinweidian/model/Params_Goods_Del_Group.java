/*
 * Applies one status change to many products at once: token and store_id identify the shop, status
 * picks the action and ids names the goods. Params_Goods_OutSeal_Single is the single-product
 * form.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 批量上架、下架商品，ids 以逗号分隔，status: 1 上架，2 下架
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_manage_group, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_DEL_GROUP)
public class Params_Goods_Del_Group {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "status")
    private String status;

    /**
     * ids is one joined String, so a caller builds it from its selection; for example, goods 12,
     * 15 and 20 become "12,15,20".
     */
    @ParamsField(pName = "ids")
    private String ids;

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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
