/*
 * Exercises the seven-tab order screen end to end. Orders are placed and moved through their
 * states on the server, then the screen is built and each tab's list is read, tapped and acted on.
 * Row buttons open confirm or reason dialogs; after confirming, the tests check the toast, the
 * server-side status and how the list changes. Rows come newest first, and an item click on row i
 * uses position i + 1. Cancelled orders come in pages of ten, with a load-more footer and pull to
 * refresh.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.activity.OrdersManagementActivity;
import com.talnorix.elinweidian.activity.SendGoodsActivity;
import com.talnorix.elinweidian.model.OrderCanceld;
import com.talnorix.elinweidian.model.OrdersWaitSend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.OrderBook;

public class OrdersManagementTest extends OrderListTestSupport {

    /**
     * Set by open(); all the tab and list helpers read it.
     */
    private OrdersManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    private OrdersManagementActivity open() throws Exception {
        screen = Robolectric.buildActivity(OrdersManagementActivity.class).setup().get();
        settle();
        return screen;
    }

    /** The tab labels as shown. */
    private List<TextView> tabs() {
        List<TextView> out = new ArrayList<>();
        // The tab strip nests its labels, so collect walks the tree depth first and keeps
        // TextViews in child order, which is the order the titles are asserted in.
        collect((ViewGroup) screen.findViewById(R.id.slid_my_orders_status), out);
        return out;
    }

    private static void collect(ViewGroup g, List<TextView> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView) {
                out.add((TextView) c);
            } else if (c instanceof ViewGroup) {
                collect((ViewGroup) c, out);
            }
        }
    }

    /** Taps tab i and returns the list of that page once it shows n orders. */
    private ListView tab(int i, int listId, int n) throws Exception {
        // Tapping a label selects its tab. Each tab shows a different list id, so callers pass the
        // id of the list that tab shows.
        tabs().get(i).performClick();
        settle();
        ListView list = (ListView) screen.findViewById(listId);
        waitRows(list, n);
        return list;
    }

    private static String orderIdAt(ListView list, int i) throws Exception {
        Object bean = rows(list).getItem(i);
        // Each tab's row bean is a different model class, so the id is read by reflection through
        // getOrder_id. A bean without that method throws NoSuchMethodException.
        return (String) bean.getClass().getMethod("getOrder_id").invoke(bean);
    }

    /** A pull on the swipe layout, as the finger gives it. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener field is private. Setting refreshing and calling onRefresh directly runs
        // the listener a finger pull would run, without any touch events.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void tabsListTheStoreOrdersByStateAndTheSearchKeyOpensSearch() throws Exception {
        // Places one order per state, from to-send through both cancelled kinds, so each of the
        // seven tabs holds exactly one. The other store's order must appear in none of them.
        OrderBook.Order toSend = order(false);
        OrderBook.Order stocking = order(true);
        OrderBook.Order sending = order(false);
        OrderBook.ship(sending, owner, owner, 1800);
        OrderBook.Order waitPick = order(true);
        OrderBook.stockUp(waitPick, owner);
        OrderBook.Order done = order(false);
        OrderBook.ship(done, owner, owner, 1800);
        OrderBook.reach(done, owner);
        OrderBook.Order picked = order(true);
        OrderBook.stockUp(picked, owner);
        OrderBook.pickUp(picked, owner);
        OrderBook.Order cancelled = order(false);
        OrderBook.cancel(cancelled, owner, "没有货了");
        OrderBook.Order pickCancelled = order(true);
        OrderBook.cancelPickUp(pickCancelled, owner);
        String otherStore = newStore(newUser(newPhone(), "secret1"), "别家");
        OrderBook.place(otherStore, buyer(), "别处", false,
                shopserver.GoodsBook.add(otherStore, "梨", null, "3", 5).goods_id, 1);

        open();
        List<String> labels = new ArrayList<>();
        for (TextView t : tabs()) {
            labels.add(t.getText().toString());
        }
        assertEquals(List.of("待发货", "备货中", "配送中", "待自提", "已完成", "已取货", "已取消"), labels);

        assertEquals(toSend.order_id, orderIdAt(tab(0, R.id.xlv_orders_management_wait_send, 1), 0));
        assertEquals(stocking.order_id, orderIdAt(tab(1, R.id.xlv_orders_management_beihuo, 1), 0));
        assertEquals(sending.order_id, orderIdAt(tab(2, R.id.xlv_orders_management_sending_all, 1), 0));
        assertEquals(waitPick.order_id, orderIdAt(tab(3, R.id.xlv_orders_management_pick_self, 1), 0));
        ListView received = tab(4, R.id.xlv_orders_management_received, 1);
        assertEquals(done.order_id, orderIdAt(received, 0));
        assertEquals(picked.order_id, orderIdAt(tab(5, R.id.xlv_orders_management_picked, 1), 0));
        ListView canceled = tab(6, R.id.xlv_orders_management_canceled, 1);
        assertEquals(cancelled.order_id, orderIdAt(canceled, 0));
        // This button switches the cancelled tab from delivery to pick-up cancellations, after
        // which the same list holds only the pick-up one.
        screen.findViewById(R.id.rb_order_manage_cancel_2).performClick();
        waitFor(() -> rows(canceled).getCount() == 1 && pickCancelled.order_id.equals(
                ((OrderCanceld.DataBean.OrderInfoBean) rows(canceled).getItem(0)).getOrder_id()));

        // Row 0 is clicked at position 1. The detail intent carries order_status 3 for this
        // completed order and isComment "0".
        received.performItemClick(row(received, 0), 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(done.order_id, detail.getStringExtra("order_id"));
        assertEquals(3, detail.getIntExtra("order_status", 0));
        assertEquals("0", detail.getStringExtra("isComment"));

        screen.findViewById(R.id.tv_title_right).performClick();
        assertEquals(OrderSeachActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOrdersShowsTheEmptyViewAndAPullShowsNewOnes() throws Exception {
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        View empty = screen.findViewById(R.id.ll_wait_send_orders_nodata);
        // With no orders, the list is hidden and the no-data block is shown instead.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // This order is placed after the screen has loaded, so only the pull can bring it into the
        // list.
        OrderBook.Order o = order(false);
        pull((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_wait_send));
        later(2600);
        waitRows(list, 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(o.order_id, orderIdAt(list, 0));
    }

    @Test
    public void cancelAnOrderToSendWithTheChosenReason() throws Exception {
        OrderBook.Order o = order(false);
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        waitRows(list, 1);
        row(list, 0).findViewById(R.id.tv_order_wait_send_cancel).performClick();
        AlertDialog d = (AlertDialog) dialog();
        // Item 2 of the reason list is "其他原因", which becomes the cancel reason once confirmed.
        d.getListView().performItemClick(null, 2, 2);
        confirm();
        toastIs("订单取消成功");
        assertEquals(OrderBook.CANCELLED, o.status);
        assertEquals("其他原因", o.cancel_reason);
        waitFor(() -> screen.findViewById(R.id.ll_wait_send_orders_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReasonPickedInADialogClosedWithCancelIsNotSentLater() throws Exception {
        OrderBook.Order o = order(false);
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        waitRows(list, 1);
        row(list, 0).findViewById(R.id.tv_order_wait_send_cancel).performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 2, 2);
        // Closing with the negative button must drop the picked reason. Reopening the dialog and
        // confirming at once sends the default "没有货了", not item 2.
        press(DialogInterface.BUTTON_NEGATIVE);
        row(list, 0).findViewById(R.id.tv_order_wait_send_cancel).performClick();
        confirm();
        toastIs("订单取消成功");
        assertEquals("没有货了", o.cancel_reason);
    }

    @Test
    public void shippingTheSecondOrderFromItsDetailRemovesItsRow() throws Exception {
        OrderBook.Order shipped = order(false);
        OrderBook.Order left = order(false);
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        waitRows(list, 2);

        // Rows are newest first, so row 1 (position 2) is the first order placed. Shipping it goes
        // through the detail screen and then the send screen.
        list.performItemClick(row(list, 1), 2, 2);
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor(() -> info.findViewById(R.id.tv_order_info_wait_send_go_send) != null);
        info.findViewById(R.id.tv_order_info_wait_send_go_send).performClick();
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The same-package SendGoodsTest helper makes the courier choice.
        SendGoodsTest.pickFirstCourier(send);
        send.findViewById(R.id.btn_send_goods_confirm).performClick();
        toastIs("发货成功");
        settle();

        // Once the send succeeds, the to-send list loses the shipped row, leaving only the order
        // in left.
        assertEquals(OrderBook.SENDING, shipped.status);
        assertEquals(1, rows(list).getCount());
        assertEquals(left.order_id, orderIdAt(list, 0));
    }

    @Test
    public void goSendOpensShippingOnlyWhileTheOrderIsStillToSend() throws Exception {
        OrderBook.Order o = order(false);
        OrderBook.Order shippedMeanwhile = order(false);
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        // The adapter is kept so the now-stale row 0 can still be read after the server state
        // changes.
        ListAdapter rows = waitRows(list, 2);

        row(list, 1).findViewById(R.id.tv_order_wait_send_go_send).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendGoodsActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(o.order_id, send.getStringExtra("order_id"));
        assertEquals(o.order_number, send.getStringExtra("order_num"));
        assertEquals(o.buyer_phone, send.getStringExtra("buyerPhone"));
        // position is the index of the tapped row (1), the same kind of value the sendGoodsSuccess
        // broadcast carries.
        assertEquals(1, send.getIntExtra("position", -1));

        assertEquals(shippedMeanwhile.order_id, ((OrdersWaitSend.DataBean.OrderInfoBean) rows.getItem(0)).getOrder_id());
        // Shipped on the server after the list loaded, so row 0 still shows the order. The tap
        // then shows a refusal toast and starts nothing.
        OrderBook.ship(shippedMeanwhile, owner, owner, 1800);
        row(list, 0).findViewById(R.id.tv_order_wait_send_go_send).performClick();
        toastIs("此订单已发货");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theSendSuccessBroadcastDropsTheShippedRow() throws Exception {
        order(false);
        OrderBook.Order kept = order(false);
        open();
        ListView list = (ListView) screen.findViewById(R.id.xlv_orders_management_wait_send);
        waitRows(list, 2);
        // The broadcast names position 1, the older order. The list drops that row and keeps kept,
        // which was at row 0.
        screen.sendBroadcast(new Intent("sendGoodsSuccess").putExtra("position", 1));
        settle();
        assertEquals(1, rows(list).getCount());
        assertEquals(kept.order_id, orderIdAt(list, 0));
    }

    @Test
    public void stockUpAndPickUpFromTheirTabs() throws Exception {
        OrderBook.Order o = order(true);
        open();
        ListView stock = tab(1, R.id.xlv_orders_management_beihuo, 1);
        // Confirming the row button moves the order to WAIT_PICK. On the wait-pick tab the same
        // button reads "取货" and moves it to PICKED, which empties that page.
        assertEquals("备货中", text(row(stock, 0), R.id.tv_order_item_status));
        row(stock, 0).findViewById(R.id.tv_stocking_order_item_go_stock).performClick();
        confirm();
        toastIs("订单备货成功");
        assertEquals(OrderBook.WAIT_PICK, o.status);

        ListView waitPick = tab(3, R.id.xlv_orders_management_pick_self, 1);
        View r = row(waitPick, 0);
        assertEquals("待自取", text(r, R.id.tv_order_item_status));
        assertEquals("取货", text(r, R.id.tv_stocking_order_item_go_stock));
        r.findViewById(R.id.tv_stocking_order_item_go_stock).performClick();
        confirm();
        toastIs("买家取货成功");
        assertEquals(OrderBook.PICKED, o.status);
        waitFor(() -> screen.findViewById(R.id.ll_pick_self_orders_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anActionOnAnOrderThatMovedOnShowsTheServerRefusal() throws Exception {
        OrderBook.Order o = order(true);
        open();
        ListView stock = tab(1, R.id.xlv_orders_management_beihuo, 1);
        // Cancelled on the server after the list loaded. The screen still sends the stock-up,
        // shows the server's refusal text, and the status stays PICK_CANCELLED.
        OrderBook.cancelPickUp(o, owner);
        row(stock, 0).findViewById(R.id.tv_stocking_order_item_go_stock).performClick();
        confirm();
        toastIs("该订单不是备货中的订单");
        assertEquals(OrderBook.PICK_CANCELLED, o.status);
    }

    @Test
    public void confirmDeliveredAndCancelFromTheSendingTab() throws Exception {
        OrderBook.Order delivered = order(false);
        OrderBook.ship(delivered, owner, owner, 1800);
        OrderBook.Order cancelled = order(false);
        OrderBook.ship(cancelled, owner, owner, 1800);
        open();
        ListView sending = tab(2, R.id.xlv_orders_management_sending_all, 2);

        // Row 1 holds delivered, the older order. After confirming, the list drops to one row with
        // cancelled at row 0.
        row(sending, 1).findViewById(R.id.tv_order_sending_received).performClick();
        confirm();
        toastIs("确认收货成功");
        assertEquals(OrderBook.DONE, delivered.status);

        waitRows(sending, 1);
        row(sending, 0).findViewById(R.id.tv_order_sending_cancel).performClick();
        // The sending tab's cancel dialog is confirmed without picking a reason, so the default
        // "没有货了" is sent.
        press(DialogInterface.BUTTON_POSITIVE);
        toastIs("订单取消成功");
        assertEquals(OrderBook.CANCELLED, cancelled.status);
        assertEquals("没有货了", cancelled.cancel_reason);
    }

    @Test
    public void cancelledOrdersComeTenAPageUntilNoneAreLeftAndAPullStartsThePagesAgain() throws Exception {
        // Creates twelve cancelled orders. The first load shows 10, and load more adds the last 2
        // for 12. A further load more finds none, shows "已无更多" and keeps 12. A pull resets the
        // list to the first 10, and load more reaches 12 again.
        for (int i = 0; i < 12; i++) {
            OrderBook.cancel(order(false), owner, "没有货了");
        }
        open();
        ListView canceled = tab(6, R.id.xlv_orders_management_canceled, 10);
        loadMore(canceled);
        waitRows(canceled, 12);
        loadMore(canceled);
        toastIs("已无更多");
        assertEquals(12, rows(canceled).getCount());
        pull((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_canceled));
        waitRows(canceled, 10);
        loadMore(canceled);
        waitRows(canceled, 12);
    }
}
