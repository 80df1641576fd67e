/*
 * Sends a store's new location by POST, bound by URLMsg to R.id.edit_store_location and to
 * Constant.SERVER_URL, "/shop" and Constant.EDIT_STORE_LOCATION. It carries the same region and
 * coordinate keys as ParamsAddStore, but names the address text detail instead of address_detail.
 * The accessors store and return values unchanged, so a field left unset is null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 编辑店铺位置
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.edit_store_location, path = Constant.SERVER_URL + "/shop" +
        Constant.EDIT_STORE_LOCATION)
public class ParamsEditStoreLocation {

    @ParamsField(pName = "token")
    private String token;

    /**
     * ParamsAddStore has no store_id key, while this class sends one alongside the location
     * fields.
     */
    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * city, province, district and town are independent; updating one does not touch the others,
     * so each must be set on its own.
     */
    @ParamsField(pName = "city")
    private String city;

    @ParamsField(pName = "province")
    private String province;

    @ParamsField(pName = "district")
    private String district;

    @ParamsField(pName = "town")
    private String town;

    /**
     * 详细地址
     */
    @ParamsField(pName = "detail")
    private String detail;

    /**
     * 纬度
     */
    @ParamsField(pName = "lat")
    private String lat;

    /**
     * 经度
     */
    @ParamsField(pName = "lng")
    private String lng;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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
}
