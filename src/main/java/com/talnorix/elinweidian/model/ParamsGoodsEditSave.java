/*
 * Carries ten String values for the POST request tagged R.id.goods_edit_save, sent to the path
 * made by joining Constant.SERVER_URL, "/shop" and Constant.GOODS_EDIT_SAVE. Each field is filled
 * through its setter and declares its parameter name with @ParamsField. Three of those names end
 * in "[]", and one differs from its field name, so anyone matching these values against another
 * side must use the pName, not the Java name.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_edit_save, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_EDIT_SAVE)
public class ParamsGoodsEditSave {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    @ParamsField(pName = "goods_id")
    private String goods_id;
    @ParamsField(pName = "goods_name")
    private String goods_name;
    @ParamsField(pName = "goods_des")
    private String goods_des;
    @ParamsField(pName = "goods_is_reco")
    private String goods_is_reco;
    /**
     * The field is cate_id, but the declared parameter name is goods_cate_id; Params_AddGoods
     * sends the same kind of value under the bare name cate_id.
     */
    @ParamsField(pName = "goods_cate_id")
    private String cate_id;
    /**
     * These three pNames carry a "[]" suffix that the matching names in Params_AddGoods lack, yet
     * each field here still holds a single String value.
     */
    @ParamsField(pName = "goods_imgs_url[]")
    private String goods_imgs_url;
    @ParamsField(pName = "goods_imgs_des[]")
    private String goods_imgs_des;
    @ParamsField(pName = "goods_vers[]")
    private String goods_vers;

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
}
