/*
 * Builds the POST for one page of goods in a category, bound by URLMsg to R.id.cate_goods_page and
 * to Constant.SERVER_URL, "/shop" and Constant.SORT_GOODS_LIST. Its five String fields are plain
 * holders, and the codes for type and cate_id are passed as text such as "1" or "2".
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商品管理里一个分类下的在售/下架商品, 分页 (每页10件; cate_id 为 1 时为全部分类)
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.cate_goods_page, path = Constant.SERVER_URL + "/shop" +
        Constant.SORT_GOODS_LIST)
public class ParamsCateGoodsPage {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 上下架状态: 1 在售, 2 下架
     */
    @ParamsField(pName = "type")
    private String type;

    /**
     * cate_id is a String, so the all-categories case described above is set as "1", not as the
     * number 1.
     */
    @ParamsField(pName = "cate_id")
    private String cate_id;

    @ParamsField(pName = "pageNo")
    private String pageNo;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
