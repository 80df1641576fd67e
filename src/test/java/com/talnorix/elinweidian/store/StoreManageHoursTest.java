/*
 * Tests the opening-hours editor. open passes start_time and end_time the way the home screen
 * does. pick clicks a time row, builds the picker activity from the intent the editor started,
 * sets hour and minute, confirms, and feeds the picker's result back. The title-bar button
 * requires both times and a closing time after the opening time. Unchanged hours close the screen
 * on the click with the save-success toast; changed hours go to the server and end with the
 * modify-success toast.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MarketingTimeSettingActivity;
import com.talnorix.elinweidian.view.DialogPickerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StoreManageHoursTest extends StoreManageSupport {

    /** Opened as the store-management screen opens it. */
    static MarketingTimeSettingActivity open(String start, String end) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MarketingTimeSettingActivity.class)
                .putExtra("start_time", start).putExtra("end_time", end);
        return Robolectric.buildActivity(MarketingTimeSettingActivity.class, i).setup().get();
    }

    /** Clicks a time row and picks the hour and minute step in the picker it opens. */
    static void pick(MarketingTimeSettingActivity a, int row, int hour, int minuteStep) {
        a.findViewById(row).performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker is itself an activity, built from the exact intent the editor started so it
        // gets the same extras.
        DialogPickerView p = Robolectric.buildActivity(DialogPickerView.class, started).setup().get();
        ((NumberPicker) p.findViewById(R.id.np_dialog_picker_hour)).setValue(hour);
        ((NumberPicker) p.findViewById(R.id.np_dialog_picker_minute)).setValue(minuteStep);
        p.findViewById(R.id.tv_dialog_picker_confirm).performClick();
        // Hands back the result code and intent the picker set when confirm or cancel was clicked,
        // which runs the editor's result handler.
        shadowOf(a).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void savesTheHoursPicked() throws Exception {
        String[] owner = signedInOwner();
        MarketingTimeSettingActivity a = open("0", "0");
        pick(a, R.id.ll_open_time_setting, 7, 0);
        pick(a, R.id.ll_close_time_setting, 21, 3);
        assertEquals("07:00", text(a, R.id.tv_open_time_setting));
        assertEquals("21:30", text(a, R.id.tv_close_time_setting));

        // Both picks changed the times, so this click takes the saving path; the screen closes
        // only after the server answers, hence the wait.
        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> home = storeHome(owner);
        assertEquals("07:00", home.get("work_start_time"));
        assertEquals("21:30", home.get("work_end_time"));
    }

    @Test
    public void closingMustComeAfterOpening() throws Exception {
        signedInOwner();
        MarketingTimeSettingActivity a = open("08:00", "22:00");
        // Closing at 08:00 equals the opening time; equal does not count as later, so the save is
        // refused and the screen stays open.
        pick(a, R.id.ll_close_time_setting, 8, 0);
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("关门时间必须晚于开门时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCancelledPickKeepsTheTimeAndUnchangedHoursCloseAtOnce() throws Exception {
        signedInOwner();
        MarketingTimeSettingActivity a = open("08:00", "22:00");
        a.findViewById(R.id.ll_open_time_setting).performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        DialogPickerView p = Robolectric.buildActivity(DialogPickerView.class, started).setup().get();
        // Cancelling returns without a new time, so the row keeps the value from the extras; the
        // save click then finds nothing changed and finishes at once.
        p.findViewById(R.id.tv_dialog_picker_cancel).performClick();
        shadowOf(a).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("08:00", text(a, R.id.tv_open_time_setting));

        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(a.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothTimesAreNeeded() throws Exception {
        signedInOwner();
        // Empty strings count as unpicked; the opening time is checked first, and the closing time
        // only once an opening time exists.
        MarketingTimeSettingActivity a = open("", "");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择开门时间", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.ll_open_time_setting, 9, 0);
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择关门时间", ShadowToast.getTextOfLatestToast());
    }
}
