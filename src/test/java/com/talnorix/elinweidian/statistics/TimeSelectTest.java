/*
 * Drives the date-range screen against the test server. Each test seeds orders of a set age, sets
 * both ends through the date pickers, and then checks either the figures the screen returns to its
 * caller or the toast that refuses the query. pick must run before the query button, because the
 * query reads the days the pickers wrote into the screen.
 */
package com.talnorix.elinweidian.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.TimeSelectActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class TimeSelectTest extends StatisticsTestSupport {

    private GoodsBook.Goods apple;
    private TimeSelectActivity a;

    @Before
    public void seed() throws Exception {
        signIn();
        apple = goods("苹果", "2.50");
        a = Robolectric.buildActivity(TimeSelectActivity.class).setup().get();
    }

    /** Opens the picker behind the row and sets the day daysAgo days back. */
    private void pick(int rowId, int daysAgo) {
        // The click helper idles the looper, so the dialog this row opens is already the latest
        // one.
        click(a, rowId);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar months count from zero, as DatePicker's do, so the month passes through
        // unchanged.
        d.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button run, so the chosen day reaches the row's
        // text before the caller asserts on it.
        idle();
    }

    @Test
    public void query_sendsBackTheTradeOfTheChosenDays() throws Exception {
        // Only the orders placed 5 and 3 days back fall in day(5)..day(2), with both ends
        // included. The cancelled one is left out, so the count is 2 and the amount is 2 × 2.50 +
        // 4 × 2.50 = 15.00.
        delivered(apple, 2, 5, owner);
        open(apple, 4, 3);
        cancelled(apple, 1, 3);
        open(apple, 1, 1);                // after the range
        delivered(apple, 1, 6, owner);    // before the range

        pick(R.id.ll_time_select_start, 5);
        pick(R.id.ll_time_select_end, 2);
        assertEquals(day(5), text(a, R.id.tv_time_select_start));
        assertEquals(day(2), text(a, R.id.tv_time_select_end));
        click(a, R.id.btn_query_trade_statistic);
        // The server answers the query asynchronously, so the test waits for the screen to finish
        // before reading its result.
        waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals(day(5), back.getStringExtra("startDate"));
        assertEquals(day(2), back.getStringExtra("endDate"));
        assertEquals("2", back.getStringExtra("orderCount"));
        assertEquals("15.00", back.getStringExtra("orderAmount"));
    }

    @Test
    public void query_takesOneDayWhenBothEndsAreTheSame() throws Exception {
        delivered(apple, 1, 0, owner);

        pick(R.id.ll_time_select_start, 0);
        pick(R.id.ll_time_select_end, 0);
        click(a, R.id.btn_query_trade_statistic);
        waitFor(a::isFinishing);

        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("orderCount"));
    }

    @Test
    public void query_withoutBothDays_orWithTheStartAfterTheEnd_isRefusedOnTheScreen() throws Exception {
        // With only the start set, the query is refused. An end three days back then puts the
        // start after the end.
        pick(R.id.ll_time_select_start, 1);
        click(a, R.id.btn_query_trade_statistic);
        assertEquals("请设置时间查询", ShadowToast.getTextOfLatestToast());

        pick(R.id.ll_time_select_end, 3);
        click(a, R.id.btn_query_trade_statistic);
        assertEquals("结束时间应大于开始时间", ShadowToast.getTextOfLatestToast());
        // Runs pending work first, so a late finish after the refusal would still be caught.
        settle();
        assertFalse(a.isFinishing());
    }
}
