/*
 * Hosts FragmentMsg in a plain FragmentActivity and checks the message count it shows for each
 * kind of message. Orders in several states are seeded through OrderBook first. The test also
 * checks that loading sends a readMsg broadcast, and that tapping a kind starts the message screen
 * with that kind's type and title.
 */
package com.talnorix.elinweidian.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.MessageActivity;
import com.talnorix.elinweidian.fragment.FragmentMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class MessageTabTest extends ShopTestSupport {

    static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUnreadCountOfEachKindAndOpensThatKind() throws Exception {
        String[] owner = signedInOwner();
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        GoodsBook.Goods g = GoodsBook.add(owner[1], "苹果", null, "5.00", 10);
        // Five orders are placed in all: four delivery orders and one pick-up order. One delivery
        // order is then shipped and another is cancelled. The wait-send count below is 4, which
        // equals all four delivery orders, including the shipped and the cancelled one.
        OrderBook.place(owner[1], buyer, "人民路2号", false, g.goods_id, 1);
        OrderBook.place(owner[1], buyer, "人民路2号", false, g.goods_id, 1);
        OrderBook.place(owner[1], buyer, "人民路2号", true, g.goods_id, 1);
        ShopData.User me = ShopData.userByToken(owner[0]);
        OrderBook.ship(OrderBook.place(owner[1], buyer, "人民路3号", false, g.goods_id, 1), me, me, 3600);
        OrderBook.cancel(OrderBook.place(owner[1], buyer, "人民路4号", false, g.goods_id, 1), me, "没有货了");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before settle and the reads
        // below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentMsg()).commitNow();
        settle();
        assertEquals("4", text(host, R.id.tv_msg_wait_send));
        assertEquals("1", text(host, R.id.tv_msg_wait_stock));
        assertEquals("1", text(host, R.id.tv_msg_sending));
        assertEquals("1", text(host, R.id.tv_msg_cancel_order));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "readMsg".equals(i.getAction())));

        host.findViewById(R.id.ll_msg_wait_stock).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // The wait-stock row opens the message screen with type 6 and the title passed as an
        // extra.
        assertEquals(6, next.getIntExtra("type", 0));
        assertEquals("待备货", next.getStringExtra("title"));
    }
}
