/*
 * Parameters for the order count statistics POST: token, store id and a day-range code. These are
 * the same three fields as ParamsIncomeSts, under a different route.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 订单数量统计
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.order_statistic, path = Constant.SERVER_URL + "/shop" +
        Constant.ORDERS_STASTICS)
public class ParamsOrdersSts {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 1 今日, 2 七天, 3 三十天
     */
    @ParamsField(pName = "day")
    private String day;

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

    public String getDay() {
        return day;
    }

    /**
     * The code is text, so "1" asks for today. The value is not checked, so an out-of-range code
     * is kept unchanged.
     */
    public void setDay(String day) {
        this.day = day;
    }
}
