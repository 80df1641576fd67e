/*
 * Drives the two registration screens against the test server. Step one takes a phone and an SMS
 * code and passes the phone on as "phone_reg". Step two takes a name and two passwords and opens
 * the store chooser for a new user. Local checks show their toast at once, so they are asserted
 * directly. Server replies arrive from the HTTP thread, so they are awaited with toastIs or
 * waitForNext.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.RegisterActivity;
import com.talnorix.elinweidian.activity.RegisterActivityStepTwo;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

public class RegisterTest extends StartTestSupport {

    private static RegisterActivityStepTwo stepTwo(String phone) {
        Intent intent = new Intent().putExtra("phone_reg", phone);
        return Robolectric.buildActivity(RegisterActivityStepTwo.class, intent).setup().get();
    }

    /**
     * Sets all three fields before the click, so each call replaces the values from the previous
     * call rather than adding to them.
     */
    private static void fill(RegisterActivityStepTwo two, String name, String pwd, String again) {
        type(two, R.id.edt_register_username, name);
        type(two, R.id.edt_register_pwd, pwd);
        type(two, R.id.edt_register_pwd_confirm, again);
        click(two, R.id.btn_register_commit);
    }

    @Test
    public void codeThenAccountThenTheChooserOfANewUser() throws Exception {
        String phone = newPhone();
        RegisterActivity one = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(one, R.id.edt_register_phone, phone);
        click(one, R.id.tv_register_get_verify_code);
        toastIs("验证码发送成功");
        // The code is read back from the server's own record for this phone, so the test needs no
        // real SMS.
        type(one, R.id.edt_register_verify_code, ShopData.smsCode(phone));
        click(one, R.id.btn_register_next);
        Intent next = waitForNext(one, RegisterActivityStepTwo.class);
        assertEquals(phone, next.getStringExtra("phone_reg"));

        RegisterActivityStepTwo two = Robolectric.buildActivity(RegisterActivityStepTwo.class, next).setup().get();
        fill(two, "小王", "secret1", "secret1");
        Intent chooser = waitForNext(two, ChooseStoreActivity.class);
        // A userFlag of 3 is what a user with no store gets, the same flag the splash gives a
        // fresh user's token.
        assertEquals(3, chooser.getIntExtra("userFlag", 0));
        assertEquals(phone, BaseApplication.getInstance().getUeserPhone());
        assertEquals("小王", BaseApplication.getInstance().getNickName());
        // The registration token kept in BaseApplication must be accepted by the store-list route.
        // The reply's state is compared as the double 200.0.
        assertEquals(200.0, post("/ShopInfo/userStoreList", "token",
                BaseApplication.getInstance().getToken_reg()).get("state"));
        // Logging in with the hashed password proves the account was really created on the server,
        // beyond what the app kept locally.
        assertEquals(200.0, post("/reg/login", "username", phone, "password", hashed("secret1")).get("state"));
    }

    @Test
    public void stepOneChecksThePhoneAndTheCode() throws Exception {
        RegisterActivity one = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(one, R.id.tv_register_get_verify_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // This number has only ten digits, so it fails the format check before any code is asked
        // for.
        type(one, R.id.edt_register_phone, "1290000000");
        click(one, R.id.btn_register_next);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(one, R.id.edt_register_phone, phone);
        click(one, R.id.btn_register_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(one, R.id.tv_register_get_verify_code);
        toastIs("验证码发送成功");
        // Picks whichever of "000000" and "111111" is not the real code, so the entry is always
        // wrong, whatever the server sent.
        type(one, R.id.edt_register_verify_code, "000000".equals(ShopData.smsCode(phone)) ? "111111" : "000000");
        click(one, R.id.btn_register_next);
        toastIs("请输入正确的验证码");
        // A wrong code must leave the user on step one, so no activity may have been started.
        assertNull(shadowOf(one).getNextStartedActivity());

        // A phone registered beforehand through newUser makes the request for a code fail with the
        // already-registered toast.
        String taken = newPhone();
        newUser(taken, "secret1");
        type(one, R.id.edt_register_phone, taken);
        click(one, R.id.tv_register_get_verify_code);
        toastIs("该手机号已注册");
    }

    @Test
    public void stepTwoChecksTheNameAndPasswordsAndNeedsAVerifiedPhone() throws Exception {
        // The phone passed in never went through step one's SMS check, which the last case below
        // relies on.
        RegisterActivityStepTwo two = stepTwo(newPhone());
        fill(two, "", "secret1", "secret1");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        fill(two, "小王", "secret1", "");
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        fill(two, "小王", "secret1", "secret2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // "abc" has three characters, below the six the screen asks for. Name, confirmation and
        // match were all checked before the length.
        fill(two, "小王", "abc", "abc");
        assertEquals("密码长度不少于6位", ShadowToast.getTextOfLatestToast());

        // Input that passes every local check still needs a verified phone on the server, so the
        // reply is awaited and no screen opens.
        fill(two, "小王", "secret1", "secret1");
        toastIs("请先验证手机号");
        assertNull(shadowOf(two).getNextStartedActivity());
    }
}
