/*
 * Exercises BusinessDetailActivity for a date range passed as "startDate" and "endDate". It checks
 * the totals in the header, the order rows newest first, paging through a trailing load-more row,
 * retrying a failed page, the empty view, opening an order and pull-to-refresh. open() waits for
 * the first reply and a layout pass. scrollDown() drives paging and footer() reads the load-more
 * row's text. Orders are seeded on the test server before each screen is built, since the screen
 * loads them when it starts.
 */
package com.talnorix.elinweidian.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.BusinessDetailActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.OrderBook;

public class BusinessDetailTest extends StatisticsTestSupport {

    private GoodsBook.Goods apple;

    @Before
    public void seed() throws Exception {
        signIn();
        apple = goods("苹果", "3.00");
    }

    /**
     * Both arguments count days back from today, so open(3, 1) covers from three days ago to
     * yesterday.
     */
    private BusinessDetailActivity open(int fromDaysAgo, int toDaysAgo) throws Exception {
        BusinessDetailActivity a = Robolectric.buildActivity(BusinessDetailActivity.class, new Intent()
                .putExtra("startDate", day(fromDaysAgo)).putExtra("endDate", day(toDaysAgo))).setup().get();
        // The first reply either fills the order total or shows the empty view, so the wait ends
        // on whichever happens.
        waitFor(() -> text(a, R.id.tv_total_pay_order).length() > 0 || shown(a, R.id.tv_empty_business_detail));
        layout(a);
        return a;
    }

    private static RecyclerView list(BusinessDetailActivity a) {
        return (RecyclerView) a.findViewById(R.id.xlv_business_detail);
    }

    /** Lets the list lay its rows out. */
    private static void layout(BusinessDetailActivity a) throws InterruptedException {
        later(50);
        settle();
    }

    /** Scrolls to the last row (the load-more row) and waits until the condition holds. */
    private static void scrollDown(BusinessDetailActivity a, java.util.function.BooleanSupplier until)
            throws InterruptedException {
        RecyclerView rv = list(a);
        // Scrolling to the last adapter position brings the load-more row on screen, which is what
        // asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Each poll calls later(20) before testing, so time moves on while waiting for the page to
        // arrive.
        waitFor(() -> {
            later(20);
            return until.getAsBoolean();
        });
        layout(a);
    }

