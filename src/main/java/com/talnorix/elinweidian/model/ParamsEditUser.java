/*
 * Changes the user's nickname by POST, bound by URLMsg to R.id.edit_user and to
 * Constant.SERVER_URL, "/shop" and Constant.EDIT_USERINFO; nickname is the only field besides
 * token and store_id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 修改用户昵称
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.edit_user, path = Constant.SERVER_URL + "/shop" +
        Constant.EDIT_USERINFO)
public class ParamsEditUser {

    @ParamsField(pName = "token")
    private String token;

    @ParamsField(pName = "store_id")
    private String store_id;

    /**
     * nickname is passed through as typed, with no trimming or length check in this class.
     */
    @ParamsField(pName = "nickname")
    private String nickname;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
