/*
 * Carries the username and password for signing in. It is one of only two request holders here
 * without a token field; the other is Params_Get_SMS.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 用户登录
 */
@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.login, path = Constant.SERVER_URL + "/shop" +
        Constant.LOGIN_APP)
public class Params_Login {

    @ParamsField(pName = "username")
    private String username;

    /**
     * The password is stored as given; the setter does not hash or change it.
     */
    @ParamsField(pName = "password")
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
