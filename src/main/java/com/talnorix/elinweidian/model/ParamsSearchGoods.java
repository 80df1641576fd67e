/*
 * Parameters for the goods search POST: token, store id and a keyword.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商品搜索
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.goods_search, path = Constant.SERVER_URL + "/shop" +
        Constant.GOODS_SEARCH)
public class ParamsSearchGoods {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * The keyword is stored exactly as typed; this class does no trimming, empty checks or
     * encoding.
     */
    @ParamsField(pName = "key_word")
    private String key_word;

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

    public String getKey_word() {
        return key_word;
    }

    /**
     * A null keyword is accepted by the setter and stays null.
     */
    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
