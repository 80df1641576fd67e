/*
 * Checks the stocking-orders list: paging ten at a time, a refresh that restarts from the first
 * page, the per-row stock-up and cancel actions, and the empty view. Each test signs in, creates
 * orders, opens the screen and then waits for rows to arrive. The counts asserted below show that
 * orders made with order(true) appear in this list and orders made with order(false) do not.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.StockUpActivity;
import com.talnorix.elinweidian.model.StockingOrders;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.OrderBook;

public class StockUpTest extends OrderListTestSupport {

    private StockUpActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /**
     * settle lets the first page request run before a test starts waiting on rows.
     */
    private void open() throws Exception {
        screen = Robolectric.buildActivity(StockUpActivity.class).setup().get();
        list = (ListView) screen.findViewById(R.id.xlv_stock_up);
        settle();
    }

    @Test
    public void stockingOrdersComeTenAPageAndAPullStartsAgain() throws Exception {
        // Created first, so with ten newer stocking orders it lands at index 10, the only row on
        // the second page; the list runs newest first.
        OrderBook.Order oldest = order(true);
        for (int i = 0; i < 10; i++) {
            order(true);
        }
        order(false);
        open();
        assertEquals("备货中", text(screen, R.id.tv_title_center));
        waitRows(list, 10);
        loadMore(list);
        // Loading more appends rather than replaces: 10 + 1 = 11 rows.
        waitRows(list, 11);
        assertEquals(oldest.order_id, ((StockingOrders.DataBean.OrderInfoBean) rows(list).getItem(10)).getOrder_id());
        loadMore(list);
        // A third request finds nothing past the eleventh order.
        toastIs("已无更多");

        // Stocking up the oldest order on the server leaves ten stocking orders, and the refresh
        // must then show ten rows, not eleven, because it reloads from page one.
        OrderBook.stockUp(oldest, owner);
        screen.onRefresh();
        waitRows(list, 10);
    }

    @Test
    public void stockUpAndCancelTakeTheRowAway() throws Exception {
        OrderBook.Order cancelled = order(true);
        OrderBook.Order stocked = order(true);
        open();
        waitRows(list, 2);
        // Row 0 holds the order created last, stocked, because the list is newest first.
        row(list, 0).findViewById(R.id.tv_stocking_order_item_go_stock).performClick();
        confirm();
        toastIs("订单备货成功");
        assertEquals(OrderBook.WAIT_PICK, stocked.status);
        assertEquals(1, rows(list).getCount());

        // Once stocked has left, cancelled is the only row, so row 0 is cancelled.
        row(list, 0).findViewById(R.id.tv_stocking_order_item_cancel).performClick();
        confirm();
        toastIs("订单取消成功");
        assertEquals(OrderBook.PICK_CANCELLED, cancelled.status);
        // After the cancel, the order's first goods item reads a stock of 100.
        assertEquals(100, GoodsBook.get(cancelled.goods.get(0).goods_id).stock());
        // the reload after the stock-up may land after the cancel; the one after the cancel empties the screen
        waitFor(() -> screen.findViewById(R.id.ll_stock_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noStockingOrdersShowsTheEmptyView() throws Exception {
        order(false);
        open();
        waitFor(() -> screen.findViewById(R.id.ll_stock_no_data).getVisibility() == View.VISIBLE);
        // With no stocking orders, the list itself is hidden as well as the empty view being
        // shown.
        assertEquals(View.GONE, list.getVisibility());
    }
}
