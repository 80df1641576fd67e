/*
 * Drives the add-employee screen against the in-process shop server. A phone is typed, a code is
 * asked for and read back from the server, and the form is submitted. The tests check the
 * client-side form checks, the result sent back, the role stored, and the server's refusals. Some
 * refusals are also sent by direct post, so the server's own rule is tested without the screen.
 */
package com.talnorix.elinweidian.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddEmployeeActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

public class AddEmployeeTest extends EmployeeTestSupport {

    /**
     * current_roles is the role number of the user opening the screen; 1 is used for the owner and
     * 2 for a manager.
     */
    private static AddEmployeeActivity open(int currentRoles) {
        Intent intent = new Intent().putExtra("current_roles", currentRoles);
        return Robolectric.buildActivity(AddEmployeeActivity.class, intent).setup().get();
    }

    private static void askCode(AddEmployeeActivity a, String phone) {
        type(a, R.id.edt_add_emp_phone, phone);
        a.findViewById(R.id.tv_add_emp_get_verify_code).performClick();
    }

    /**
     * A roleButton of 0 leaves every role unchecked, so the form stops at the role check.
     */
    private static void fill(AddEmployeeActivity a, String code, String name, int roleButton) {
        type(a, R.id.edt_add_emp_verify_code, code);
        type(a, R.id.edt_add_emp_name, name);
        if (roleButton != 0) {
            ((RadioButton) a.findViewById(roleButton)).setChecked(true);
        }
        a.findViewById(R.id.btn_add_emp).performClick();
    }

    @Test
    public void codeToTheStaffPhoneThenAddAsManager() throws Exception {
        String[] owner = signedInOwner();
        String phone = newPhone();
        newUser(phone, "secret1");
        AddEmployeeActivity a = open(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_emp_store_manager).getVisibility());

        askCode(a, phone);
        toastIs("验证码发送成功");
        // The server keeps the code it sent, so the test reads it instead of receiving a message.
        fill(a, ShopData.smsCode(phone), "老王", R.id.rbt_add_emp_manager);
        waitFor(a::isFinishing);

        // Result code 2000 with isUserAdd set is the reply EmployeeListTest feeds back to make the
        // list reload.
        assertEquals(2000, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isUserAdd", false));
        Map<String, Object> row = staffNamed(owner[0], owner[1], "老王");
        // Choosing the manager button stores the employee with role "2".
        assertEquals("2", row.get("roles"));
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        signedInOwner();
        AddEmployeeActivity a = open(1);
        // With the phone left empty, the first check is for a missing phone.
        a.findViewById(R.id.tv_add_emp_get_verify_code).performClick();
        assertEquals("请输入员工手机号", ShadowToast.getTextOfLatestToast());
        askCode(a, "1234");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The add button also checks the phone first, while the four-digit phone is still typed.
        fill(a, "", "", 0);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // From a valid phone on, each fill adds one field, so the toasts walk the checks in order:
        // code, name, then role.
        type(a, R.id.edt_add_emp_phone, newPhone());
        fill(a, "", "", 0);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "", 0);
        assertEquals("请输入员工的姓名", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "小李", 0);
        assertEquals("请选择员工角色", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aManagerMayOnlyAddClerks() throws Exception {
        String[] owner = signedInOwner();
        // manager[0] is the manager's token, which then becomes the app's signed-in token.
        String[] manager = addStaff(owner[0], owner[1], 2, "老王");
        BaseApplication.getInstance().setToken(manager[0]);
        AddEmployeeActivity a = open(2);
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_emp_store_manager).getVisibility());

        String phone = newPhone();
        newUser(phone, "secret1");
        // Posting straight to the server shows that it refuses a manager adding role "2" whatever
        // the screen allows.
        post("/reg/sendSms", "token", manager[0], "phone", phone);
        Map<String, Object> r = post("/StoreUser/employeeAdd", "token", manager[0], "store_id", owner[1],
                "phone", phone, "verify", ShopData.smsCode(phone), "real_name", "小赵", "roles", "2");
        assertEquals("不能添加该角色的员工", r.get("msg"));

        askCode(a, phone);
        toastIs("验证码发送成功");
        fill(a, ShopData.smsCode(phone), "小赵", R.id.rbt_add_emp_worker);
        waitFor(a::isFinishing);
        // The worker button stores role "3", which a manager is allowed to add.
        assertEquals("3", staffNamed(owner[0], owner[1], "小赵").get("roles"));
    }

    @Test
    public void theServerRefusesAWrongCodeAnUnknownPhoneAndAMemberTwice() throws Exception {
        String[] owner = signedInOwner();
        AddEmployeeActivity a = open(1);
        // A fresh phone that was never registered cannot receive a code.
        askCode(a, newPhone());
        toastIs("该手机号未注册");

        String[] clerk = addStaff(owner[0], owner[1], 3, "小李");
        String phone = newPhone();
        newUser(phone, "secret1");
        askCode(a, phone);
        toastIs("验证码发送成功");
        String code = ShopData.smsCode(phone);
        // Picks a code that differs from the real one: "000000", or "111111" when the real code
        // happens to be "000000".
        fill(a, code.equals("000000") ? "111111" : "000000", "小赵", R.id.rbt_add_emp_worker);
        toastIs("验证码错误");
        assertFalse(a.isFinishing());

        // clerk[1] is the phone of an existing clerk of this store, used to try adding the same
        // person twice.
        post("/reg/sendSms", "token", owner[0], "phone", clerk[1]);
        Map<String, Object> r = post("/StoreUser/employeeAdd", "token", owner[0], "store_id", owner[1],
                "phone", clerk[1], "verify", ShopData.smsCode(clerk[1]), "real_name", "小李", "roles", "3");
        assertEquals("该用户已是本店员工", r.get("msg"));
        // None of the refused attempts added an employee.
        assertNull(staffNamed(owner[0], owner[1], "小赵"));
    }
}
