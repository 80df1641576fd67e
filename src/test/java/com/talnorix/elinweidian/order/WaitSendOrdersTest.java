/*
 * Tests the waiting-to-ship screen, which splits orders into a normal tab and a group tab. The
 * tests check the counts in the tab labels, the row order, opening the detail screen, and the
 * reload triggered by a sendGoodsSuccess broadcast. Each test signs in, creates orders on the
 * server, then opens the screen with allOrderSum set to the number of orders still waiting to
 * ship.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.WaitSendOrdersActivity;
import com.talnorix.elinweidian.model.OrdersWaitSend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.OrderBook;

public class WaitSendOrdersTest extends OrderListTestSupport {

    private WaitSendOrdersActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /**
     * allOrderSum is the waiting total the tests pass: 3 for two normal plus one group order, 1
     * and 2 for the group-only cases.
     */
    private void open(int allOrderSum) throws Exception {
        screen = Robolectric.buildActivity(WaitSendOrdersActivity.class,
                new Intent().putExtra("allOrderSum", allOrderSum)).setup().get();
        list = (ListView) screen.findViewById(R.id.xlv_wait_send_orders);
        settle();
    }

    private String idAt(int i) {
        // Reads the order id from the adapter item, not the row view, so it depends on the rows
        // having loaded.
        return ((OrdersWaitSend.DataBean.OrderInfoBean) rows(list).getItem(i)).getOrder_id();
    }

    @Test
    public void normalAndGroupOrdersToSendWithTheirCounts() throws Exception {
        OrderBook.Order first = order(false);
        OrderBook.Order second = order(false);
        OrderBook.Order group = groupOrder();
        // Shipping a fourth normal order takes it out of the waiting set, so the normal label
        // counts 2, not 3.
        OrderBook.ship(order(false), owner, owner, 1800);
        open(3);
        waitRows(list, 2);
        // second was created after first and comes first, so the tab lists newest first.
        assertEquals(second.order_id, idAt(0));
        assertEquals(first.order_id, idAt(1));
        assertEquals("普通订单(2)", text(screen, R.id.tv_wait_send_normal));
        assertEquals("团购订单(1)", text(screen, R.id.tv_wait_send_group));
        // The type tag is hidden on normal-order rows; it is shown on group rows.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_order_item_type_waitsend).getVisibility());

        // Click position 2 lands on adapter row 1, which holds first, as the detail intent's
        // order_id confirms.
        list.performItemClick(row(list, 1), 2, 2);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.order_id, detail.getStringExtra("order_id"));

        screen.findViewById(R.id.tv_wait_send_group).performClick();
        // Choosing the group tab replaces the list contents with the one group order.
        waitRows(list, 1);
        assertEquals(group.order_id, idAt(0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_order_item_type_waitsend).getVisibility());
        assertEquals("团购订单(1)", text(screen, R.id.tv_wait_send_group));
    }

    @Test
    public void withNoOrdersToSendTheLabelsHaveNoCounts() throws Exception {
        groupOrder();
        open(1);
        // With only a group order, the normal tab shows the empty view.
        waitFor(() -> screen.findViewById(R.id.ll_wait_send_orders_activity_no_data).getVisibility() == View.VISIBLE);
        // Both labels drop their counts here even though one group order exists.
        assertEquals("普通订单", text(screen, R.id.tv_wait_send_normal));
        assertEquals("团购订单", text(screen, R.id.tv_wait_send_group));
    }

    @Test
    public void theSendSuccessBroadcastReloadsTheChosenTab() throws Exception {
        OrderBook.Order shipped = groupOrder();
        OrderBook.Order left = groupOrder();
        open(2);
        screen.findViewById(R.id.tv_wait_send_group).performClick();
        waitRows(list, 2);

        OrderBook.ship(shipped, owner, owner, 1800);
        // The broadcast's position 1 matches the group tab chosen above, so the group list reloads
        // without the shipped order and its label count falls from 2 to 1.
        screen.sendBroadcast(new Intent("sendGoodsSuccess").putExtra("position", 1));
        waitRows(list, 1);
        assertEquals(left.order_id, idAt(0));
        assertEquals("团购订单(1)", text(screen, R.id.tv_wait_send_group));
    }
}
