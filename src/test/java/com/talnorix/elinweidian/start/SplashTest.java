/*
 * Checks where SplashActivity sends the user: to the welcome pages on first run, to login without
 * a token, and by the storer type the server reports for a token. With no server reachable, it
 * routes on the store id it has kept. splash() prepares the first-run flag and builds a fresh
 * activity for each case, while state held in BaseApplication carries over between the cases of
 * one test.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.LoginActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.SplashActivity;
import com.talnorix.elinweidian.activity.WelcomeActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends StartTestSupport {

    /**
     * For a repeat run, isFirstIn=false is first written to first_pref, the flag WelcomeTest shows
     * the welcome pages clear.
     */
    private static SplashActivity splash(boolean firstRun) {
        if (!firstRun) {
            RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                    .edit().putBoolean("isFirstIn", false).commit();
        }
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later(1000);
        return s;
    }

    @Test
    public void firstRunShowsTheWelcomePagesAndNoTokenTheLogin() throws Exception {
        SplashActivity first = splash(true);
        settle();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        SplashActivity noToken = splash(false);
        settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(noToken).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenRoutesByTheStorerType() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // A token from a fresh user with no store yields storer type "3" and the chooser with
        // userFlag 3.
        app.setToken(newUser(newPhone(), "secret1"));
        assertEquals(3, waitForNext(splash(false), ChooseStoreActivity.class).getIntExtra("userFlag", 0));
        assertEquals("3", app.getStorerType());

        signedInOwner();
        waitForNext(splash(false), MainActivity.class);
        assertEquals("1", app.getStorerType());

        // With the owner's token but no store id, the splash still falls back to login.
        app.setStoreId(null);
        waitForNext(splash(false), LoginActivity.class);

        // A token the server does not know produces the server's "user does not exist" message and
        // the login screen.
        app.setToken("no-such-token");
        waitForNext(splash(false), LoginActivity.class);
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoServerAKeptStoreGoesToMainElseTheChooser() throws Exception {
        // Binding port 0 and closing the socket at once yields a local port with nothing
        // listening, so every request to it fails to connect.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("elin.server", "http://127.0.0.1:" + port);
        try {
            BaseApplication.getInstance().setToken("t");
            BaseApplication.getInstance().setStoreId("5");
            waitForNext(splash(false), MainActivity.class);

            BaseApplication.getInstance().setStoreId("");
            // An empty store id counts as no store. The default of -1 tells a userFlag of 0 apart
            // from a missing extra.
            assertEquals(0, waitForNext(splash(false), ChooseStoreActivity.class).getIntExtra("userFlag", -1));
        } finally {
            // The server address is a system property shared by later tests, so it is put back
            // even when an assertion fails.
            System.setProperty("elin.server", base);
        }
    }
}
