/*
 * Describes a POST that marks a goods item as special-priced, bound by URLMsg to
 * R.id.add_special_goods and to Constant.SERVER_URL plus "/shop" plus Constant.ADD_SPECIAL_GOODS.
 * The price is a String, so a value such as "9.90" is passed through as typed, and the plain
 * getters and setters add no checks.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 添加特价商品
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.add_special_goods, path = Constant.SERVER_URL + "/shop" +
        Constant.ADD_SPECIAL_GOODS)
public class ParamsAddSpecialGoods {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * goods_id names the goods to discount here, whereas ParamsDelSpecialGoods removes an entry by
     * bargain_goods_id.
     */
    @ParamsField(pName = "goods_id")
    private String goods_id;

    @ParamsField(pName = "price")
    private String price;

    /**
     * The key is is_limit, as in ParamsEditSpecialGoods; the field keeps the
     * is_Limit spelling of its accessors.
     */
    @ParamsField(pName = "is_limit")
    private String is_Limit;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_Limit() {
        return is_Limit;
    }

    public void setIs_Limit(String is_Limit) {
        this.is_Limit = is_Limit;
    }
}
