package com.talnorix.elinweidian.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.ShopTestSupport;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.OrderListRoutes;
import shopserver.ShopData;

/** A signed-in owner, orders placed through the server's own code, and the order lists read. */
abstract class OrderListTestSupport extends ShopTestSupport {

    protected String token;
    protected String storeId;
    protected ShopData.User owner;

    protected void signIn() throws Exception {
        String[] ts = signedInOwner();
        token = ts[0];
        storeId = ts[1];
        owner = ShopData.userByToken(token);
    }

    /** A new buyer orders 2 of a new goods item of the store. */
    protected OrderBook.Order order(boolean pickUp) throws Exception {
        return OrderBook.place(storeId, buyer(), "人民路2号", pickUp, goods("苹果"), 2);
    }

    protected OrderBook.Order groupOrder() throws Exception {
        return OrderListRoutes.placeGroup(storeId, buyer(), "人民路3号", goods("团购苹果"), 1);
    }

    protected static ShopData.User buyer() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1");
        return ShopData.userByPhone(phone);
    }

    protected String goods(String name) {
        return GoodsBook.add(storeId, name, null, "5.5", 100).goods_id;
    }

    /** The list's own adapter (an XListView wraps it with its header and footer). */
    protected static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Waits until the list shows n rows. */
    protected static ListAdapter waitRows(ListView list, int n) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && rows(list).getCount() == n);
        settle();
        return rows(list);
    }

    /** Row i of the list, built as the list builds it. */
    protected static View row(ListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    /** A tap on the list's "load more" footer. */
    protected static void loadMore(ListView list) {
        ListAdapter all = list.getAdapter();
        all.getView(all.getCount() - 1, null, list).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on top (the app uses both AlertDialog kinds). */
    protected static void press(int which) {
        Dialog d = dialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        idle();
    }

    protected static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    protected static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
