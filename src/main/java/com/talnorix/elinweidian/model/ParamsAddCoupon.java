/*
 * Holds the form for creating a coupon as a POST request, whose URLMsg annotation ties it to the
 * R.id.bonus_add id and to a path joining Constant.SERVER_URL, "/shop" and Constant.BONUS_ADD.
 * Each field is a String tagged with a ParamsField key equal to its own name. The getters and
 * setters only read and assign those fields, with no parsing, trimming or range checks. So
 * amounts, counts and times are set as text, for example "50" for a limit, and a field left unset
 * stays null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 添加优惠券
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.bonus_add, path = Constant.SERVER_URL + "/shop" +
        Constant.BONUS_ADD)
public class ParamsAddCoupon {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 优惠券面额
     */
    @ParamsField(pName = "limit")
    private String limit;

    /**
     * start_time and end_time are both free text; nothing here checks their format or that the
     * start comes before the end.
     */
    @ParamsField(pName = "start_time")
    private String start_time;

    @ParamsField(pName = "end_time")
    private String end_time;

    /**
     * 订单满多少可用
     */
    @ParamsField(pName = "order_sum_money")
    private String order_sum_money;

    /**
     * min_goods_amount is a separate key from order_sum_money, and neither setter touches the
     * other field, so each must be filled on its own.
     */
    @ParamsField(pName = "min_goods_amount")
    private String min_goods_amount;

    /**
     * 发放数量
     */
    @ParamsField(pName = "all_num")
    private String all_num;

    /**
     * 1 开启, 2 关闭
     */
    @ParamsField(pName = "is_active")
    private String is_active;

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

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_sum_money() {
        return order_sum_money;
    }

    public void setOrder_sum_money(String order_sum_money) {
        this.order_sum_money = order_sum_money;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public void setMin_goods_amount(String min_goods_amount) {
        this.min_goods_amount = min_goods_amount;
    }

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }
}
