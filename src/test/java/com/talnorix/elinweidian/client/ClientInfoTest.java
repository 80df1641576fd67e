/*
 * Places three orders from one buyer on the in-process shop server and cancels the last. It then
 * opens the client screen for that buyer and, once the asynchronous load has filled it, checks the
 * profile fields and the paid totals.
 */
package com.talnorix.elinweidian.client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.ClientInfoActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class ClientInfoTest extends ShopTestSupport {

    /**
     * Reads the current text of the TextView with the given id in the activity.
     */
    static String text(ClientInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndWhatTheClientPaidLeavingOutCancelledOrders() throws Exception {
        String[] owner = signedInOwner();
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        GoodsBook.Goods g = GoodsBook.add(owner[1], "苹果", null, "5.50", 10);
        // Two pieces at 5.50 add 11.00 to what the buyer paid.
        OrderBook.place(owner[1], buyer, "人民路2号", false, g.goods_id, 2);
        // The true flag is the pick-up case, as in CommentManageTest; one piece adds 5.50.
        OrderBook.place(owner[1], buyer, "人民路2号", true, g.goods_id, 1);
        OrderBook.Order last = OrderBook.place(owner[1], buyer, "人民路2号", false, g.goods_id, 3);
        // Three pieces at 5.50 would add 16.50, but the order is cancelled. The expected total is
        // therefore 11.00 + 5.50 = 16.5 over 2 orders, while the last-buy time is still this
        // order's time.
        OrderBook.cancel(last, ShopData.userByToken(owner[0]), "缺货");

        ClientInfoActivity a = Robolectric.buildActivity(ClientInfoActivity.class,
                new Intent().putExtra("client_id", buyer.id)).setup().get();
        // The screen fills in after a background load, so an empty pay-times field means the data
        // has not arrived yet.
        waitFor(() -> text(a, R.id.tv_client_info_pay_times).length() > 0);

        assertEquals("客户信息", text(a, R.id.tv_title_center));
        assertEquals(buyer.nickname, text(a, R.id.tv_client_info_nickname));
        assertEquals(buyer.phone, text(a, R.id.tv_client_info_phone));
        assertEquals("保密", text(a, R.id.tv_client_info_gender));
        assertEquals("16.5", text(a, R.id.tv_client_info_pay_count));
        assertEquals("2", text(a, R.id.tv_client_info_pay_times));
        assertEquals(OrderBook.timeText(last.order_time), text(a, R.id.tv_client_info_buy_last_time));
    }
}
