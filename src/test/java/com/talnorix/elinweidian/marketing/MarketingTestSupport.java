package com.talnorix.elinweidian.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.ShopTestSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

/** Goods seeded through GoodsBook, marketing made through the server's routes, and screen helpers. */
abstract class MarketingTestSupport extends ShopTestSupport {

    /** An on-sale goods item of the store with one spec. */
    static GoodsBook.Goods goods(String storeId, String name, String price, int stock) {
        return GoodsBook.add(storeId, name, GoodsBook.addCate(storeId, "分组" + name).cate_id, price, stock);
    }

    /** The day n days from today, as the coupon forms write it. */
    static String day(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** The minute n minutes from now, as the group-sale form writes it. */
    static String minute(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, n);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }

    /** Adds a coupon through the server's route and returns its id. */
    static String coupon(String[] owner, String limit, String start, String end, String allNum) throws Exception {
        Map<String, Object> r = post("/Coupon/couponAdd", "token", owner[0], "store_id", owner[1], "limit", limit,
                "start_time", start, "end_time", end, "order_sum_money", "50", "min_goods_amount", "30",
                "all_num", allNum, "is_active", "1");
        return (String) data(r, "coupon_id");
    }

    /** Adds a group sale through the server's route and returns its id. */
    static String groupSale(String[] owner, String goodsId, String price, int people, String start, String end)
            throws Exception {
        Map<String, Object> r = post("/GroupGoods/addGroupGoods", "token", owner[0], "store_id", owner[1],
                "goods_id", goodsId, "group_price", price, "persion_num", String.valueOf(people),
                "start_time", start, "end_time", end, "group_des", "", "is_need_num", "2", "is_need_pack", "2",
                "group_status", "1");
        return (String) data(r, "group_goods_id");
    }

    /** Puts a goods item on special price through the server's route and returns the record's id. */
    static String special(String[] owner, String goodsId, String price) throws Exception {
        Map<String, Object> r = post("/Bargain/addBargainGoods", "token", owner[0], "store_id", owner[1],
                "goods_id", goodsId, "price", price, "is_limit", "2");
        return (String) data(r, "bargain_goods_id");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> coupons(String[] owner, int type) throws Exception {
        return (List<Map<String, Object>>) post("/Coupon/couponList", "token", owner[0], "store_id", owner[1],
                "type", String.valueOf(type)).get("data");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Presses the positive button of the v7 dialog showing now. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The rows a list shows (the adapter's views, header and footer left out). */
    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        if (adapter == null) {
            return rows;
        }
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    /** The next activity the screen started (choosers and the like skipped). */
    static Intent next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }
}
