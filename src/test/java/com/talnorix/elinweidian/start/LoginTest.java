/*
 * Tests the login screen. It covers the input checks, the server's refusal of a wrong password,
 * and the routing to the store chooser with a userFlag that depends on whether the user has a
 * store. It also covers the links to registration and password reset, and the press-back-twice
 * exit. Each login call builds a fresh screen, so toasts and started intents belong to that
 * screen.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.FindPwdActivity;
import com.talnorix.elinweidian.activity.LoginActivity;
import com.talnorix.elinweidian.activity.RegisterActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StartTestSupport {

    private static LoginActivity login(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edt_login_phone, phone);
        type(a, R.id.edt_login_pwd, pwd);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void signsInAndOpensTheChooserForTheUsersType() throws Exception {
        String phone = newPhone();
        String token = newUser(phone, "secret1");
        newStore(token, "东门店");
        LoginActivity a = login(phone, "secret1");
        Intent next = waitForNext(a, ChooseStoreActivity.class);
        // A user who owns a store is sent with userFlag 1.
        assertEquals(1, next.getIntExtra("userFlag", 0));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", BaseApplication.getInstance().getStorerType());
        // the formal token is only set once a store is picked
        assertNull(BaseApplication.getInstance().getToken());
        // The registration token alone is accepted by the store-list endpoint, which the chooser
        // relies on before any store is picked.
        assertEquals(200.0, post("/ShopInfo/userStoreList", "token",
                BaseApplication.getInstance().getToken_reg()).get("state"));

        String noStore = newPhone();
        newUser(noStore, "secret1");
        // A user with no store gets userFlag 3.
        assertEquals(3, waitForNext(login(noStore, "secret1"), ChooseStoreActivity.class)
                .getIntExtra("userFlag", 0));
    }

    @Test
    public void checksTheInputAndShowsTheServersRefusal() throws Exception {
        login("", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(newPhone(), "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A ten-digit number starting with 2 fails the client-side phone check.
        login("2390000000", "secret1");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        newUser(phone, "secret1");
        LoginActivity a = login(phone, "wrong11");
        // The wrong-password refusal comes back asynchronously; settling afterwards shows it
        // started no screen.
        toastIs("用户名或密码错误");
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registerAndForgottenPasswordOpenTheirScreens() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_login_to_register);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_forget_pwd);
        assertEquals(FindPwdActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出e邻易购", ShadowToast.getTextOfLatestToast());
        // Moving the clock 2.1 seconds past the first press puts the next press outside the
        // two-second window, so it only toasts again.
        later(2100);
        // Resetting toasts makes the next assertion prove that this press showed a new toast, not
        // the earlier one.
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出e邻易购", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // This press falls within two seconds of the previous one, so the screen finishes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
        later(2100);
    }
}
