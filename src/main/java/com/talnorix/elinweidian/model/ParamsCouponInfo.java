/*
 * Fetches one coupon by POST, bound by URLMsg to R.id.bonus_show and to Constant.SERVER_URL,
 * "/shop" and Constant.BONUS_SHOW; the id set here uses the same key that ParamsCouponEditSave
 * sends when saving.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取优惠券信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.bonus_show, path = Constant.SERVER_URL + "/shop" +
        Constant.BONUS_SHOW)
public class ParamsCouponInfo {

    @ParamsField(pName = "token")
    private String token;

    /**
     * All three fields are Strings and stay null until their setters run.
     */
    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 优惠券id
     */
    @ParamsField(pName = "id")
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
