/*
 * Opens the staff list as the owner or a clerk and checks the rows drawn from the in-process shop
 * server. It checks the edit intent a row tap sends and the add screen started for a result.
 * Feeding that result back makes the list reload and show an employee added meanwhile, and a
 * clerk's add request is refused with a toast.
 */
package com.talnorix.elinweidian.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddEmployeeActivity;
import com.talnorix.elinweidian.activity.EditEmployeeActivity;
import com.talnorix.elinweidian.activity.EmployeeActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class EmployeeListTest extends EmployeeTestSupport {

    private static ListView listOf(EmployeeActivity a, int count) throws InterruptedException {
        // The view is looked up once; the wait polls its adapter until the expected number of rows
        // is there, then settle() lets pending work finish.
        ListView lv = (ListView) a.findViewById(R.id.lv_store_employee);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        settle();
        return lv;
    }

    private static String row(ListView lv, int i, int id) {
        // Builds the row view from the adapter and reads one of its text views.
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStaffAndOpensOneForEditing() throws Exception {
        String[] owner = signedInOwner();
        addStaff(owner[0], owner[1], 3, "小李");
        EmployeeActivity a = Robolectric.buildActivity(EmployeeActivity.class).setup().get();
        ListView lv = listOf(a, 2);
        // The owner is listed first, ahead of the staff.
        assertEquals("店主", row(lv, 0, R.id.tv_employee_item_role));
        assertEquals("小李", row(lv, 1, R.id.tv_employee_item_name));
        assertEquals("店员", row(lv, 1, R.id.tv_employee_item_role));

        // This is a plain ListView with no header, so position 1 is row 1, the clerk.
        shadowOf(lv).performItemClick(1);
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(EditEmployeeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(staffNamed(owner[0], owner[1], "小李").get("relation_id"), edit.getStringExtra("relation_id"));
        // role is the viewer's role (1, the owner) and empRole the clerk's (3), the pair
        // EditEmployeeTest uses.
        assertEquals(1, edit.getIntExtra("role", 0));
        assertEquals(3, edit.getIntExtra("empRole", 0));
    }

    @Test
    public void addOpensTheAddScreenAndItsResultReloadsTheList() throws Exception {
        String[] owner = signedInOwner();
        ActivityController<EmployeeActivity> c = Robolectric.buildActivity(EmployeeActivity.class).setup();
        EmployeeActivity a = c.get();
        listOf(a, 1);

        a.findViewById(R.id.tv_title_right).performClick();
        // The test waits until the add screen has been started, not assuming the click starts it
        // at once.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddEmployeeActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1, add.intent.getIntExtra("current_roles", 0));

        // The manager is added on the server, as the add screen would do, so the reload has a new
        // row to find.
        addStaff(owner[0], owner[1], 2, "老王");
        // Pausing, delivering the result and resuming follows the order Android uses when a
        // started screen finishes; the result with code 2000 makes the list reload.
        c.pause();
        shadowOf(a).receiveResult(add.intent, 2000, new Intent().putExtra("isUserAdd", true));
        c.resume();
        assertEquals("老王", row(listOf(a, 2), 1, R.id.tv_employee_item_name));
    }

    @Test
    public void aClerkMayNotAdd() throws Exception {
        String[] owner = signedInOwner();
        String[] clerk = addStaff(owner[0], owner[1], 3, "小张");
        // The clerk's token becomes the signed-in token, so the screen runs with clerk rights.
        BaseApplication.getInstance().setToken(clerk[0]);
        EmployeeActivity a = Robolectric.buildActivity(EmployeeActivity.class).setup().get();
        listOf(a, 2);

        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> "您还没有添加员工权限".equals(ShadowToast.getTextOfLatestToast()));
        // Refused: no add screen was started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
