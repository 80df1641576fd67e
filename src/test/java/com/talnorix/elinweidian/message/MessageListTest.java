/*
 * Tests the message screen for one kind of message at a time. Orders placed through OrderBook
 * create the messages, and each screen is opened with the type and title extras the messages tab
 * sends. Rows are counted on the adapter wrapped inside the list's header adapter, so the header
 * and footer are left out. The tests check newest-first order, that a tap marks the message read
 * and opens its order or goods, paging by the footer, and the empty view.
 */
package com.talnorix.elinweidian.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.activity.MessageActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.view.XListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class MessageListTest extends ShopTestSupport {

    /** count delivery orders of one piece each, from one buyer */
    static OrderBook.Order orders(String storeId, int count) throws Exception {
        // Each call makes a new buyer and a new goods item with stock 100. It places count
        // delivery orders of one piece each and returns the last one placed.
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        GoodsBook.Goods g = GoodsBook.add(storeId, "苹果", null, "5.00", 100);
        OrderBook.Order last = null;
        for (int i = 0; i < count; i++) {
            last = OrderBook.place(storeId, buyer, "人民路2号", false, g.goods_id, 1);
        }
        return last;
    }

    /** The message screen as the messages tab opens it. */
    static MessageActivity open(int type, String title) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", type).putExtra("title", title);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        settle();
        return a;
    }

    static XListView list(MessageActivity a) {
        return (XListView) a.findViewById(R.id.xlv_msg);
    }

    static ListAdapter rows(MessageActivity a) {
        // Unwraps the header adapter so that counts and indexes cover only message rows.
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
    }

    static String content(MessageActivity a, int row) {
        // Renders the given message row with no recycled view and no parent, then reads its
        // content text.
        return ((TextView) rows(a).getView(row, null, null).findViewById(R.id.tv_msg_content)).getText().toString();
    }

    @Test
    public void listsTheKindNewestFirstAndATapMarksItReadAndOpensItsOrder() throws Exception {
        String[] owner = signedInOwner();
        // Two separate calls give two orders, both of kind 2. The one placed last is expected in
        // row 0.
        orders(owner[1], 1);
        OrderBook.Order last = orders(owner[1], 1);

        MessageActivity a = open(2, "待发货消息");
        assertEquals("待发货消息", ((TextView) a.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals(2, rows(a).getCount());
        assertTrue(content(a, 0).endsWith(last.order_number));

        // Position 1 is the first message row after the header. No readMsg broadcast goes out at
        // the moment of the tap.
        list(a).performItemClick(null, 1, 0);
        assertTrue(shadowOf(a.getApplication()).getBroadcastIntents().stream()
                .noneMatch(i -> "readMsg".equals(i.getAction())));
        // The order screen is started only after the read request returns, so this waits for it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(last.order_id, next.getStringExtra("order_id"));
        Map<String, Object> index = post("/Noti/msgIndex", "token", owner[0], "store_id", owner[1]);
        // After one of the two messages is tapped, the index reports recMsg as "1". The readMsg
        // broadcast goes out by then.
        assertEquals("1", data(index, "msgList", "recMsg"));
        assertTrue(shadowOf(a.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "readMsg".equals(i.getAction())));
    }

    @Test
    public void loadsTenMoreAtATimeUntilNoneAreLeft() throws Exception {
        String[] owner = signedInOwner();
        orders(owner[1], 12);

        MessageActivity a = open(2, "待发货消息");
        assertEquals(10, rows(a).getCount());
        HeaderViewListAdapter all = (HeaderViewListAdapter) list(a).getAdapter();
        // The last item of the full adapter is the footer, and clicking it loads the next page:
        // the first page has 10 rows, and 12 orders leave 2 more.
        all.getView(all.getCount() - 1, null, list(a)).performClick();
        settle();
        assertEquals(12, rows(a).getCount());

        all.getView(all.getCount() - 1, null, list(a)).performClick();
        settle();
        // A second footer click finds nothing more, so a toast appears and the count stays at 12.
        assertEquals("已无更多消息", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(a).getCount());
    }

    @Test
    public void aKindWithoutMessagesShowsTheEmptyView() throws Exception {
        String[] owner = signedInOwner();
        orders(owner[1], 1);

        MessageActivity a = open(3, "取消订单消息");
        // Only a delivery order was placed, so kind 3 has no messages. The list is gone and the
        // empty view is shown.
        assertEquals(android.view.View.GONE, list(a).getVisibility());
        assertTrue(a.findViewById(R.id.ll_nodata_msg).isShown());
    }

    @Test
    public void aSoldOutNoticeOpensItsGoods() throws Exception {
        String[] owner = signedInOwner();
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        // Stock is 2 and two pick-up orders take one piece each, so stock reaches 0 and exactly
        // one sold-out notice is made.
        GoodsBook.Goods g = GoodsBook.add(owner[1], "梨", null, "3.00", 2);
        OrderBook.place(owner[1], buyer, "人民路2号", true, g.goods_id, 1);
        OrderBook.place(owner[1], buyer, "人民路2号", true, g.goods_id, 1);

        MessageActivity a = open(4, "售罄消息");
        assertEquals(1, rows(a).getCount());
        assertEquals("商品“梨”已售罄，请及时补货", content(a, 0));

        list(a).performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsEditShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(g.goods_id, next.getStringExtra("goods_id"));
    }
}
