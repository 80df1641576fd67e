/*
 * Carries the form fields for adding a group-sale item and binds them to an endpoint through
 * annotations. @URLMsg on the class fixes a resource id, POST, and a path joined from
 * Constant.SERVER_URL, a literal /shop and Constant.ADD_GROUP_SALE, while each field's
 * @ParamsField supplies the parameter name tied to it. Every value is a String, so the caller must
 * format prices, counts and times before setting them.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Annotation attributes must be compile-time constants, which is why the path is built only from
 * Constant fields and a literal, and why id uses the generated R.id.add_group_sale value.
 */
@URLMsg(id = R.id.add_group_sale, path = Constant.SERVER_URL + "/shop" + Constant.ADD_GROUP_SALE, httpMethod = HttpRequest.HttpMethod.POST)
public class ParamsAddGroupSale {
    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "goods_id")
    private String goods_id;

    @ParamsField(pName = "group_des")
    private String group_des;

    @ParamsField(pName = "group_price")
    private String group_price;

    /**
     * Spelled persion_num in both the field and pName; renaming the field alone leaves the
     * parameter name unchanged, since pName is what's bound.
     */
    @ParamsField(pName = "persion_num")
    private String persion_num;

    @ParamsField(pName = "start_time")
    private String start_time;

    @ParamsField(pName = "end_time")
    private String end_time;

    @ParamsField(pName = "is_need_pack")
    private String is_need_pack;

    @ParamsField(pName = "is_need_num")
    private String is_need_num;

    /**
     * Field status maps to parameter group_status; this is the only field whose name differs from
     * its pName, so setStatus fills group_status.
     */
    @ParamsField(pName = "group_status")
    private String status;

    @ParamsField(pName = "group_limit_num")
    private String group_limit_num;

    @ParamsField(pName = "packing_fee")
    private String packing_fee;

    /**
     * Token sent with the other fields; like them, it stays null until setToken is called.
     */
    @ParamsField(pName = "token")
    private String token;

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

    public String getGroup_des() {
        return group_des;
    }

    public void setGroup_des(String group_des) {
        this.group_des = group_des;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getPersion_num() {
        return persion_num;
    }

    public void setPersion_num(String persion_num) {
        this.persion_num = persion_num;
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

    public String getIs_need_pack() {
        return is_need_pack;
    }

    public void setIs_need_pack(String is_need_pack) {
        this.is_need_pack = is_need_pack;
    }

    public String getIs_need_num() {
        return is_need_num;
    }

    public void setIs_need_num(String is_need_num) {
        this.is_need_num = is_need_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup_limit_num() {
        return group_limit_num;
    }

    public void setGroup_limit_num(String group_limit_num) {
        this.group_limit_num = group_limit_num;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }
}
