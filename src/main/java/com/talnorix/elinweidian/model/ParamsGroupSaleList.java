/*
 * Parameters for the paged group-buy list POST: token, store id, the status filter described on
 * the class, and a page number.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 拼团列表; status 0 未开始, 1 进行中, 2 已结束
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.group_sale_list, path = Constant.SERVER_URL + "/shop" +
        Constant.GROUP_SALE_LIST)
public class ParamsGroupSaleList {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * status is text, so the 0/1/2 states are set as "0", "1" or "2"; for example, "1" asks for
     * group buys in progress.
     */
    @ParamsField(pName = "status")
    private String status;

    /**
     * pageNo is a String, so the caller converts its page counter (page 2 becomes "2"); the
     * starting value is up to the caller.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
