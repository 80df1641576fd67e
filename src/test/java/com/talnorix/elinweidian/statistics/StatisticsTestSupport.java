package com.talnorix.elinweidian.statistics;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.ShopTestSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;
import shopserver.StatisticsRoutes;

/** A signed-in owner, a buyer, and orders of the store placed, moved on and backdated through the server's own OrderBook. */
abstract class StatisticsTestSupport extends ShopTestSupport {

    protected String token;
    protected String storeId;
    protected ShopData.User owner;
    protected ShopData.User buyer;

    protected void signIn() throws Exception {
        String[] ts = signedInOwner();
        token = ts[0];
        storeId = ts[1];
        owner = ShopData.userByToken(token);
        String phone = newPhone();
        newUser(phone, "secret1");
        buyer = ShopData.userByPhone(phone);
    }

    protected GoodsBook.Goods goods(String name, String price) {
        return GoodsBook.add(storeId, name, null, price, 1000);
    }

    /** A delivery order of count pieces placed daysAgo days back, left waiting to be sent. */
    protected OrderBook.Order open(GoodsBook.Goods g, int count, int daysAgo) {
        OrderBook.Order o = OrderBook.place(storeId, buyer, "人民路2号", false, g.goods_id, count);
        StatisticsRoutes.backdate(o, daysAgo);
        return o;
    }

    /** The same, sent by courier and delivered. */
    protected OrderBook.Order delivered(GoodsBook.Goods g, int count, int daysAgo, ShopData.User courier) {
        OrderBook.Order o = open(g, count, daysAgo);
        OrderBook.ship(o, owner, courier, 3600);
        OrderBook.reach(o, owner);
        return o;
    }

    /** A pick-up order stocked up and picked up. */
    protected OrderBook.Order pickedUp(GoodsBook.Goods g, int count, int daysAgo) {
        OrderBook.Order o = OrderBook.place(storeId, buyer, "", true, g.goods_id, count);
        StatisticsRoutes.backdate(o, daysAgo);
        OrderBook.stockUp(o, owner);
        OrderBook.pickUp(o, owner);
        return o;
    }

    protected OrderBook.Order cancelled(GoodsBook.Goods g, int count, int daysAgo) {
        OrderBook.Order o = open(g, count, daysAgo);
        OrderBook.cancel(o, owner, "缺货");
        return o;
    }

    /** yyyy-MM-dd of the day daysAgo days back. */
    protected static String day(int daysAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and lets the looper run: Butter Knife's click listeners take no other click
     * until a message they post has run.
     */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The list's own adapter, without the header and footer that XListView adds. */
    protected static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The text of view id in row i of the list. */
    protected static String rowText(ListView list, int i, int id) {
        View row = rows(list).getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
