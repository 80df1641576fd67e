/*
 * Covers four screens outside the order lists: the cancel screen, the order screen opened with an
 * order id from a push, the receiver map, and the home entries that start the order screens. Each
 * screen is built with Robolectric from an Intent carrying the extras it reads. Results are
 * checked on the screen (toasts, text, finishing) and on the server-side OrderBook.Order objects,
 * whose status and cancel_reason change once a request goes through.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.MyShippingActivity;
import com.talnorix.elinweidian.activity.OrderCancelActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity_Getui;
import com.talnorix.elinweidian.activity.OrderManageActivity_New;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.activity.OrdersManagementActivity;
import com.talnorix.elinweidian.activity.ReceiverLocationActivity;
import com.talnorix.elinweidian.activity.StockUpActivity;
import com.talnorix.elinweidian.activity.WaitSendOrdersActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.OrderBook;

/** The cancel screen, the push order screen, the receiver map and the home entries. */
public class OrderScreensTest extends OrderListTestSupport {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /**
     * Builds the screen fully set up, with the order_id extra as its only input.
     */
    private static OrderCancelActivity cancelScreen(OrderBook.Order o) {
        return Robolectric.buildActivity(OrderCancelActivity.class,
                new Intent().putExtra("order_id", o.order_id)).setup().get();
    }

    /**
     * Fills the reason field and taps confirm without waiting, so callers check the outcome with a
     * toast or toastIs.
     */
    private static void cancelWith(OrderCancelActivity a, String reason) {
        ((EditText) a.findViewById(R.id.edt_cancel_order_reason)).setText(reason);
        a.findViewById(R.id.btn_cancel_order_confirm).performClick();
    }

    @Test
    public void cancelAnOrderWithATypedReason() throws Exception {
        OrderBook.Order o = order(false);
        OrderCancelActivity a = cancelScreen(o);
        assertEquals("取消订单", text(a, R.id.tv_title_center));
        // An empty reason is refused at once with a toast, so the order stays TO_SEND and the
        // screen stays open.
        cancelWith(a, "");
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderBook.TO_SEND, o.status);

        cancelWith(a, "买家不要了");
        toastIs("取消订单成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderBook.CANCELLED, o.status);
        assertEquals("买家不要了", o.cancel_reason);
    }

    @Test
    public void cancellingAnOrderAlreadyDoneShowsTheRefusalAndStays() throws Exception {
        // ship and then reach move the order to DONE. The server then refuses the cancel, and the
        // screen stays open rather than finishing.
        OrderBook.Order o = order(false);
        OrderBook.ship(o, owner, owner, 1800);
        OrderBook.reach(o, owner);
        OrderCancelActivity a = cancelScreen(o);
        cancelWith(a, "买家不要了");
        toastIs("该订单无法取消");
        assertFalse(a.isFinishing());
        assertEquals(OrderBook.DONE, o.status);
    }

    @Test
    public void thePushOrderScreenShowsTheOrder() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity_Getui a = Robolectric.buildActivity(OrderInfoActivity_Getui.class,
                new Intent().putExtra("order_id", o.order_id)).setup().get();
        // The status text starts empty and is filled once the order has loaded, so a non-empty
        // value marks the load as done.
        waitFor(() -> text(a, R.id.tv_order_info_status).length() > 0);
        settle();
        assertEquals("订单状态:待发货", text(a, R.id.tv_order_info_status));
        assertEquals("订单编号：" + o.order_number, text(a, R.id.tv_order_info_order_num));
        // order() buys 2 items at 5.5 each, so the total reads 2 × 5.5 = 11.00.
        assertEquals("合计￥11.00", text(a, R.id.tv_order_info_order_price));
    }

    @Test
    public void theReceiverMapMarksTheReceiverPlace() throws Exception {
        // The coordinates go in as strings; the assertions below check them back as doubles within
        // 1e-9.
        Intent i = new Intent().putExtra("recLat", "35.05").putExtra("recLon", "118.35")
                .putExtra("recLoc", "人民路2号");
        ReceiverLocationActivity a = Robolectric.buildActivity(ReceiverLocationActivity.class, i).setup().get();
        assertEquals("收货地址", text(a, R.id.tv_title_center));
        // The marker is reachable only through the private field mPositionMarker, so the test
        // reads it by reflection.
        Field f = ReceiverLocationActivity.class.getDeclaredField("mPositionMarker");
        f.setAccessible(true);
        Marker m = (Marker) f.get(a);
        assertEquals(35.05, m.getPosition().latitude, 1e-9);
        assertEquals(118.35, m.getPosition().longitude, 1e-9);
        a.findViewById(R.id.durian_back_image).performClick();
        assertTrue(a.isFinishing());
    }

    /** The home entry with this label. */
    private static View entry(Activity main, String label) {
        // Matches the label text of each child of ll_home_entries. An unknown label fails with an
        // AssertionError instead of returning null.
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View row = entries.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_hub_entry_label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /**
     * Skips queued intents that have no component, and returns the first explicit one, or null
     * once the queue is empty.
     */
    private static Intent next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theHomeTabOpensTheOrderScreensAndGivesTheToSendTotal() throws Exception {
        order(false);
        groupOrder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Drains everything started during setup, so each later next(main) returns only what an
        // entry tap started.
        while (next(main) != null) {
            // what the main screen started on its own
        }
        Map<String, Class<?>> plain = Map.of("订单管理", OrdersManagementActivity.class,
                "送货与自取订单", OrderManageActivity_New.class, "备货中", StockUpActivity.class,
                "我的配送", MyShippingActivity.class, "订单搜索", OrderSeachActivity.class);
        // Map.of gives no fixed iteration order, so each pair is checked on its own: tap the
        // entry, then the next explicit start must be that class.
        for (Map.Entry<String, Class<?>> e : plain.entrySet()) {
            entry(main, e.getKey()).performClick();
            assertEquals(e.getValue().getName(), next(main).getComponent().getClassName());
        }

        // This start may be queued later, so the test waits for it. allOrderSum counts one
        // delivery order plus one group order, which gives 2.
        entry(main, "待发货").performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent waitSend = next(main);
        assertEquals(WaitSendOrdersActivity.class.getName(), waitSend.getComponent().getClassName());
        assertEquals(2, waitSend.getIntExtra("allOrderSum", -1));
    }
}
