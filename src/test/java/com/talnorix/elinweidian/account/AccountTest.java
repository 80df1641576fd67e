/*
 * Robolectric tests for the nickname, password, phone-change and about-us screens. Each test
 * drives a real activity against the shop server started by ShopTestSupport, then checks both the
 * toast shown and what the server accepts at login afterwards. Every test registers a fresh phone,
 * user and store, so no test depends on another's account state. Checks done in the app are read
 * from the latest toast at once. Results that arrive after a server reply are waited for with
 * waitFor or toastIs.
 */
package com.talnorix.elinweidian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.AboutUsActivity;
import com.talnorix.elinweidian.activity.ChangePhoneActivity;
import com.talnorix.elinweidian.activity.UserInfoInputActivity;
import com.talnorix.elinweidian.activity.UserPwdEditActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

public class AccountTest extends ShopTestSupport {

    /**
     * Sets the text directly rather than typing keys, but input filters on the field still apply.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * A reply's toast is shown only after the HTTP thread answers, so the main looper is run until
     * it appears or ten seconds pass.
     */
    private static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A signed-in user with a store; returns {phone, token}. */
    private static String[] signedIn(String pwd) throws Exception {
        String phone = newPhone();
        String token = newUser(phone, pwd);
        BaseApplication.getInstance().setToken(token);
        // The store id is set as well, matching the signed-in state the screens expect.
        BaseApplication.getInstance().setStoreId(newStore(token, "小店"));
        return new String[] {phone, token};
    }

    /**
     * Logs in directly against the server, outside the app, so a state of 200 or 400 shows which
     * password or phone the server now accepts.
     */
    private static Map<String, Object> login(String phone, String pwd) throws Exception {
        return post("/reg/login", "username", phone, "password", hashed(pwd));
    }

    @Test
    public void newNicknameIsSavedAndShownAtTheNextLogin() throws Exception {
        String[] me = signedIn("secret1");
        Intent intent = new Intent().putExtra("userName", "老昵称");
        UserInfoInputActivity a = Robolectric.buildActivity(UserInfoInputActivity.class, intent).setup().get();
        // The intent's userName extra pre-fills the field.
        assertEquals("老昵称", ((TextView) a.findViewById(R.id.edt_store_info_input)).getText().toString());

        type(a, R.id.edt_store_info_input, "新昵称");
        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A fresh login proves the server stored the new nickname, not just the screen.
        assertEquals("新昵称", data(login(me[0], "secret1"), "loginInfo", "nickname"));
    }

    @Test
    public void nicknameChecks() throws Exception {
        String[] me = signedIn("secret1");
        Intent intent = new Intent().putExtra("userName", "老昵称");
        UserInfoInputActivity a = Robolectric.buildActivity(UserInfoInputActivity.class, intent).setup().get();
        type(a, R.id.edt_store_info_input, "");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_store_info_input, "一二三四五六七八");
        // Eight characters typed, but the field keeps only 6, so the length limit lives in the
        // field itself.
        assertEquals(6, ((EditText) a.findViewById(R.id.edt_store_info_input)).length());

