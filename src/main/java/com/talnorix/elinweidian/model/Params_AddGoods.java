/*
 * Gathers eleven String values for the POST request tagged R.id.goods_add, whose path joins
 * Constant.SERVER_URL, "/shop" and Constant.GOODS_ADD. Each field names its parameter through
 * @ParamsField and is filled by its setter. The class covers much the same goods data as
 * ParamsGoodsEditSave, but it adds device and goods_status, drops goods_id, and declares several
 * of its parameter names differently.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Describe:添加商品
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_add, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_ADD)
public class Params_AddGoods {
    @ParamsField(pName = "token")
    private String token;
    /**
     * device appears here and in ParamsShipAreaAdd, but not in ParamsGoodsEditSave, so adding
     * goods and editing goods do not send the same set of parameters.
     */
    @ParamsField(pName = "device")
    private String device;
    @ParamsField(pName = "goods_name")
    private String goods_name;
    @ParamsField(pName = "goods_des")
    private String goods_des;
    @ParamsField(pName = "goods_status")
    private String goods_status;
    @ParamsField(pName = "goods_is_reco")
    private String goods_is_reco;
    /**
     * The parameter name here is plain cate_id, where the edit request uses goods_cate_id for a
     * field of the same Java name.
     */
    @ParamsField(pName = "cate_id")
    private String cate_id;
    /**
     * These image and version pNames have no "[]" suffix, unlike the matching names in
     * ParamsGoodsEditSave, so the two requests send these values under different keys.
     */
    @ParamsField(pName = "goods_imgs_url")
    private String goods_imgs_url;
    @ParamsField(pName = "goods_imgs_des")
    private String goods_imgs_des;
    @ParamsField(pName = "goods_vers")
    private String goods_vers;
    @ParamsField(pName = "store_id")
    private String store_id;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_des() {
        return goods_des;
    }

    public void setGoods_des(String goods_des) {
        this.goods_des = goods_des;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    public String getGoods_is_reco() {
        return goods_is_reco;
    }

    public void setGoods_is_reco(String goods_is_reco) {
        this.goods_is_reco = goods_is_reco;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getGoods_imgs_url() {
        return goods_imgs_url;
    }

    public void setGoods_imgs_url(String goods_imgs_url) {
        this.goods_imgs_url = goods_imgs_url;
    }

    public String getGoods_imgs_des() {
        return goods_imgs_des;
    }

    public void setGoods_imgs_des(String goods_imgs_des) {
        this.goods_imgs_des = goods_imgs_des;
    }

    public String getGoods_vers() {
        return goods_vers;
    }

    public void setGoods_vers(String goods_vers) {
        this.goods_vers = goods_vers;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
