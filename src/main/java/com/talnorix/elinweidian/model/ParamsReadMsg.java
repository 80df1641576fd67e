/*
 * Parameters for the POST that marks a message as read: token, store id, a message type and an id
 * whose meaning depends on that type.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 标记消息已读
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.msg_read, path = Constant.SERVER_URL + "/shop" +
        Constant.MSG_READ)
public class ParamsReadMsg {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * 消息类型
     */
    @ParamsField(pName = "type")
    private String type;

    /**
     * type 4 时为 goods_noti_id, 其余为 message_id
     */
    @ParamsField(pName = "id")
    private String id;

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

    /**
     * type is a String code; its sold-out code matches the "4" used in ParamsMsgList.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * setId and setType are independent, so the caller must set both consistently; nothing here
     * checks that the kind of id matches the type.
     */
    public void setId(String id) {
        this.id = id;
    }
}
