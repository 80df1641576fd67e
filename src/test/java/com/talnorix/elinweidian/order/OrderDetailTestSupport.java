package com.talnorix.elinweidian.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.OrderInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

/** A signed-in owner, orders placed through the server's own OrderBook, the order screen opened. */
abstract class OrderDetailTestSupport extends ShopTestSupport {

    protected String token;
    protected String storeId;
    protected ShopData.User owner;

    protected void signIn() throws Exception {
        String[] ts = signedInOwner();
        token = ts[0];
        storeId = ts[1];
        owner = ShopData.userByToken(token);
    }

    /** A new buyer orders 2 of a new goods item (price 5.5, stock 10) of the store. */
    protected OrderBook.Order order(boolean pickUp) throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1");
        GoodsBook.Goods g = GoodsBook.add(storeId, "苹果", null, "5.5", 10);
        return OrderBook.place(storeId, ShopData.userByPhone(phone), "人民路2号", pickUp, g.goods_id, 2);
    }

    /** Opens the order as the order lists do and waits until it is shown. */
    protected static OrderInfoActivity open(OrderBook.Order o) throws Exception {
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("order_id", o.order_id)).setup().get();
        waitFor(() -> text(a, R.id.tv_order_info_status).length() > 0);
        settle();
        return a;
    }

    protected static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the dialog on top. */
    protected static void confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
