/*
 * Checks MyHttpClient end to end against the test server, with a throwaway Robolectric activity as
 * the context. Recorder captures which HttpCallBack methods fired and with what id. The first test
 * sends a right and a wrong login and checks that both come back through onSuccess tagged with
 * R.id.login. The second points the client at a port with no listener and checks that the failure
 * path carries the same id.
 */
package com.talnorix.elinweidian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.model.LoginModel;
import com.talnorix.elinweidian.model.Params_Login;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyHttpClientTest extends ShopTestSupport {

    /** Records what comes back to the screen. */
    static class Recorder implements MyHttpClient.HttpCallBack {
        /**
         * -1 marks "not called yet"; a failure sets accessId but leaves result null, which is why
         * the failure test waits on accessId instead.
         */
        int started = -1;
        int accessId = -1;
        String result;
        String failure;

        public void onStart(int accessId) {
            started = accessId;
        }

        public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
            this.accessId = accessId;
            result = responseInfo.result;
        }

        public void onFailure(HttpException error, String msg, int accessId) {
            this.accessId = accessId;
            failure = msg;
        }
    }

    private Params_Login login(String phone, String pwd) {
        Params_Login params = new Params_Login();
        params.setUsername(phone);
        // The password is passed through hashed before it goes into the params.
        params.setPassword(hashed(pwd));
        return params;
    }

    @Test
    public void sendsTheParamsFieldsAndHandsBackTheReplyWithItsId() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Recorder ok = new Recorder();
        // No request id is passed in; the test expects R.id.login to come back for login params,
        // both in onStart and in onSuccess.
        MyHttpClient.obtain(activity, login(phone, "secret1"), ok).send();
        final Recorder wrong = new Recorder();
        MyHttpClient.obtain(activity, login(phone, "other"), wrong).send();
        // A wrong password is still an HTTP success: the reply arrives through onSuccess, and the
        // refusal shows only as state "400" inside the JSON.
        waitFor(() -> ok.result != null && wrong.result != null);

        assertEquals(R.id.login, ok.started);
        assertEquals(R.id.login, ok.accessId);
        LoginModel model = new Gson().fromJson(ok.result, LoginModel.class);
        assertEquals("200", model.getState());
        assertTrue(model.getData().getLoginInfo().getToken().length() > 0);
        assertEquals("400", new Gson().fromJson(wrong.result, LoginModel.class).getState());
    }

    @Test
    public void aServerThatIsNotThereIsAFailureWithTheRequestId() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port. Closing the socket right away leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The client reads its server address from this property. The finally block puts base back
        // so later tests reach the test server again.
        System.setProperty("elin.server", "http://127.0.0.1:" + port);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final Recorder r = new Recorder();
            MyHttpClient.obtain(activity, login(newPhone(), "x"), r).send();
            waitFor(() -> r.accessId != -1);
            assertEquals(R.id.login, r.accessId);
            assertNull(r.result);
        } finally {
            System.setProperty("elin.server", base);
        }
    }
}
