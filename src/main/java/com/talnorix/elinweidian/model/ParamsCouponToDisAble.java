/*
 * Voids a coupon by POST, bound by URLMsg to R.id.bonus_to_disable and to Constant.SERVER_URL,
 * "/shop" and Constant.BONUS_DISABLE.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 作废优惠券
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.bonus_to_disable, path = Constant.SERVER_URL + "/shop" +
        Constant.BONUS_DISABLE)
public class ParamsCouponToDisAble {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The coupon is keyed coupon_id here, while ParamsCouponInfo and ParamsCouponEditSave send it
     * as id, so the value must be set through setCoupon_id.
     */
    @ParamsField(pName = "coupon_id")
    private String coupon_id;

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

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
