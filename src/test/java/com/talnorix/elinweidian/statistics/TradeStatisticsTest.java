/*
 * Checks the trade summary screen. On opening, it shows today's count and amount of orders that
 * are not cancelled, fetched from the test server. Its title button asks the date-range screen for
 * a result. The range and figures sent back replace the label and the figures, and they become the
 * range the details button passes on. A cancelled result leaves today's figures in place.
 */
package com.talnorix.elinweidian.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.BusinessDetailActivity;
import com.talnorix.elinweidian.activity.TimeSelectActivity;
import com.talnorix.elinweidian.activity.TradeStatisticActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import shopserver.GoodsBook;

public class TradeStatisticsTest extends StatisticsTestSupport {

    private GoodsBook.Goods apple;

    @Before
    public void seed() throws Exception {
        signIn();
        apple = goods("苹果", "4.00");
    }

    private TradeStatisticActivity open() throws Exception {
        TradeStatisticActivity a = Robolectric.buildActivity(TradeStatisticActivity.class).setup().get();
        // The label is filled once today's figures arrive, so a non-empty label marks the first
        // load as done.
        waitFor(() -> text(a, R.id.tv_deal_count).length() > 0);
        return a;
    }

    @Test
    public void opens_withTodaysTradeOfTheOrdersNotCancelled() throws Exception {
        // Today's two orders that are not cancelled hold 2 and 1 apples at 4.00, giving a count of
        // 2 and an amount of 12.00. The cancelled order and yesterday's delivery are left out.
        delivered(apple, 2, 0, owner);
        open(apple, 1, 0);
        cancelled(apple, 5, 0);
        delivered(apple, 3, 1, owner);

        TradeStatisticActivity a = open();

        assertEquals("今日交易统计：", text(a, R.id.tv_deal_count));
        assertEquals("2", text(a, R.id.tv_order_count));
        assertEquals("12.00", text(a, R.id.tv_profit));
    }

    @Test
    public void chooseTime_opensTheTimeScreenAndShowsTheRangeItSendsBack() throws Exception {
        TradeStatisticActivity a = open();

        click(a, R.id.tv_title_right);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TimeSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(TradeStatisticActivity.TRADE_REQUEST_CODE, asked.requestCode);

        // The result is handed in directly, so these figures come from the extras and not from the
        // server.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("startDate", day(3)).putExtra("endDate", day(1))
                .putExtra("orderCount", "7").putExtra("orderAmount", "30.00"));
        assertEquals(day(3) + "至" + day(1) + "交易统计：", text(a, R.id.tv_deal_count));
        assertEquals("7", text(a, R.id.tv_order_count));
        assertEquals("30.00", text(a, R.id.tv_profit));

        click(a, R.id.btn_see_details);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(day(3), detail.getStringExtra("startDate"));
        assertEquals(day(1), detail.getStringExtra("endDate"));
    }

    @Test
    public void goingBackFromTheTimeScreen_keepsTodaysFigures() throws Exception {
        delivered(apple, 1, 0, owner);
        TradeStatisticActivity a = open();

        click(a, R.id.tv_title_right);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // A cancelled result with no intent must not touch the label, the figures or the range.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);

        assertEquals("今日交易统计：", text(a, R.id.tv_deal_count));
        assertEquals("1", text(a, R.id.tv_order_count));
        click(a, R.id.btn_see_details);
        // With no range chosen, the details screen still gets today as its end.
        assertEquals(day(0), shadowOf(a).getNextStartedActivity().getStringExtra("endDate"));
    }
}
