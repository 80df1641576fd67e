/*
 * Packs a store's trade-detail query for one time window and one page into a POST bound by URLMsg
 * to R.id.business_detail. Every field is a String keyed by its own name, and the accessors pass
 * values through untouched.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 按时间段分页获取交易详情
 * The route already begins with /Shop, so it is joined to SERVER_URL directly.
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.business_detail, path = Constant.SERVER_URL +
        Constant.ORDER_STATISTIC)
public class ParamsBusinessInfo {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * start_time and end_time are sent as given; no format or ordering between them is enforced
     * here.
     */
    @ParamsField(pName = "start_time")
    private String start_time;

    @ParamsField(pName = "end_time")
    private String end_time;

    /**
     * pageNo is independent of the time fields, so paging through one window means changing only
     * this value, for example "1" then "2".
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
