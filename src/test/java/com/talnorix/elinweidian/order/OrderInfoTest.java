/*
 * Tests the order detail screen against orders placed and moved between states through OrderBook.
 * Each open() builds a new screen and waits until the status is shown, so a state change made on
 * the server is read by reopening. Actions go through a confirm dialog and are checked by toast,
 * by whether the screen finishes, and by the order's status on the server. An order changed on the
 * server while its screen is open has its action refused, and the screen stays open.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ClientInfoActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.OrderInfo;
import com.talnorix.elinweidian.model.OrderTrack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.GoodsBook;
import shopserver.OrderBook;

public class OrderInfoTest extends OrderDetailTestSupport {

    @Before
    public void setUp() throws Exception {
        // Fills the token, store id and owner fields that order() and the OrderBook calls use.
        signIn();
    }

    @Test
    public void showsTheOrderItsGoodsAndItsTrack() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity a = open(o);
        assertEquals("订单状态:待发货", text(a, R.id.tv_order_info_status));
        assertEquals("订单编号：" + o.order_number, text(a, R.id.tv_order_info_order_num));
        assertEquals("人民路2号", text(a, R.id.tv_orderinfo_receiver_address));
        // order() buys 2 pieces at 5.5, so the count reads 2 and the total is 2 × 5.5 = 11.00.
        assertEquals("共2件；   ", text(a, R.id.tv_order_info_goods_count));
        assertEquals("合计￥11.00", text(a, R.id.tv_order_info_order_price));
        assertEquals("货到付款", text(a, R.id.tv_order_info_pay_type));
        ListView goods = (ListView) a.findViewById(R.id.lv_order_info_goods);
        OrderInfo.DataBean.OrderInfoBean.GoodsListBean line =
                (OrderInfo.DataBean.OrderInfoBean.GoodsListBean) goods.getAdapter().getItem(0);
        // The two pieces form one goods line, so the adapter holds a single item.
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("苹果", line.getGoods_name());

        // The track loads only after its row is tapped, so the test waits for the adapter. The
        // first step is the buyer's placement, with the buyer's name.
        a.findViewById(R.id.rl_order_info_order_track).performClick();
        ListView track = (ListView) a.findViewById(R.id.lv_order_track_info);
        waitFor(() -> track.getAdapter() != null);
        OrderTrack.DataBean.OrderStatusInfoBean step =
                (OrderTrack.DataBean.OrderStatusInfoBean) track.getAdapter().getItem(0);
        assertEquals("买家已下单", step.getOpt_des());
        assertEquals(o.place_order_name, step.getOpt_user_name());
    }

    @Test
    public void theReceiverAddressOpensItsPlaceOnTheMap() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.tv_orderinfo_receiver_address).performClick();
        android.content.Intent map = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(com.talnorix.elinweidian.activity.ReceiverLocationActivity.class.getName(),
                map.getComponent().getClassName());
        // The order's coordinates and address go to the map screen as string extras.
        assertEquals(o.lat, map.getStringExtra("recLat"));
        assertEquals(o.lng, map.getStringExtra("recLon"));
        assertEquals("人民路2号", map.getStringExtra("recLoc"));
    }

    @Test
    public void footerAndStatusFollowTheOrderState() throws Exception {
        OrderBook.Order stocking = order(true);
        OrderInfoActivity a = open(stocking);
        assertEquals("订单状态:备货中", text(a, R.id.tv_order_info_status));
        assertEquals("备货", text(a, R.id.tv_order_info_wait_send_go_send));

        // The order is changed through OrderBook and not through the screen, so a new screen is
        // opened to show the new state. The footer button's text follows the state: stock up, then
        // pick up.
        OrderBook.stockUp(stocking, owner);
        a = open(stocking);
        assertEquals("订单状态:待自取", text(a, R.id.tv_order_info_status));
        assertEquals("取货", text(a, R.id.tv_order_info_wait_send_go_send));

        OrderBook.pickUp(stocking, owner);
        assertEquals("订单状态:已取货", text(open(stocking), R.id.tv_order_info_status));

        OrderBook.Order sent = order(false);
        OrderBook.ship(sent, owner, owner, 1800);
        a = open(sent);
        assertEquals("订单状态:已发货", text(a, R.id.tv_order_info_status));
        assertNotNull(a.findViewById(R.id.tv_order_info_sending_received));

        OrderBook.reach(sent, owner);
        Intent commented = new Intent().putExtra("order_id", sent.order_id).putExtra("isComment", "1");
        a = Robolectric.buildActivity(OrderInfoActivity.class, commented).setup().get();
        // An effectively final copy is kept, because a is reassigned and a lambda cannot capture
        // it.
        OrderInfoActivity done = a;
        waitFor(() -> text(done, R.id.tv_order_info_status).length() > 0);
        assertEquals("订单状态:已送达", text(a, R.id.tv_order_info_status));
        assertNotNull(a.findViewById(R.id.ll_order_info_commented_check));
    }

    @Test
    public void stockUpThenPickUp() throws Exception {
        OrderBook.Order o = order(true);
        OrderInfoActivity a = open(o);
        // The same footer button first stocks the order up, then, on a new screen, marks it picked
        // up. Each success finishes its screen.
        a.findViewById(R.id.tv_order_info_wait_send_go_send).performClick();
        confirm();
        toastIs("订单备货成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderBook.WAIT_PICK, o.status);

        OrderInfoActivity b = open(o);
        b.findViewById(R.id.tv_order_info_wait_send_go_send).performClick();
        confirm();
        toastIs("买家取货成功");
        assertTrue(b.isFinishing());
        assertEquals(OrderBook.PICKED, o.status);
    }

    @Test
    public void cancelAPickUpOrderPutsTheGoodsBack() throws Exception {
        OrderBook.Order o = order(true);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.tv_order_info_wait_send_cancel).performClick();
        confirm();
        toastIs("订单取消成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderBook.PICK_CANCELLED, o.status);
        // Cancelling returns the 2 ordered pieces, so stock is back to the 10 set in order().
        assertEquals(10, GoodsBook.get(o.goods.get(0).goods_id).stock());
    }

    @Test
    public void cancelADeliveryOrderWithTheChosenReason() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.tv_order_info_wait_send_cancel).performClick();
        // Choosing item 1 of the reason list makes that item the reason the cancel sends.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        toastIs("订单取消成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderBook.CANCELLED, o.status);
        assertEquals("不在配送范围内", o.cancel_reason);
    }

    @Test
    public void aReasonPickedThenAbandonedIsNotSentLater() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.tv_order_info_wait_send_cancel).performClick();
        // Item 2 is chosen and the dialog is then dismissed with the negative button. The second
        // cancel is confirmed without a choice, and the reason stored is not item 2's.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        a.findViewById(R.id.tv_order_info_wait_send_cancel).performClick();
        confirm();
        toastIs("订单取消成功");
        assertEquals(OrderBook.CANCELLED, o.status);
        assertEquals("没有货了", o.cancel_reason);
    }

    @Test
    public void confirmDelivered() throws Exception {
        OrderBook.Order o = order(false);
        OrderBook.ship(o, owner, owner, 1800);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.tv_order_info_sending_received).performClick();
        confirm();
        toastIs("确认收货成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderBook.DONE, o.status);
    }

    @Test
    public void anActionOnAnOrderChangedMeanwhileIsRefusedAndTheScreenStays() throws Exception {
        OrderBook.Order pick = order(true);
        OrderInfoActivity a = open(pick);
        // The order is cancelled on the server while its screen is open. The stock-up is then
        // refused with a toast, and the screen stays open.
        OrderBook.cancelPickUp(pick, owner);
        a.findViewById(R.id.tv_order_info_wait_send_go_send).performClick();
        confirm();
        toastIs("该订单不是备货中的订单");
        assertFalse(a.isFinishing());

        OrderBook.Order sent = order(false);
        OrderBook.ship(sent, owner, owner, 1800);
        OrderInfoActivity b = open(sent);
        // A shipped order cancelled meanwhile cannot be received. The toast reports failure and
        // the status stays cancelled.
        OrderBook.cancel(sent, owner, "其他原因");
        b.findViewById(R.id.tv_order_info_sending_received).performClick();
        confirm();
        toastIs("收货失败，请重试");
        assertFalse(b.isFinishing());
        assertEquals(OrderBook.CANCELLED, sent.status);
    }

    @Test
    public void callOrTextTheBuyerAndOpenTheirClientPage() throws Exception {
        OrderBook.Order o = order(false);
        OrderInfoActivity a = open(o);
        a.findViewById(R.id.imv_orderinfo_receiver_phone).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        // The receiver's phone icon starts a dial intent with a tel: URI for the buyer's phone.
        assertEquals(Uri.parse("tel:" + o.buyer_phone), call.getData());

        a.findViewById(R.id.imv_order_info_buyer_phone).performClick();
        // The buyer's phone icon shows a choice list. Item 1 starts an SMS with ACTION_SENDTO and
        // a smsto: URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:" + o.buyer_phone), sms.getData());

        a.findViewById(R.id.ll_orderinfo_buyer_info).performClick();
        Intent client = shadowOf(a).getNextStartedActivity();
        assertEquals(ClientInfoActivity.class.getName(), client.getComponent().getClassName());
        assertEquals(o.user_id, client.getStringExtra("client_id"));
        // The buyer info row opens the client page with the buyer's user_id. Nothing else was
        // started, so no tap started an extra activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
