/*
 * Carries the form parameters for one POST request whose id is R.id.edit_special_goods and whose
 * path joins Constant.SERVER_URL, "/shop" and Constant.EDIT_SPECIAL_GOODS. Each private String
 * field holds one value and names its parameter through its @ParamsField pName. Plain getters and
 * setters fill or read the fields, and every field stays null until its setter is called.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.edit_special_goods, path = Constant.SERVER_URL + "/shop" +
        Constant.EDIT_SPECIAL_GOODS)
public class ParamsEditSpecialGoods {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    @ParamsField(pName = "bargain_goods_id")
    private String bargain_goods_id;
    @ParamsField(pName = "price")
    private String price;
    /**
     * The pName is the lower-case "is_limit", while the field and its accessors use is_Limit, so
     * the name this annotation records is the declared pName, not the Java field name.
     */
    @ParamsField(pName = "is_limit")
    private String is_Limit;
    @ParamsField(pName = "limit_num")
    private String limit_num;

    public String getIs_Limit() {
        return is_Limit;
    }

    public void setIs_Limit(String is_Limit) {
        this.is_Limit = is_Limit;
    }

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

    public String getBargain_goods_id() {
        return bargain_goods_id;
    }

    public void setBargain_goods_id(String bargain_goods_id) {
        this.bargain_goods_id = bargain_goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }
}
