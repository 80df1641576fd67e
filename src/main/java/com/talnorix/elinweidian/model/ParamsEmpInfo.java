/*
 * Holds the token, relation_id and store_id values for the POST request tagged R.id.info_emp,
 * whose path is Constant.SERVER_URL plus "/shop" plus Constant.STORE_EMP_INFO. Each field's
 * @ParamsField pName matches its Java name, and the getters and setters only read and write the
 * field, so all three start as null.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.info_emp, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_EMP_INFO)
public class ParamsEmpInfo {
    @ParamsField(pName = "token")
    private String token;
    @ParamsField(pName = "relation_id")
    private String relation_id;
    @ParamsField(pName = "store_id")
    private String store_id;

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
