/*
 * Tests the two-step password reset. Step one checks the phone and the SMS code, and step two sets
 * a new password entered twice. Results are checked by posting to the login endpoint with hashed
 * passwords. ShopData.smsCode reads back the code the server issued for a phone, so a test can
 * type the real code. Step two succeeds only after the server has verified a code for that phone.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.FindPwdActivity;
import com.talnorix.elinweidian.activity.FindPwdStepTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

public class FindPwdTest extends StartTestSupport {

    /**
     * Builds step two straight from the phone extra, so no code has been verified for that phone.
     */
    private static FindPwdStepTwoActivity stepTwo(String phone) {
        Intent intent = new Intent().putExtra("phone_forget_pwd", phone);
        return Robolectric.buildActivity(FindPwdStepTwoActivity.class, intent).setup().get();
    }

    private static void newPwd(FindPwdStepTwoActivity two, String pwd, String again) {
        type(two, R.id.edt_find_pwd_new_pwd, pwd);
        type(two, R.id.edt_find_pwd_new_pwd_confirm, again);
        click(two, R.id.btn_find_pwd_save);
    }

    @Test
    public void codeThenNewPasswordThenLoginWithIt() throws Exception {
        String phone = newPhone();
        newUser(phone, "oldpass1");
        FindPwdActivity one = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(one, R.id.edt_find_pwd_phone, phone);
        click(one, R.id.tv_find_pwd_get_verify_code);
        toastIs("验证码发送成功");
        // Types the code the server issued for this phone.
        type(one, R.id.edt_find_pwd_verify_code, ShopData.smsCode(phone));
        click(one, R.id.btn_find_pwd_next);
        // The code check is answered asynchronously, so the test waits for step two to start; step
        // one finishes as it hands over.
        Intent next = waitForNext(one, FindPwdStepTwoActivity.class);
        assertEquals(phone, next.getStringExtra("phone_forget_pwd"));
        assertTrue(one.isFinishing());
        FindPwdStepTwoActivity two = Robolectric.buildActivity(FindPwdStepTwoActivity.class, next).setup().get();
        newPwd(two, "newpass1", "newpass1");
        waitFor(two::isFinishing);

        // The login reply's state reads back as a double: 200.0 accepts the new password, 400.0
        // refuses the old one.
        assertEquals(200.0, post("/reg/login", "username", phone, "password", hashed("newpass1")).get("state"));
        assertEquals(400.0, post("/reg/login", "username", phone, "password", hashed("oldpass1")).get("state"));
    }

    @Test
    public void stepOneChecksThePhoneAndTheCode() throws Exception {
        FindPwdActivity one = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        click(one, R.id.tv_find_pwd_get_verify_code);
        // The toast is read at once, so the empty-phone check runs on the client.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check before any request.
        type(one, R.id.edt_find_pwd_phone, "1234567");
        click(one, R.id.btn_find_pwd_next);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(one, R.id.edt_find_pwd_phone, phone);
        click(one, R.id.tv_find_pwd_get_verify_code);
        // The server refuses to send a code to an unregistered phone.
        toastIs("该手机号未注册");
        click(one, R.id.btn_find_pwd_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        newUser(phone, "oldpass1");
        click(one, R.id.tv_find_pwd_get_verify_code);
        toastIs("验证码发送成功");
        // Types whichever of 000000 and 111111 differs from the issued code, so the code is always
        // wrong.
        type(one, R.id.edt_find_pwd_verify_code, "000000".equals(ShopData.smsCode(phone)) ? "111111" : "000000");
        click(one, R.id.btn_find_pwd_next);
        toastIs("请输入正确的验证码");
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void stepTwoChecksThePasswordsAndNeedsAVerifiedPhone() throws Exception {
        String phone = newPhone();
        newUser(phone, "oldpass1");
        FindPwdStepTwoActivity two = stepTwo(phone);
        newPwd(two, "newpass1", "newpass2");
        // The mismatch and the under-six-character checks both answer at once, so they run before
        // any request.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        newPwd(two, "abc", "abc");
        assertEquals("密码长度不少于6位", ShadowToast.getTextOfLatestToast());

        // no code was checked for this phone: the server refuses and the screen stays
        newPwd(two, "newpass1", "newpass1");
        toastIs("请先验证手机号");
        assertFalse(two.isFinishing());
        // The refused reset leaves the old password working.
        assertEquals(200.0, post("/reg/login", "username", phone, "password", hashed("oldpass1")).get("state"));
    }
}
