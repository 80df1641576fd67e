/*
 * Drives the clients tab hosted in a bare FragmentActivity against the in-process shop server.
 * Buyers are created by placing orders. The tests then read the list rows through the unwrapped
 * adapter, tap a row and the phone icon, and check the started intents and the empty-store state.
 */
package com.talnorix.elinweidian.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.ClientInfoActivity;
import com.talnorix.elinweidian.fragment.FragmentCilent;
import com.talnorix.elinweidian.view.XListView;


import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class ClientListTest extends ShopTestSupport {

    /** A new buyer orders one piece of goods from the store. */
    static ShopData.User buys(String storeId, GoodsBook.Goods g) throws Exception {
        // Each call registers a user on a fresh phone number, so repeated calls give distinct
        // clients of the same store.
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        OrderBook.place(storeId, buyer, "人民路2号", false, g.goods_id, 1);
        return buyer;
    }

    /** The clients tab hosted as MainActivity hosts it. */
    static FragmentActivity showTab() throws InterruptedException {
        // commitNow attaches the fragment at once; settle() then lets its first load of clients
        // finish before the caller reads the list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentCilent()).commitNow();
        settle();
        return host;
    }

    static ListAdapter rows(FragmentActivity host) {
        XListView list = (XListView) host.findViewById(R.id.xlv_client_list);
        // Returns null before the fragment has set an adapter. Otherwise it unwraps the
        // HeaderViewListAdapter that XListView puts around the rows, so indexes here are row
        // indexes with no header offset.
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void listsTheBuyersLatestFirstAndOpensOne() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = GoodsBook.add(owner[1], "苹果", null, "5.00", 10);
        ShopData.User first = buys(owner[1], g);
        ShopData.User second = buys(owner[1], g);
        // The first buyer orders again after the second, which makes it the latest buyer: row 0
        // must be the first buyer and row 1 the second.
        OrderBook.place(owner[1], first, "人民路2号", false, g.goods_id, 1);

        FragmentActivity host = showTab();
        ListAdapter rows = rows(host);
        assertEquals(2, rows.getCount());
        View row = rows.getView(0, null, null);
        assertEquals(first.nickname, ((TextView) row.findViewById(R.id.tv_client_item_nick_name)).getText().toString());
        assertEquals("手机号：" + second.phone,
                ((TextView) rows.getView(1, null, null).findViewById(R.id.tv_client_item_phone)).getText().toString());

        XListView list = (XListView) host.findViewById(R.id.xlv_client_list);
        // Positions on the list itself count its header view, so position 2 is row 1, the second
        // buyer, as the client_id check confirms.
        list.performItemClick(null, 2, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ClientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second.id, next.getStringExtra("client_id"));
    }

    @Test
    public void thePhoneIconCallsTheClient() throws Exception {
        String[] owner = signedInOwner();
        ShopData.User buyer = buys(owner[1], GoodsBook.add(owner[1], "梨", null, "3.00", 5));

        FragmentActivity host = showTab();
        // The row view is built detached from any list, yet its phone icon must still start the
        // dial intent through the host activity.
        rows(host).getView(0, null, null).findViewById(R.id.imv_client_list_item_phone).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + buyer.phone, call.getDataString());
    }

    @Test
    public void aStoreWithoutOrdersShowsNoClients() throws Exception {
        // A signed-in owner whose store has no orders, so the no-data view replaces the list.
        signedInOwner();
        FragmentActivity host = showTab();
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_client_no_data).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.xlv_client_list).getVisibility());
    }
}