    private static String footer(BusinessDetailActivity a) {
        RecyclerView rv = list(a);
        // Returns null when the last row is not laid out or is not a TextView, so callers waiting
        // on a footer text keep polling.
        View last = rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void showsTheTotalsOfTheRangeAndItsOrdersNewestFirst() throws Exception {
        // With apples at 3.00, the delivered order is 2 × 3.00 = 6.00 three days ago and the open
        // one is 1 × 3.00 = 3.00 two days ago. The cancelled order is left out of every total.
        OrderBook.Order done = delivered(apple, 2, 3, owner);
        OrderBook.Order waiting = open(apple, 1, 2);
        cancelled(apple, 5, 2);
        open(apple, 1, 0);                // after the range

        BusinessDetailActivity a = open(3, 1);

        assertEquals(day(3) + "至" + day(1) + "交易详情", text(a, R.id.tv_title_center));
        assertEquals("2（笔）", text(a, R.id.tv_total_pay_order));
        // The two orders that are not cancelled add up to 6.00 + 3.00 = 9.00.
        assertEquals("￥9.00", text(a, R.id.tv_total_busniss_count));
        assertEquals("1（笔）", text(a, R.id.tv_already_settled));
        assertEquals("￥6.00", text(a, R.id.tv_already_settled_money));
        assertEquals("1（笔）", text(a, R.id.tv_no_settled));
        assertEquals("￥3.00", text(a, R.id.tv_no_settled_money));
        // The open order from two days ago is newer than the delivered one from three days ago, so
        // it comes first and shows as not yet settled.
        View first = list(a).getLayoutManager().findViewByPosition(0);
        assertEquals(buyer.nickname, ((TextView) first.findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals(OrderBook.timeText(waiting.order_time), ((TextView) first.findViewById(R.id.item_tv_date)).getText().toString());
        assertEquals("未结算", ((TextView) first.findViewById(R.id.item_tv_settle)).getText().toString());
        View second = list(a).getLayoutManager().findViewByPosition(1);
        assertEquals("￥" + done.amount, ((TextView) second.findViewById(R.id.item_tv_money)).getText().toString());
        assertEquals("已结算", ((TextView) second.findViewById(R.id.item_tv_settle)).getText().toString());
    }

    @Test
    public void loadsTheNextPageAtTheBottomUntilAnEmptyPageEndsIt() throws Exception {
        for (int i = 0; i < 12; i++) {
            open(apple, 1, 1);
        }
        BusinessDetailActivity a = open(1, 1);
        // Twelve orders on one day give a first page of ten rows plus the load-more row.
        assertEquals(10 + 1, list(a).getAdapter().getItemCount());   // the rows and the load-more row

        scrollDown(a, () -> list(a).getAdapter().getItemCount() == 12 + 1);
        // The third page comes back empty, which turns the footer into the no-more-data text
        // instead of adding rows.
        scrollDown(a, () -> "没有更多数据了".equals(footer(a)));

        assertEquals("12（笔）", text(a, R.id.tv_total_pay_order));
        assertFalse(shown(a, R.id.tv_empty_business_detail));
    }

    @Test
    public void aPageThatFailedToLoadIsLoadedByATapOnTheRetryRow() throws Exception {
        for (int i = 0; i < 12; i++) {
            open(apple, 1, 1);
        }
        BusinessDetailActivity a = open(1, 1);
        // Pointing the server property at a freed port makes the next page fail, so the footer
        // turns into the retry row.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("elin.server", "http://127.0.0.1:" + free.getLocalPort());
        }
        try {
            scrollDown(a, () -> "加载失败，点击重试".equals(footer(a)));
        } finally {
            // The real server is restored before the retry, so the tap on the retry row can
            // succeed.
            System.setProperty("elin.server", base);
        }
        RecyclerView rv = list(a);
        // Clicking the retry row asks for the failed page again. Success adds the last two orders,
        // giving 12 rows plus the load-more row.
        rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1).performClick();
        scrollDown(a, () -> rv.getAdapter().getItemCount() == 12 + 1);
    }

    @Test
    public void anEmptyRange_showsTheEmptyView() throws Exception {
        open(apple, 1, 0);

        BusinessDetailActivity a = open(2, 1);

        assertTrue(shown(a, R.id.tv_empty_business_detail));
        assertEquals("0（笔）", text(a, R.id.tv_total_pay_order));
        // An empty range shows no rows and no load-more row, so the adapter reports zero items.
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void tappingAnOrder_opensItsDetail() throws Exception {
        open(apple, 1, 0);
        OrderBook.Order newest = open(apple, 2, 0);
        BusinessDetailActivity a = open(0, 0);

        View row = list(a).getLayoutManager().findViewByPosition(0);
        // The tap goes through the RecyclerView as a real touch, so the list's own touch handling
        // picks the row at that point.
        tap(list(a), row);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newest.order_id, next.getStringExtra("order_id"));
    }

    @Test
    public void pullToRefresh_reloadsTheFirstPage_andTapsOpenTheNewRows() throws Exception {
        open(apple, 1, 0);
        BusinessDetailActivity a = open(0, 0);
        OrderBook.Order later = open(apple, 3, 0);

        // onRefresh is called directly, as a pull gesture would. The order added after the screen
        // opened must then appear in the totals.
        a.onRefresh();
        waitFor(() -> "2（笔）".equals(text(a, R.id.tv_total_pay_order)));
        layout(a);

        // The refresh reloads the first page: both orders plus the load-more row, with the newer
        // order on top.
        assertEquals(2 + 1, list(a).getAdapter().getItemCount());
        tap(list(a), list(a).getLayoutManager().findViewByPosition(0));
        assertEquals(later.order_id, shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
    }

    private static void tap(RecyclerView rv, View row) {
        // Uses the row's centre in the list's coordinates, so the touch lands inside that row and
        // no other.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap rather than a scroll or a long
        // press. idle() then runs whatever the tap posted.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
