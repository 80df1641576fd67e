/*
 * Drives the ship-goods screen under Robolectric against the order book, and checks three things:
 * a shipment needs a courier, a shipment records the courier and delivery time on the order, and a
 * shipment is refused once the order has left the waiting state. Each test signs in first. It then
 * reaches the screen either through the order-detail button or by building it directly from the
 * same extras. Popups are read from the application's latest popup window, so each popup lookup
 * must follow the click that shows it.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.SendGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.OrderBook;

public class SendGoodsTest extends OrderDetailTestSupport {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /**
     * Builds the screen directly with the five extras it reads, each copied from the order, so a
     * test can skip the order-detail screen.
     */
    private static SendGoodsActivity sendScreen(OrderBook.Order o) {
        Intent i = new Intent().putExtra("order_id", o.order_id).putExtra("order_num", o.order_number)
                .putExtra("buyerName", o.buyer_name).putExtra("buyerAddress", o.buyer_address)
                .putExtra("buyerPhone", o.buyer_phone);
        return Robolectric.buildActivity(SendGoodsActivity.class, i).setup().get();
    }

    private static View popup() {
        // getLatestPopupWindow returns whichever popup was shown last, so calling this before the
        // opening click would return a stale window or none.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Failing here names the real problem, a click that opened no popup, instead of a later
        // null view lookup.
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Picks the first employee in the courier popup and confirms. */
    static void pickFirstCourier(SendGoodsActivity a) throws Exception {
        a.findViewById(R.id.ll_send_goods_store_select_sender).performClick();
        View pv = popup();
        ListView list = (ListView) pv.findViewById(R.id.lv_popup_emp);
        // The employee list fills after the popup shows, so clicking row 0 before the adapter has
        // rows would find nothing to click.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // getView with a null convertView builds a fresh row view for position 0, and clicking it
        // selects that employee before confirm.
        list.getAdapter().getView(0, null, list).performClick();
        pv.findViewById(R.id.tv_popup_emp_confirm).performClick();
    }

    @Test
    public void shipFromTheOrderScreenWithACourierAndATime() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity info = open(o);
        info.findViewById(R.id.tv_order_info_wait_send_go_send).performClick();
        // The recorded intent is reused below to build the ship screen, so that screen gets
        // exactly the extras the detail screen sent.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SendGoodsActivity.class.getName(), next.getComponent().getClassName());
        SendGoodsActivity a = Robolectric.buildActivity(SendGoodsActivity.class, next).setup().get();
        assertEquals(o.order_number, text(a, R.id.tv_send_goods_order_num));

        pickFirstCourier(a);
        // The first employee listed is the signed-in owner, whose nickname becomes the courier
        // label.
        assertEquals(owner.nickname, text(a, R.id.tv_send_goods_sender_name));
        a.findViewById(R.id.ll_send_goods_store_select_time).performClick();
        popup().findViewById(R.id.rl_ship_time_24hour).performClick();
        assertEquals("24小时", text(a, R.id.tv_send_goods_time));
        a.findViewById(R.id.btn_send_goods_confirm).performClick();
        toastIs("发货成功");

        assertTrue(a.isFinishing());
        assertEquals(OrderBook.SENDING, o.status);
        assertEquals(owner.id, o.reach_user_id);
        // The 24-hour option is stored in seconds: 24 × 3600 = 86400.
        assertEquals(86400, o.reach_time);
        // After settling, the detail screen has finished too, so a successful shipment closes both
        // screens.
        settle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aCourierMustBeChosen() throws Exception {
        OrderBook.Order o = order(false);
        SendGoodsActivity a = sendScreen(o);
        a.findViewById(R.id.btn_send_goods_confirm).performClick();
        // The toast is read at once without waiting, so the courier check happens before any
        // request; settling afterwards proves the order stayed TO_SEND.
        assertEquals("请选择配送员", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(OrderBook.TO_SEND, o.status);
    }

    @Test
    public void anOrderNoLongerWaitingIsNotShipped() throws Exception {
        OrderBook.Order o = order(false);
        SendGoodsActivity a = sendScreen(o);
        pickFirstCourier(a);
        // The cancel happens after the courier is picked, so the screen still thinks the order
        // waits and the refusal must come from the server's reply, leaving the screen open.
        OrderBook.cancel(o, owner, "没有货了");
        a.findViewById(R.id.btn_send_goods_confirm).performClick();
        toastIs("该订单不是待发货的订单");
        assertFalse(a.isFinishing());
        assertEquals(OrderBook.CANCELLED, o.status);
    }
}
