/*
 * Holds the parameters for removing an employee from a store, bound by @URLMsg to POST at
 * SERVER_URL, /shop and Constant.STORE_EMP_DEL, with R.id.del_emp as id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.del_emp, path = Constant.SERVER_URL + "/shop" +
        Constant.STORE_EMP_DEL)
public class ParamsDelEmp {
    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "device")
    private String device;

    /**
     * Each field's pName matches its Java name, so the four parameters are store_id, device,
     * relation_id and token; renaming a field does not rename the parameter, since pName is set
     * separately.
     */
    @ParamsField(pName = "relation_id")
    private String relation_id;

    @ParamsField(pName = "token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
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
}
