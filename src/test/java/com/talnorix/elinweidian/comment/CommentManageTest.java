/*
 * Builds finished pick-up orders on the in-process shop server and attaches graded comments to
 * them. It then drives the comment screen's tabs and paging, checking row order, texts, the order
 * opened by a tap and the end-of-list toast. Lists load asynchronously, so every check waits on
 * the unwrapped row count first.
 */
package com.talnorix.elinweidian.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.CommentManageActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.fragment.FragmentCommentGood;
import com.talnorix.elinweidian.view.XListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.CommentRoutes;
import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class CommentManageTest extends ShopTestSupport {

    /** A pick-up order of the store, bought by a new user and picked up. */
    private static OrderBook.Order finishedOrder(String ownerToken, String storeId) throws Exception {
        // A fresh phone gives a new buyer for every order, and the stock of 100 leaves room for
        // many orders.
        String phone = newPhone();
        newUser(phone, "secret1");
        GoodsBook.Goods g = GoodsBook.add(storeId, "苹果", null, "5.00", 100);
        OrderBook.Order o = OrderBook.place(storeId, ShopData.userByPhone(phone), "人民路2号", true, g.goods_id, 1);
        ShopData.User owner = ShopData.userByToken(ownerToken);
        // stockUp and pickUp return null when they succeed. A non-null result fails here, so
        // callers only ever comment on orders that were picked up.
        assertNull(OrderBook.stockUp(o, owner));
        assertNull(OrderBook.pickUp(o, owner));
        return o;
    }

    private static String comment(String[] owner, int grade, String text) throws Exception {
        OrderBook.Order o = finishedOrder(owner[0], owner[1]);
        // The comment is written straight on the server by order id, with the grade choosing which
        // tab it belongs to.
        CommentRoutes.comment(o.order_id, grade, text);
        return o.order_id;
    }

    private static ListAdapter rows(XListView lv) {
        // XListView wraps its rows in a HeaderViewListAdapter, so the wrapped adapter gives row
        // indexes without the header.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static XListView listShowing(CommentManageActivity a, int id, int count) throws InterruptedException {
        // Passes only once the view exists, has an adapter and shows exactly count rows, so a list
        // that is still part-loaded keeps the wait going.
        waitFor(() -> {
            XListView lv = (XListView) a.findViewById(id);
            return lv != null && lv.getAdapter() != null && rows(lv).getCount() == count;
        });
        return (XListView) a.findViewById(id);
    }

    private static String rowText(XListView lv, int i, int id) {
        // The list is passed as parent so the row view is inflated as it would be in place.
        return ((TextView) rows(lv).getView(i, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void goodCommentsFirstNewestOnTopEachOpensItsOrder() throws Exception {
        String[] owner = signedInOwner();
        comment(owner, CommentRoutes.GOOD, "新鲜");
        String newest = comment(owner, CommentRoutes.GOOD, "送得快");
        comment(owner, CommentRoutes.BAD, "太贵");
        CommentManageActivity a = Robolectric.buildActivity(CommentManageActivity.class).setup().get();

        // Two good comments; the bad one must not appear on this tab.
        XListView good = listShowing(a, R.id.xlv_comment_good, 2);
        assertEquals("送得快", rowText(good, 0, R.id.tv_comment_item_comment));
        assertEquals("订单编号：" + OrderBook.get(newest).order_number,
                rowText(good, 0, R.id.tv_comment_item_order_num));
        // The shadow's click position counts the header, so position 1 is row 0, the newest
        // comment, whose order id must be sent.
        shadowOf(good).performItemClick(1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getStringExtra("order_id"));

        a.findViewById(R.id.tv_tab_comment_bad).performClick();
        assertEquals("太贵", rowText(listShowing(a, R.id.xlv_comment_bad, 1), 0, R.id.tv_comment_item_comment));
        // No middle-grade comments exist, so that tab shows its no-data view and hides its list.
        waitFor(() -> a.findViewById(R.id.ll_comment_middle_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.xlv_comment_middle).getVisibility());
    }

    @Test
    public void pagesOfTenThenNoMore() throws Exception {
        String[] owner = signedInOwner();
        // Twelve good comments, numbered 1 to 12 in creation order; a page holds ten, so only ten
        // rows show at first.
        for (int i = 1; i <= 12; i++) {
            comment(owner, CommentRoutes.GOOD, "好评" + i);
        }
        CommentManageActivity a = Robolectric.buildActivity(CommentManageActivity.class).setup().get();
        XListView good = listShowing(a, R.id.xlv_comment_good, 10);
        FragmentCommentGood fragment = null;
        // The good-comments fragment is found among those attached to the activity, so the test
        // can ask it for the next page directly.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCommentGood) {
                fragment = (FragmentCommentGood) f;
            }
        }

        fragment.onLoadMore();
        later(1000);
        // The second page adds the remaining two. Newest come first, so the last row, index 11, is
        // the oldest comment, number 1.
        listShowing(a, R.id.xlv_comment_good, 12);
        assertEquals("好评1", rowText(good, 11, R.id.tv_comment_item_comment));
        // A third request finds nothing more: the toast appears and the row count stays at 12.
        fragment.onLoadMore();
        later(1000);
        waitFor(() -> "已无更多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(good).getCount());
    }
}
