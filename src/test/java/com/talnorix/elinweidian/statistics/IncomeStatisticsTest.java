/*
 * Exercises IncomeStatisticsActivity. Today's view shows the income of completed orders and the
 * goods sold. The seven- and thirty-day views draw a line of daily income, oldest day first, with
 * a total, the best day and the daily average. period() picks a spinner position and waits for the
 * days label to change. line() reads the first data set of the chart. The race test holds the
 * ShopData class lock to decide when the server may answer.
 */
package com.talnorix.elinweidian.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.IncomeStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.ShopData;

public class IncomeStatisticsTest extends StatisticsTestSupport {

    private GoodsBook.Goods apple;
    private GoodsBook.Goods pear;

    @Before
    public void seed() throws Exception {
        signIn();
        apple = goods("苹果", "5.50");
        pear = goods("梨", "20.00");
    }

    private IncomeStatisticsActivity open() throws Exception {
        IncomeStatisticsActivity a = Robolectric.buildActivity(IncomeStatisticsActivity.class).setup().get();
        settle();
        return a;
    }

    /** Picks a period in the title spinner and waits for its figures. */
    private void period(IncomeStatisticsActivity a, int position, String daysLabel) throws Exception {
        ((Spinner) a.findViewById(R.id.sp_title_incomes)).setSelection(position);
        // later(20) on each poll lets time pass, so the reply for the new period can arrive and be
        // handled.
        waitFor(() -> {
            later(20);
            return daysLabel.equals(text(a, R.id.tv_income_sts_days));
        });
        settle();
    }

    private static ILineDataSet line(IncomeStatisticsActivity a) {
        return ((LineChart) a.findViewById(R.id.line_view_income_sts)).getData().getDataSetByIndex(0);
    }

    @Test
    public void today_showsTheIncomeOfCompletedOrdersAndTheGoodsSold() throws Exception {
        delivered(apple, 2, 0, owner);
        pickedUp(apple, 1, 0);
        delivered(pear, 1, 0, owner);
        open(pear, 3, 0);                 // not completed: no income yet
        cancelled(apple, 4, 0);
        delivered(pear, 5, 1, owner);     // yesterday

        IncomeStatisticsActivity a = open();

        // Delivered 2 × 5.50 = 11.00, picked up 1 × 5.50 = 5.50 and delivered pear 20.00 add up to
        // 36.50. The open order, the cancelled one and yesterday's delivery add nothing.
        assertEquals("36.50", text(a, R.id.tv_income_sts_today_count));
        ListView list = (ListView) a.findViewById(R.id.xlv_income_sts_goods);
        // Apples from two completed orders share one row and pears have the other. The pear row at
        // 20.00 is first, and the apple row's volume is 2 + 1 = 3.
        assertEquals(2, rows(list).getCount());
        assertEquals("梨", rowText(list, 0, R.id.tv_income_sts_goods_item_name));
        assertEquals("成交金额：20.00", rowText(list, 0, R.id.tv_income_sts_goods_item_pice));
        assertEquals("成交量：3", rowText(list, 1, R.id.tv_income_sts_goods_item_deal_count));
        // Today's view has no line chart, only the figure and the goods list.
        assertFalse(shown(a, R.id.line_view_income_sts));
    }

    @Test
    public void today_withoutSales_showsTheNoDataView() throws Exception {
        open(apple, 1, 0);

        IncomeStatisticsActivity a = open();

        assertEquals("0.00", text(a, R.id.tv_income_sts_today_count));
        assertTrue(shown(a, R.id.ll_income_sta_no_data));
        assertFalse(shown(a, R.id.xlv_income_sts_goods));
    }

