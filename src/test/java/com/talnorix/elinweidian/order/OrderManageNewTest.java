/*
 * Drives the delivery and pick-up order screen against orders placed through the shop server's own
 * code. Each test signs in an owner in setUp, places and moves orders on the server, then builds
 * the screen with Robolectric and reads its tab titles and lists. Two radio buttons swap between a
 * delivery tab set and a pick-up tab set, and the tests check which list is shown after each swap.
 * Orders have to exist before open() builds the screen, because the lists are only read after that
 * point.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderManageActivity_New;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.model.OrderCanceld;
import com.talnorix.elinweidian.model.OrdersHasSend;
import com.talnorix.elinweidian.model.OrdersWaitSend;
import com.talnorix.elinweidian.model.StockingOrders;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.OrderBook;

public class OrderManageNewTest extends OrderListTestSupport {

    /**
     * Set by open(); every helper below reads it, so open() must run before any of them.
     */
    private OrderManageActivity_New screen;

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    private void open() throws Exception {
        screen = Robolectric.buildActivity(OrderManageActivity_New.class).setup().get();
        settle();
    }

    /**
     * Looks the list up by id and returns only once waitRows has seen exactly n rows in its inner
     * adapter.
     */
    private ListView list(int id, int n) throws Exception {
        ListView list = (ListView) screen.findViewById(id);
        waitRows(list, n);
        return list;
    }

    /**
     * Reads the labels in tab index order, so the assertions also check their order.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    private void selectTab(int tabsId, int i) throws Exception {
        ((TabLayout) screen.findViewById(tabsId)).getTabAt(i).select();
        settle();
    }

    @Test
    public void deliveryOrdersFirstAndTheSwitchShowsPickUpOrders() throws Exception {
        // One delivery order and one pick-up order: the delivery one must be the only row of the
        // to-send list and the pick-up one the only row of the stocking list, so the two modes
        // split orders by their pickUp flag.
        OrderBook.Order toSend = order(false);
        OrderBook.Order stocking = order(true);
        open();
        assertEquals(List.of("待发货", "配送中", "已完成", "已取消"),
                titles((TabLayout) screen.findViewById(R.id.slid_good_sending)));
        ListView waitSend = list(R.id.xlv_orders_management_wait_send, 1);
        assertEquals(toSend.order_id,
                ((OrdersWaitSend.DataBean.OrderInfoBean) rows(waitSend).getItem(0)).getOrder_id());

        screen.findViewById(R.id.rbtn_goods_pickself).performClick();
        settle();
        assertEquals(List.of("备货中", "待自提", "已取消", "已取货"),
                titles((TabLayout) screen.findViewById(R.id.slid_good_pickself)));
        ListView stock = list(R.id.xlv_orders_management_beihuo, 1);
        assertEquals(stocking.order_id,
                ((StockingOrders.DataBean.OrderInfoBean) rows(stock).getItem(0)).getOrder_id());
        // The to-send list stays in the view tree after the switch, but it must no longer be
        // shown.
        assertTrue(!waitSend.isShown());

        screen.findViewById(R.id.rbtn_goods_sending).performClick();
        settle();
        assertTrue(waitSend.isShown());
        assertTrue(!stock.isShown());

        // The search key only queues a start of OrderSeachActivity; the test reads that intent
        // from the shadow instead of running the screen.
        screen.findViewById(R.id.tv_search_right).performClick();
        assertEquals(OrderSeachActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        settle();
        screen.findViewById(R.id.imv_back_order_manage).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSendingPageShowsAllOrdersOrOnlyThoseIDeliver() throws Exception {
        OrderBook.Order mine = order(false);
        // Only the third argument of ship differs: mine names the owner and theirs a fresh user.
        // So the all list holds 2 sending orders and the personal list holds 1.
        OrderBook.ship(mine, owner, owner, 1800);
        OrderBook.Order theirs = order(false);
        OrderBook.ship(theirs, owner, buyer(), 1800);
        open();
        // Tab index 1 of the delivery set is the sending page ("配送中"), whose all list shows both
        // shipped orders.
        selectTab(R.id.slid_good_sending, 1);
        list(R.id.xlv_orders_management_sending_all, 2);

        screen.findViewById(R.id.tv_order_sending_personal).performClick();
        settle();
        ListView personal = list(R.id.xlv_orders_management_sending_personal, 1);
        assertEquals(mine.order_id,
                ((OrdersHasSend.DataBean.OrderInfoBean) rows(personal).getItem(0)).getOrder_id());

        screen.findViewById(R.id.tv_order_sending_all).performClick();
        settle();
        list(R.id.xlv_orders_management_sending_all, 2);
        screen.onBackPressed();           // leaves the screen, not a tab switch
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledDeliveryAndPickUpOrdersAreListedApart() throws Exception {
        OrderBook.Order delivery = order(false);
        OrderBook.cancel(delivery, owner, "没有货了");
        OrderBook.Order pickUp = order(true);
        OrderBook.cancelPickUp(pickUp, owner);
        open();
        // Index 3 of the delivery tabs and index 2 of the pick-up tabs are the two cancelled
        // pages, as the title lists in the first test show.
        selectTab(R.id.slid_good_sending, 3);
        ListView sent = list(R.id.xlv_good_send_canceled, 1);
        assertEquals(delivery.order_id, ((OrderCanceld.DataBean.OrderInfoBean) rows(sent).getItem(0)).getOrder_id());

        screen.findViewById(R.id.rbtn_goods_pickself).performClick();
        settle();
        selectTab(R.id.slid_good_pickself, 2);
        ListView picked = list(R.id.xlv_good_pickself_canceled, 1);
        assertEquals(pickUp.order_id, ((OrderCanceld.DataBean.OrderInfoBean) rows(picked).getItem(0)).getOrder_id());
        // With one cancelled pick-up row present, that page's no-data block is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_cancel_pickself_nodata).getVisibility());
    }
}
