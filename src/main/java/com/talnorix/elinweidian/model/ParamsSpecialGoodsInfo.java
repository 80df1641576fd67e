/*
 * Parameters for the special-price goods detail POST: token, store id and bargain_goods_id, which
 * selects the special-price entry to read.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 特价商品详情
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.sp_goods_info, path = Constant.SERVER_URL + "/shop" +
        Constant.SP_GOODS_INFO)
public class ParamsSpecialGoodsInfo {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * This id is distinct from the goods_id used by ParamsSPGTopInfo; both are plain Strings.
     */
    @ParamsField(pName = "bargain_goods_id")
    private String bargain_goods_id;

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

    public String getBargain_goods_id() {
        return bargain_goods_id;
    }

    public void setBargain_goods_id(String bargain_goods_id) {
        this.bargain_goods_id = bargain_goods_id;
    }
}
