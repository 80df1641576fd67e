/*
 * Gathers the store profile values for the POST request tagged R.id.store_info_update_nores, whose
 * path joins Constant.SERVER_URL, "/shop" and Constant.UPDATE_STOREINFO_NORES. All eighteen fields
 * are Strings whose @ParamsField pName equals the field name, and they are read and written only
 * through plain getters and setters. Its first five fields repeat, name for name, the whole of
 * ParamsSetPackFee. One request here can therefore carry the fee values together with the logo,
 * name, location, notice, hours, contact details and status.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.store_info_update_nores, path = Constant.SERVER_URL + "/shop" +
        Constant.UPDATE_STOREINFO_NORES)
public class ParamsSaveNoRes {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    /**
     * logistics_start_money, pinkage_money and packing_fee are kept as Strings, so no number
     * format or range is checked here, and a value such as "10.5" is stored exactly as the caller
     * wrote it.
     */
    @ParamsField(pName = "logistics_start_money")
    private String logistics_start_money;
    @ParamsField(pName = "pinkage_money")
    private String pinkage_money;
    @ParamsField(pName = "packing_fee")
    private String packing_fee;
    /**
     * store_logo is a String like every other field here, so whatever form the logo takes must be
     * turned into text before setStore_logo is called.
     */
    @ParamsField(pName = "store_logo")
    private String store_logo;
    @ParamsField(pName = "shop_name")
    private String shop_name;
    /**
     * country_id and city_id are two separate parameters; their getters and setters appear in the
     * reverse order below, which has no effect on the values held.
     */
    @ParamsField(pName = "country_id")
    private String country_id;
    @ParamsField(pName = "city_id")
    private String city_id;
    @ParamsField(pName = "address_detail")
    private String address_detail;
    @ParamsField(pName = "notice")
    private String notice;
    /**
     * work_start_time and work_end_time are independent Strings; nothing here checks that the
     * start comes before the end or that either one follows a time format.
     */
    @ParamsField(pName = "work_start_time")
    private String work_start_time;
    @ParamsField(pName = "work_end_time")
    private String work_end_time;
    @ParamsField(pName = "weixin_num")
    private String weixin_num;
    @ParamsField(pName = "store_person")
    private String store_person;
    @ParamsField(pName = "store_phone")
    private String store_phone;
    @ParamsField(pName = "des")
    private String des;
    /**
     * status, like des, uses its own Java name as the parameter name; any field left unset stays
     * null, since the class gives no constructor or defaults.
     */
    @ParamsField(pName = "status")
    private String status;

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

    public String getLogistics_start_money() {
        return logistics_start_money;
    }

    public void setLogistics_start_money(String logistics_start_money) {
        this.logistics_start_money = logistics_start_money;
    }

    public String getPinkage_money() {
        return pinkage_money;
    }

    public void setPinkage_money(String pinkage_money) {
        this.pinkage_money = pinkage_money;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    public String getWork_end_time() {
        return work_end_time;
    }

    public void setWork_end_time(String work_end_time) {
        this.work_end_time = work_end_time;
    }

    public String getWeixin_num() {
        return weixin_num;
    }

    public void setWeixin_num(String weixin_num) {
        this.weixin_num = weixin_num;
    }

    public String getStore_person() {
        return store_person;
    }

    public void setStore_person(String store_person) {
        this.store_person = store_person;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
