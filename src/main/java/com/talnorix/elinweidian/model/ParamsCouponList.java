/*
 * Lists a store's coupons in one status by POST, bound by URLMsg to R.id.bonus_list and to
 * Constant.SERVER_URL, "/shop" and Constant.BONUS_LIST.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取优惠券列表; type 1 未开始, 2 进行中, 3 已失效
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.bonus_list, path = Constant.SERVER_URL + "/shop" +
        Constant.BONUS_LIST)
public class ParamsCouponList {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * type takes the status codes above as text, for example "2"; unlike the other list requests
     * here, this one has no pageNo field.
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

    public void setType(String type) {
        this.type = type;
    }
}