        type(a, R.id.edt_store_info_input, "老昵称");
        a.findViewById(R.id.tv_title_right).performClick();
        // Saving the unchanged nickname finishes the screen at once, without waiting for any
        // reply.
        assertTrue(a.isFinishing());
        // The field cannot hold 7 characters, so the server's own limit is checked by posting
        // directly.
        assertEquals("个人昵称不能超过6个字", post("/UserInfo/userInfoUpdate", "token", me[1],
                "nickname", "一二三四五六七").get("msg"));
    }

    @Test
    public void newPasswordCountsFromTheNextLogin() throws Exception {
        String[] me = signedIn("secret1");
        UserPwdEditActivity a = Robolectric.buildActivity(UserPwdEditActivity.class).setup().get();
        type(a, R.id.edt_user_pwd_old, "secret1");
        type(a, R.id.edt_user_pwd_new, "secret2");
        type(a, R.id.edt_user_pwd_new_confirm, "secret2");
        a.findViewById(R.id.btn_change_user_pwd_confirm).performClick();
        waitFor(a::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Gson reads JSON numbers as Double, hence 200.0 rather than 200.
        assertEquals(200.0, login(me[0], "secret2").get("state"));
        assertEquals(400.0, login(me[0], "secret1").get("state"));
    }

    @Test
    public void passwordChecksAndAWrongCurrentPassword() throws Exception {
        String[] me = signedIn("secret1");
        UserPwdEditActivity a = Robolectric.buildActivity(UserPwdEditActivity.class).setup().get();
        // Each row gives current, new and confirm passwords, then the expected toast. All of these
        // fail in the app before any request, so the toast is read right after the click.
        String[][] cases = {
                {"", "", "", "请输入当前密码"},
                {"secret1", "", "", "请输入新密码"},
                {"secret1", "secret2", "", "请确认新密码"},
                {"secret1", "secret1", "secret1", "新旧密码不能相同"},
                {"secret1", "secret2", "secret3", "新密码确认错误"},
                {"secret1", "abc", "abc", "密码长度不能小于6"},
        };
        for (String[] c : cases) {
            type(a, R.id.edt_user_pwd_old, c[0]);
            type(a, R.id.edt_user_pwd_new, c[1]);
            type(a, R.id.edt_user_pwd_new_confirm, c[2]);
            a.findViewById(R.id.btn_change_user_pwd_confirm).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // This input passes every local check, so only the server can reject the wrong current
        // password.
        type(a, R.id.edt_user_pwd_old, "wrong11");
        type(a, R.id.edt_user_pwd_new, "secret2");
        type(a, R.id.edt_user_pwd_new_confirm, "secret2");
        a.findViewById(R.id.btn_change_user_pwd_confirm).performClick();
        toastIs("当前密码错误");
        assertFalse(a.isFinishing());
        // The failed attempt left the original password working.
        assertEquals(200.0, login(me[0], "secret1").get("state"));
    }

    @Test
    public void newPhoneWithItsCodeIsTheLoginFromNowOn() throws Exception {
        String[] me = signedIn("secret1");
        String phone = newPhone();
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(a, R.id.edt_user_change_phone, phone);
        a.findViewById(R.id.tv_user_change_phone_get_verify_code).performClick();
        toastIs("验证码发送成功");
        // ShopData.smsCode reads the code the server issued for this phone.
        type(a, R.id.edt_user_change_phone_verify_code, ShopData.smsCode(phone));
        a.findViewById(R.id.btn_change_phone_confirm).performClick();
        waitFor(a::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200.0, login(phone, "secret1").get("state"));
        // After the change, the old phone no longer logs in with the same password.
        assertEquals(400.0, login(me[0], "secret1").get("state"));
    }

    @Test
    public void phoneChecksATakenPhoneAndAWrongCode() throws Exception {
        String[] me = signedIn("secret1");
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        a.findViewById(R.id.tv_user_change_phone_get_verify_code).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_user_change_phone, "12345");
        a.findViewById(R.id.btn_change_phone_confirm).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(a, R.id.edt_user_change_phone, phone);
        a.findViewById(R.id.btn_change_phone_confirm).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The user's own current phone counts as taken.
        type(a, R.id.edt_user_change_phone, me[0]);
        a.findViewById(R.id.tv_user_change_phone_get_verify_code).performClick();
        toastIs("该手机号已注册");
        type(a, R.id.edt_user_change_phone, phone);
        a.findViewById(R.id.tv_user_change_phone_get_verify_code).performClick();
        toastIs("验证码发送成功");
        String code = ShopData.smsCode(phone);
        // Picks a code guaranteed to differ from the one the server issued.
        type(a, R.id.edt_user_change_phone_verify_code, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.btn_change_phone_confirm).performClick();
        toastIs("验证码错误");
        assertFalse(a.isFinishing());
        assertEquals(200.0, login(me[0], "secret1").get("state"));
    }

    @Test
    public void aboutUsShowsItsPage() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.tv_title_center)).getText().toString());
        // The Robolectric WebView shadow records the last URL loaded, so the page is checked by
        // its path ending.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.wbv_goods_preview)).getLastLoadedUrl().endsWith("/aboutus"));
    }
}
