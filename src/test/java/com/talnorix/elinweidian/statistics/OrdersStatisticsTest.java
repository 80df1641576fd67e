/*
 * Exercises OrdersStatisticsActivity: today's count of orders that were not cancelled with a row
 * per courier, and the seven- and thirty-day lines of daily order counts with their summary.
 * seed() signs in, adds apples at 5.00 and adds a second courier through the server's employee
 * routes, so deliveries can be split between that courier and the owner. The timing test again
 * holds the ShopData class lock to delay the server's replies.
 */
package com.talnorix.elinweidian.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrdersStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.ShopData;

public class OrdersStatisticsTest extends StatisticsTestSupport {

    private GoodsBook.Goods apple;
    private ShopData.User courier;

    @Before
    public void seed() throws Exception {
        signIn();
        apple = goods("苹果", "5.00");
        // a courier added to the store through the employee routes
        String phone = newPhone();
        newUser(phone, "secret1");
        // employeeAdd needs an SMS code for the phone, so one is requested first and then read
        // back from the server's record.
        post("/reg/sendSms", "token", token, "phone", phone);
        post("/StoreUser/employeeAdd", "token", token, "store_id", storeId, "phone", phone,
                "verify", ShopData.smsCode(phone), "real_name", "小李", "roles", "4");
        courier = ShopData.userByPhone(phone);
    }

    private OrdersStatisticsActivity open() throws Exception {
        OrdersStatisticsActivity a = Robolectric.buildActivity(OrdersStatisticsActivity.class).setup().get();
        settle();
        return a;
    }

    @Test
    public void today_countsTheOrdersNotCancelledAndWhatEachCourierTookOut() throws Exception {
        delivered(apple, 1, 0, courier);
        delivered(apple, 3, 0, courier);
        delivered(apple, 2, 0, owner);
        open(apple, 1, 0);                // not sent yet: counted, no courier
        cancelled(apple, 1, 0);
        delivered(apple, 1, 1, courier);  // yesterday

        OrdersStatisticsActivity a = open();

        // Three delivered orders and one open order make 4. The cancelled order and yesterday's
        // delivery are not counted.
        assertEquals("4", text(a, R.id.tv_orders_sts_today_count));
        ListView list = (ListView) a.findViewById(R.id.xlv_orders_sts_goods);
        assertEquals(2, rows(list).getCount());
        assertEquals("小李", rowText(list, 0, R.id.tv_shipper_item_name));
        // The courier delivered 1 + 3 = 4 apples at 5.00, giving 20.00 over 2 deliveries. The open
        // order has no courier, so it adds no row, and the owner's delivery makes the second row.
        assertEquals("配送金额：20.00", rowText(list, 0, R.id.tv_shipper_item_price));
        assertEquals("配送量：2", rowText(list, 0, R.id.tv_shipper_ship_count));
        assertEquals(owner.nickname, rowText(list, 1, R.id.tv_shipper_item_name));
    }

    @Test
    public void sevenDays_drawsTheOrderCountOfEachDay() throws Exception {
        open(apple, 1, 0);
        open(apple, 1, 2);
        open(apple, 1, 2);
        open(apple, 1, 2);
        delivered(apple, 1, 6, courier);
        cancelled(apple, 1, 2);
        open(apple, 1, 7);                // before the seven days

        OrdersStatisticsActivity a = open();
        ((Spinner) a.findViewById(R.id.sp_title_orders)).setSelection(1);
        waitFor(() -> {
            later(20);
            return "7日内订单".equals(text(a, R.id.tv_orders_sts_days));
        });

        ILineDataSet line = ((LineChart) a.findViewById(R.id.line_view_orders_sts)).getData().getDataSetByIndex(0);
        assertEquals(7, line.getEntryCount());
        // Index 0 is six days back, holding the one delivery. Index 4 is two days back, holding
        // three open orders while the cancelled one is skipped. Index 6 is today.
        assertEquals(1f, line.getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, line.getEntryForIndex(4).getY(), 0f);
        assertEquals(1f, line.getEntryForIndex(6).getY(), 0f);
        assertEquals("5", text(a, R.id.tv_orders_sts_amount));
        assertEquals("3", text(a, R.id.tv_orders_sts_max_day));
        // Five orders over seven days give 5 / 7 = 0.714, shown as 0.71. The best day is the 3
        // from two days back.
        assertEquals("0.71", text(a, R.id.tv_orders_sts_ave));
        assertEquals(day(6), text(a, R.id.tv_orders_sts_start_time));
        assertEquals("配送量：1", rowText((ListView) a.findViewById(R.id.xlv_orders_sts_goods), 0, R.id.tv_shipper_ship_count));
    }

    @Test
    public void thirtyDaysChosenBeforeTodayArrives_drawsTheThirtyDays() throws Exception {
        open(apple, 1, 0);
        OrdersStatisticsActivity a;
        synchronized (ShopData.class) {     // the server answers no request until the screen is up
            a = Robolectric.buildActivity(OrdersStatisticsActivity.class).setup().get();
        }
        // Spins until today's reply is queued on the main looper but not yet run, so the
        // thirty-day choice comes before it is handled.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);                // until today's reply is in, not yet handled
        }
        Spinner days = (Spinner) a.findViewById(R.id.sp_title_orders);
        days.setSelection(2);
        // The listener is called by hand so the choice is reported the way the spinner would
        // report it, without waiting for the looper.
        days.getOnItemSelectedListener().onItemSelected(days, null, 2, 2);   // as the spinner reports it
        waitFor(() -> {
            later(20);
            return "30日内订单".equals(text(a, R.id.tv_orders_sts_days));
        });
        settle();

        ILineDataSet line = ((LineChart) a.findViewById(R.id.line_view_orders_sts)).getData().getDataSetByIndex(0);
        assertEquals(30, line.getEntryCount());
        // Over thirty days only today's open order counts, so the total is 1. Today's earlier
        // reply did not overwrite the thirty-day figures.
        assertEquals("1", text(a, R.id.tv_orders_sts_amount));
    }

    @Test
    public void today_withoutOrders_showsTheNoDataView() throws Exception {
        cancelled(apple, 1, 0);

        OrdersStatisticsActivity a = open();

        assertEquals("0", text(a, R.id.tv_orders_sts_today_count));
        assertTrue(shown(a, R.id.ll_orders_sta_nodata));
    }
}
