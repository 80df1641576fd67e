/*
 * Parameters for the POST that lists formed groups of one group-buy item: token, store id, a
 * device value, a group status and the group goods id. All five are Strings, each tagged with an
 * identical pName key and stored unchecked by its setter.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 拼团成团列表
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.group_suc_list, path = Constant.SERVER_URL + "/shop" +
        Constant.GROUP_SUC_LIST)
public class ParamsGroupSuc {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * device has no documented values in this class; it is kept exactly as set.
     */
    @ParamsField(pName = "device")
    private String device;

    /**
     * group_status filters the formed-group list; its encoding is not defined here.
     */
    @ParamsField(pName = "group_status")
    private String group_status;

    /**
     * Identifies which group-buy item's groups are listed.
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

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getGroup_status() {
        return group_status;
    }

    public void setGroup_status(String group_status) {
        this.group_status = group_status;
    }

    public String getGroup_goods_id() {
        return group_goods_id;
    }

    public void setGroup_goods_id(String group_goods_id) {
        this.group_goods_id = group_goods_id;
    }
}
