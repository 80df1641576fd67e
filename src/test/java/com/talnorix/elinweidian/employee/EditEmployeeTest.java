/*
 * Opens the edit screen for one staff member with the extras the employee list sends, then edits
 * through its name dialog and role and status popups. Save and delete go through a confirming
 * AlertDialog, and the stored record is checked on the server. It also checks which controls a
 * manager loses on a peer and what the server refuses. The shown activity takes its permissions
 * from the role extra, and the server checks the token.
 */
package com.talnorix.elinweidian.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.EditEmployeeActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditEmployeeTest extends EmployeeTestSupport {

    /** Opens the employee as the list does; waits for the details. */
    private static EditEmployeeActivity open(String token, String storeId, String name, int role)
            throws Exception {
        // The intent mirrors the list's: role is the viewer's role number and empRole the
        // employee's, parsed from the string roles field of the staff row.
        Map<String, Object> row = staffNamed(token, storeId, name);
        Intent intent = new Intent().putExtra("userId", (String) row.get("user_id"))
                .putExtra("relation_id", (String) row.get("relation_id")).putExtra("role", role)
                .putExtra("empRole", Integer.parseInt((String) row.get("roles")));
        EditEmployeeActivity a = Robolectric.buildActivity(EditEmployeeActivity.class, intent).setup().get();
        // The details arrive asynchronously; the name appearing shows the load is done.
        waitFor(() -> name.equals(text(a, R.id.tv_edit_emp_name)));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row that opens a popup, then a choice in it. */
    private static void choose(EditEmployeeActivity a, int row, String popup, int choice) throws Exception {
        // The popups are private fields of the activity, read by field name through reflection.
        // The popup must be showing after the row tap and dismissed after the choice.
        a.findViewById(row).performClick();
        Field f = EditEmployeeActivity.class.getDeclaredField(popup);
        f.setAccessible(true);
        PopupWindow pw = (PopupWindow) f.get(a);
        assertTrue(pw.isShowing());
        pw.getContentView().findViewById(choice).performClick();
        assertFalse(pw.isShowing());
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Map<String, Object> info(String token, String storeId, String relationId) throws Exception {
        // Reads the saved record straight from the server, so the check does not rely on what the
        // screen shows.
        return post("/StoreUser/getUserInfo", "token", token, "store_id", storeId, "relation_id", relationId);
    }

    @Test
    public void showsTheEmployeeThenSavesNameRoleAndStatus() throws Exception {
        String[] owner = signedInOwner();
        String[] clerk = addStaff(owner[0], owner[1], 3, "小李");
        EditEmployeeActivity a = open(owner[0], owner[1], "小李", 1);
        assertEquals(clerk[1], text(a, R.id.tv_edit_emp_phone));
        assertEquals("店员", text(a, R.id.tv_edit_emp_user_role));
        assertEquals("正常", text(a, R.id.tv_edit_emp_status));
        // The clerk was added by the owner, so the added-by text begins with the owner's role
        // name.
        assertTrue(text(a, R.id.tv_edit_emp_add_name).startsWith("店主"));

        a.findViewById(R.id.imv_edit_emp_name).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edt_edit_emp_dialog)).setText(" 李四 ");
        nameDialog.findViewById(R.id.rl_edit_emp_dialog_confirm).performClick();
        assertEquals("李四", text(a, R.id.tv_edit_emp_name));
        choose(a, R.id.rl_edit_emp_role, "pw_roles", R.id.rl_choose_roles_sender);
        assertEquals("配送员", text(a, R.id.tv_edit_emp_user_role));
        choose(a, R.id.rl_edit_emp_status, "pw_status", R.id.rl_choose_status_rest);

        // Saving asks for confirmation first; only the positive button sends the update.
        a.findViewById(R.id.tv_title_right).performClick();
        confirm();
        waitFor(a::isFinishing);
        assertEquals(2000, shadowOf(a).getResultCode());
        Map<String, Object> row = staffNamed(owner[0], owner[1], "李四");
        Map<String, Object> saved = info(owner[0], owner[1], (String) row.get("relation_id"));
        // The delivery role is stored as "4" and the rest status as "2".
        assertEquals("4", data(saved, "employeeInfo", "roles"));
        assertEquals("2", data(saved, "employeeInfo", "status"));
        // A second screen opened on the renamed employee reads the saved role back from the
        // server.
        assertEquals("配送员", text(open(owner[0], owner[1], "李四", 1), R.id.tv_edit_emp_user_role));
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        String[] owner = signedInOwner();
        addStaff(owner[0], owner[1], 3, "小李");
        EditEmployeeActivity a = open(owner[0], owner[1], "小李", 1);

        a.findViewById(R.id.rl_edit_emp_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(2, staff(owner[0], owner[1]).size());

        a.findViewById(R.id.rl_edit_emp_delete).performClick();
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(staffNamed(owner[0], owner[1], "小李"));
    }

    @Test
    public void onlyHigherRolesMayEditOrDelete() throws Exception {
        String[] owner = signedInOwner();
        String[] manager = addStaff(owner[0], owner[1], 2, "老王");
        addStaff(owner[0], owner[1], 2, "老张");
        addStaff(owner[0], owner[1], 3, "小李");
        BaseApplication.getInstance().setToken(manager[0]);
        // A manager (role 2) opening another manager: both the delete row and the save button are
        // hidden.
        EditEmployeeActivity a = open(manager[0], owner[1], "老张", 2);
        assertEquals(View.GONE, a.findViewById(R.id.rl_edit_emp_delete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());

        String relation = (String) staffNamed(owner[0], owner[1], "老张").get("relation_id");
        // The server refuses the same update and delete when posted directly, so hiding the
        // controls is not the only guard.
        assertEquals("您没有修改该员工的权限", post("/StoreUser/employeeUpdate", "token", manager[0],
                "store_id", owner[1], "relation_id", relation, "roles", "3", "status", "1",
                "real_name", "老张").get("msg"));
        assertEquals("您没有删除该员工的权限", post("/StoreUser/Userdel", "token", manager[0],
                "store_id", owner[1], "relation_id", relation, "device", "2").get("msg"));
        String clerk = (String) staffNamed(owner[0], owner[1], "小李").get("relation_id");
        // Raising a clerk to manager is refused too, even though the manager outranks the clerk.
        assertEquals("您没有修改该员工的权限", post("/StoreUser/employeeUpdate", "token", manager[0],
                "store_id", owner[1], "relation_id", clerk, "roles", "2", "status", "1",
                "real_name", "小李").get("msg"));
    }

    @Test
    public void anEmptyNameIsRefusedAndARefusedSaveStaysOpenWithTheServersMessage() throws Exception {
        String[] owner = signedInOwner();
        addStaff(owner[0], owner[1], 3, "小李");
        EditEmployeeActivity a = open(owner[0], owner[1], "小李", 1);
        a.findViewById(R.id.imv_edit_emp_name).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // Confirming with the name field left empty shows a toast and keeps the dialog open.
        nameDialog.findViewById(R.id.rl_edit_emp_dialog_confirm).performClick();
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        nameDialog.findViewById(R.id.rl_edit_emp_dialog_cancel).performClick();

        // The employee is deleted on the server behind the open screen, so the next save is
        // refused.
        post("/StoreUser/Userdel", "token", owner[0], "store_id", owner[1], "device", "2",
                "relation_id", a.getIntent().getStringExtra("relation_id"));
        a.findViewById(R.id.tv_title_right).performClick();
        confirm();
        waitFor(() -> "该员工不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On a refused save the server's message is shown and the screen stays open.
        assertFalse(a.isFinishing());
    }
}