    @Test
    public void sevenDays_drawsOnePointADayOldestFirstWithTheSummary() throws Exception {
        delivered(apple, 2, 0, owner);    // 11.00 today
        delivered(pear, 1, 6, owner);     // 20.00 on the first of the seven days
        pickedUp(apple, 10, 3);           // 55.00
        delivered(pear, 1, 7, owner);     // before the seven days

        IncomeStatisticsActivity a = open();
        period(a, 1, "7日内收入");

        ILineDataSet line = line(a);
        assertEquals(7, line.getEntryCount());
        // A point's index is 6 minus its days back. The pear delivered six days ago is index 0 at
        // 20.00, the 10 × 5.50 = 55.00 pickup three days ago is index 3, and today's 11.00 is
        // index 6.
        assertEquals(20f, line.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(55f, line.getEntryForIndex(3).getY(), 0.001f);
        assertEquals(11f, line.getEntryForIndex(6).getY(), 0.001f);
        assertEquals(day(6), text(a, R.id.tv_income_sts_start_time));
        assertEquals(day(0), text(a, R.id.tv_income_sts_end_time));
        // 20.00 + 55.00 + 11.00 = 86.00. The pear from seven days ago falls outside the range.
        assertEquals("￥86.00", text(a, R.id.tv_income_sts_amount));
        assertEquals("￥55.00", text(a, R.id.tv_income_sts_max_day));
        // The average spreads the total over all seven days, not only the days with sales: 86.00 /
        // 7 = 12.2857, shown as 12.29.
        assertEquals("￥12.29", text(a, R.id.tv_income_sts_ave));
        assertTrue(shown(a, R.id.line_view_income_sts));
        assertFalse(shown(a, R.id.ll_today_incomes));
        assertEquals("苹果", rowText((ListView) a.findViewById(R.id.xlv_income_sts_goods), 0, R.id.tv_income_sts_goods_item_name));
    }

    @Test
    public void aReplyForTodayThatComesAfterThirtyDaysWereChosenIsNotShownAsThem() throws Exception {
        delivered(apple, 2, 0, owner);    // 11.00 today
        IncomeStatisticsActivity a;
        // The server waits on the ShopData class lock, so holding it while the screen is built
        // keeps today's reply from arriving during setup.
        synchronized (ShopData.class) {   // the server answers no request until the screen is up
            a = Robolectric.buildActivity(IncomeStatisticsActivity.class).setup().get();
        }
        // The main looper stops being idle once today's reply has been posted to it, which is the
        // moment wanted: the reply has arrived but has not been handled yet.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);              // until today's reply is in, not yet handled
        }
        String amount = text(a, R.id.tv_income_sts_amount);
        // Holding the lock again stops the thirty-day request from being answered while today's
        // pending reply is handled.
        synchronized (ShopData.class) {   // the thirty days wait while today's reply is handled
            Spinner days = (Spinner) a.findViewById(R.id.sp_title_incomes);
            days.setSelection(2);
            // The listener is invoked directly so the thirty-day choice is in effect before the
            // looper is idled below.
            days.getOnItemSelectedListener().onItemSelected(days, null, 2, 2);
            shadowOf(Looper.getMainLooper()).idle();
            // Handling today's late reply after thirty days were chosen must leave the summary
            // unchanged, so the stale figures are not shown as the thirty-day ones.
            assertEquals(amount, text(a, R.id.tv_income_sts_amount));
        }
        // The spinner already sits on position 2, so this only waits for the thirty-day label and
        // figures once the lock is released.
        period(a, 2, "30日内收入");         // already chosen: waits for its figures
        assertEquals(30, line(a).getEntryCount());
        assertEquals("￥11.00", text(a, R.id.tv_income_sts_amount));
    }

    @Test
    public void thirtyDays_takesTheSameLineOverAMonth() throws Exception {
        delivered(pear, 1, 29, owner);
        delivered(apple, 2, 7, owner);
        delivered(pear, 1, 30, owner);    // before the thirty days

        IncomeStatisticsActivity a = open();
        period(a, 1, "7日内收入");
        period(a, 2, "30日内收入");

        ILineDataSet line = line(a);
        assertEquals(30, line.getEntryCount());
        assertEquals(20f, line.getEntryForIndex(0).getY(), 0.001f);
        // The pear 29 days back is index 0 at 20.00, and the 2 × 5.50 = 11.00 delivery seven days
        // back is index 29 − 7 = 22. The pear 30 days back is left out, so the total is 31.00.
        assertEquals(11f, line.getEntryForIndex(22).getY(), 0.001f);
        assertEquals(day(29), text(a, R.id.tv_income_sts_start_time));
        assertEquals("￥31.00", text(a, R.id.tv_income_sts_amount));
    }
}
