/*
 * Holds token, store_id and relation_id for the POST request tagged R.id.store_verify, whose path
 * joins Constant.SERVER_URL, "/shop" and Constant.STORE_VERIFY. It declares the same three
 * parameter names as ParamsEmpInfo but is bound to a different id and path, and each field is null
 * until its setter runs.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.store_verify, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_VERIFY)
public class ParamsRoles {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "store_id")
    private String store_id;
    @ParamsField(pName = "relation_id")
    private String relation_id;

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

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
}
