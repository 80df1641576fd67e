/*
 * Parameters for the group-buy info POST: token, store id and the group goods id that selects
 * which group-buy item is read. The path is built in the annotation as SERVER_URL + "/shop" +
 * GROUP_SALE_INFO.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取拼团信息
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.group_sale_info, path = Constant.SERVER_URL + "/shop" +
        Constant.GROUP_SALE_INFO)
public class ParamsGroupSaleInfo {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * group_goods_id is kept as a String; the class does not parse or validate it.
     */
    @ParamsField(pName = "group_goods_id")
    private String group_goods_id;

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

    public String getGroup_goods_id() {
        return group_goods_id;
    }

    public void setGroup_goods_id(String group_goods_id) {
        this.group_goods_id = group_goods_id;
    }
}
