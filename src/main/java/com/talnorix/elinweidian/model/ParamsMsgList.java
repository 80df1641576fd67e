/*
 * Parameters for the paged message list POST: token, store id, a page number, a read-state filter
 * and a message type. The type value decides which kind of message is listed, and the sold-out
 * case is noted on that field.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 获取消息列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.msg_list, path = Constant.SERVER_URL + "/shop" +
        Constant.MSG_LIST)
public class ParamsMsgList {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * pageNo is text, so page 3 is set as "3".
     */
    @ParamsField(pName = "pageNo")
    private String pageNo;

    /**
     * read_type filters by read state. Its accepted codes are not defined in this class, and the
     * value is kept as set.
     */
    @ParamsField(pName = "read_type")
    private String read_type;

    /**
     * type 4 为售罄消息
     */
    @ParamsField(pName = "type")
    private String type;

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

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
