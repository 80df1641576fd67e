/*
 * Gathers the shop registration form into one POST, which URLMsg binds to R.id.add_store and to
 * Constant.SERVER_URL, "/shop" and Constant.ADD_STORE. It holds fifteen String fields, each tagged
 * with a ParamsField key equal to its name. The accessors only assign and return, so coordinates,
 * ids and the device code all travel as text, and a field left unset stays null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 店铺注册保存
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.add_store, path = Constant.SERVER_URL + "/shop" +
        Constant.ADD_STORE)
public class ParamsAddStore {

    /**
     * Unlike the other request classes in this package, this one has no store_id field; token is
     * the only key it shares with them.
     */
    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_name")
    private String store_name;

    @ParamsField(pName = "store_person")
    private String store_person;

    @ParamsField(pName = "store_phone")
    private String store_phone;

    @ParamsField(pName = "industry_id")
    private String industry_id;

    /**
     * ParamsEditStoreLocation uses the key detail rather than address_detail for its address text,
     * so the two classes cannot share a setter call for it.
     */
    @ParamsField(pName = "address_detail")
    private String address_detail;

    /**
     * 配送范围
     */
    @ParamsField(pName = "deliveryArr")
    private String deliveryArr;

    /**
     * The four region fields city, district, province and town are independent; setting one leaves
     * the others unchanged, so each must be filled on its own.
     */
    @ParamsField(pName = "city")
    private String city;

    /**
     * 县区
     */
    @ParamsField(pName = "district")
    private String district;

    @ParamsField(pName = "province")
    private String province;

    @ParamsField(pName = "town")
    private String town;

    /**
     * lat and lng are Strings, so a coordinate such as 30.27 is set as "30.27" and keeps whatever
     * precision the caller formats it with.
     */
    @ParamsField(pName = "lat")
    private String lat;

    @ParamsField(pName = "lng")
    private String lng;

    /**
     * 用户类型
     */
    @ParamsField(pName = "type")
    private String type;

    /**
     * 设备类型, 2 为 Android
     */
    @ParamsField(pName = "device")
    private String device;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getDeliveryArr() {
        return deliveryArr;
    }

    public void setDeliveryArr(String deliveryArr) {
        this.deliveryArr = deliveryArr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
