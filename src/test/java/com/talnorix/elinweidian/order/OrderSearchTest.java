/*
 * Tests order search in two screens. The first keeps past searches in SharedPreferences and lists
 * them, filtered by the typed text. The second queries the store's orders using the search_content
 * extra. Tapping the search button starts the results screen with the typed text; the results
 * tests build that screen directly and read either its list or its no-data block.
 */
package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.activity.OrderSearchListActivity;
import com.talnorix.elinweidian.model.OrderSearch;
import com.talnorix.elinweidian.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.OrderBook;

public class OrderSearchTest extends OrderListTestSupport {

    @Before
    public void setUp() throws Exception {
        signIn();
        // Clears the saved history named by SEARCH_KEY before each test. commit() writes at once,
        // so entries from an earlier test cannot show up in history().
        RuntimeEnvironment.getApplication().getSharedPreferences(OrderSeachActivity.SEARCH_KEY,
                Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Each call builds a new screen, which is how the tests check that history outlives the screen
     * that saved it.
     */
    private static OrderSeachActivity searchScreen() throws Exception {
        OrderSeachActivity a = Robolectric.buildActivity(OrderSeachActivity.class).setup().get();
        settle();
        return a;
    }

    /** Types the text and presses 搜索; returns the screen it opened. */
    private static Intent search(OrderSeachActivity a, String text) throws Exception {
        ((EditText) a.findViewById(R.id.edt_order_search_input)).setText(text);
        // Returns null when the tap starts nothing, which is what the empty-search test expects.
        a.findViewById(R.id.tv_order_search_title_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        settle();
        return next;
    }

    /**
     * Reads each SearchItem's content from the inner adapter in row order, so list equality also
     * checks the newest-first order.
     */
    private static List<String> history(OrderSeachActivity a) {
        ListView list = (ListView) a.findViewById(R.id.xlv_order_search);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            out.add(((SearchItem) rows(list).getItem(i)).getContent());
        }
        return out;
    }

    private static OrderSearchListActivity results(String text) throws Exception {
        OrderSearchListActivity a = Robolectric.buildActivity(OrderSearchListActivity.class,
                new Intent().putExtra("search_content", text)).setup().get();
        // A search with hits sets an adapter, while one without hits shows the no-data block (as
        // with "榴莲"); waiting for either one covers both cases.
        waitFor(() -> ((ListView) a.findViewById(R.id.xlv_order_search_list)).getAdapter() != null
                || a.findViewById(R.id.ll_order_search_list_no_data).getVisibility() == View.VISIBLE);
        settle();
        return a;
    }

    @Test
    public void aSearchIsKeptOnTheDeviceAndOpensTheResults() throws Exception {
        OrderSeachActivity a = searchScreen();
        Intent next = search(a, "苹果");
        assertEquals(OrderSearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("search_content"));

        OrderSeachActivity again = searchScreen();
        assertEquals(List.of("苹果"), history(again));
        ListView list = (ListView) again.findViewById(R.id.xlv_order_search);
        // Tapping history row 0 runs that search again with the same text.
        list.performItemClick(row(list, 0), 0, 0);
        Intent fromHistory = shadowOf(again).getNextStartedActivity();
        assertEquals(OrderSearchListActivity.class.getName(), fromHistory.getComponent().getClassName());
        assertEquals("苹果", fromHistory.getStringExtra("search_content"));
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        OrderSeachActivity a = searchScreen();
        assertEquals(null, search(a, ""));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingFiltersTheHistoryNewestFirstAndClearAllEmptiesIt() throws Exception {
        OrderSeachActivity a = searchScreen();
        search(a, "苹果");
        search(a, "13900001111");
        search(a, "苹果 红富士");
        OrderSeachActivity b = searchScreen();
        // Three searches give three entries, newest first.
        assertEquals(List.of("苹果 红富士", "13900001111", "苹果"), history(b));

        EditText input = (EditText) b.findViewById(R.id.edt_order_search_input);
        // Typing "红" keeps only the entry that contains it, and the delete icon shows while the
        // field has text.
        input.setText("红");
        assertEquals(List.of("苹果 红富士"), history(b));
        View delete = b.findViewById(R.id.imv_order_search_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        // Clearing the field brings back all three entries.
        assertEquals(3, history(b).size());

        ListView list = (ListView) b.findViewById(R.id.xlv_order_search);
        // Position 3 comes right after the three history rows and holds the clear-all control,
        // which asks for confirmation before emptying the list.
        list.getAdapter().getView(3, null, list).findViewById(R.id.tv_clear_all_search).performClick();
        confirm();
        assertEquals(List.of(), history(b));
        // A fresh screen also lists nothing, so the clear reached the saved history as well.
        assertEquals(List.of(), history(searchScreen()));
    }

    @Test
    public void resultsFindTheStoreOrdersByNumberReceiverPhoneOrGoods() throws Exception {
        OrderBook.Order apples = order(false);
        // The pear order is this store's only order with 香梨. The other store also has a 香梨 order,
        // which must not appear, so the search gives exactly 1 row.
        OrderBook.Order pears = OrderBook.place(storeId, buyer(), "人民路9号", true, goods("香梨"), 1);
        OrderBook.ship(apples, owner, owner, 1800);
        String otherStore = newStore(newUser(newPhone(), "secret1"), "别家");
        OrderBook.place(otherStore, buyer(), "别处", false,
                GoodsBook.add(otherStore, "香梨", null, "3", 5).goods_id, 1);

        OrderSearchListActivity a = results("香梨");
        ListView list = (ListView) a.findViewById(R.id.xlv_order_search_list);
        assertEquals(1, rows(list).getCount());
        assertEquals(pears.order_id, ((OrderSearch.DataBean.OrderInfoBean) rows(list).getItem(0)).getOrder_id());

        a = results(apples.order_number);
        list = (ListView) a.findViewById(R.id.xlv_order_search_list);
        // Searching by order number finds the shipped apple order with its shipped status. Tapping
        // row 0, at position 1, opens OrderInfoActivity with that order_id.
        assertEquals("已发货", text(row(list, 0), R.id.tv_order_search_status));
        list.performItemClick(row(list, 0), 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(apples.order_id, detail.getStringExtra("order_id"));

        // Each order has a new buyer, so searching by a buyer phone matches exactly one order.
        assertEquals(1, rows((ListView) results(apples.buyer_phone).findViewById(R.id.xlv_order_search_list)).getCount());
        assertTrue(results("榴莲").findViewById(R.id.ll_order_search_list_no_data).getVisibility() == View.VISIBLE);
    }
}
