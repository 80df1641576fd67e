/*
 * Checks the "my shipping" list. Of three delivery orders, it shows only the one shipped with the
 * owner in the third argument of ship. A tap opens the order's detail screen, and confirming
 * receipt completes the order and empties the list.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MyShippingActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.OrdersHasSend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.OrderBook;

public class MyShippingTest extends OrderListTestSupport {

    @Before
    public void setUp() throws Exception {
        // Fills the token, store id and owner fields that order() and ship() depend on.
        signIn();
    }

    @Test
    public void listsTheOrdersIDeliverUntilConfirmedDelivered() throws Exception {
        OrderBook.Order mine = order(false);
        OrderBook.ship(mine, owner, owner, 1800);
        // This order is shipped with a new buyer in the third argument, and the next one is never
        // shipped. Neither is expected in the list.
        OrderBook.ship(order(false), owner, buyer(), 1800);
        order(false);
        MyShippingActivity screen = Robolectric.buildActivity(MyShippingActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.xlv_my_shipping);
        // Rows load after setup, so this waits until exactly one is present.
        waitRows(list, 1);
        assertEquals("我的配送", text(screen, R.id.tv_title_center));
        assertEquals(mine.order_id, ((OrdersHasSend.DataBean.OrderInfoBean) rows(list).getItem(0)).getOrder_id());

        // Position 1 is the first data row after the list header.
        list.performItemClick(row(list, 0), 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.order_id, detail.getStringExtra("order_id"));

        row(list, 0).findViewById(R.id.tv_order_sending_received).performClick();
        confirm();
        toastIs("确认收货成功");
        assertEquals(OrderBook.DONE, mine.status);
        // Once the order is done the list reloads with no rows and shows its empty view.
        waitFor(() -> screen.findViewById(R.id.ll_my_shipping_nodata).getVisibility() == View.VISIBLE);
    }
}
