/*
 * Robolectric tests of the store owner's main screen. They cover the tab bar labels and switching,
 * binding the push client id and asking for permissions, the unread badge on the messages tab,
 * passing an order bundle on to the order screen, and the double-back exit. Each test signs an
 * owner in, seeds server data, launches, and reads the screen back through shownTexts and
 * nextScreen. launch, bar, nextScreen and newOrder are static so the push and user-tab tests can
 * reuse them.
 */
package com.talnorix.elinweidian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.fragment.FragmentHome;
import com.talnorix.elinweidian.fragment.FragmentMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class MainActivityTest extends ShopTestSupport {

    /**
     * Runs create, start and resume, then settles, so the tabs and counts loaded at startup are on
     * screen before any assertion runs.
     */
    static MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Texts of the views now on screen under v. */
    static List<String> shownTexts(View v) {
        // Walks the views depth first in child order, so the list follows layout order and the tab
        // labels can be compared as one string. Hidden and empty TextViews are skipped, so an
        // absent badge adds nothing to the list.
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The next screen the activity started (the permission request is no screen of the app). */
    static Intent nextScreen(Activity a) {
        // Drops intents that have no component, such as the permission request. Returns null once
        // no intent with a target is left, which the plain-push test relies on.
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    static BottomNavigationBar bar(MainActivity main) {
        return (BottomNavigationBar) main.findViewById(R.id.bottom_navi_bar);
    }

    /** A buyer orders one piece from the store: one unread new-order message. */
    static OrderBook.Order newOrder(String storeId) throws Exception {
        // Each call makes a fresh buyer and a new goods item with no category, price 5.00 and
        // stock 10, then orders one piece. Two calls therefore give two separate orders and two
        // messages.
        ShopData.User buyer = ShopData.userByToken(newUser(newPhone(), "buyer1"));
        GoodsBook.Goods g = GoodsBook.add(storeId, "苹果", null, "5.00", 10);
        return OrderBook.place(storeId, buyer, "人民路2号", false, g.goods_id, 1);
    }

    @Test
    public void opensOnTheStoreHomeAndSwitchesTabs() throws Exception {
        signedInOwner();
        MainActivity main = launch();

        assertTrue(shownTexts(main.getWindow().getDecorView()).contains("小店"));
        assertEquals(Arrays.asList("首页", "消息", "客户", "我的").toString(),
                shownTexts(bar(main)).toString());

        // Index 1 is the messages tab. The home fragment stays attached and is only hidden; the
        // loop below finds each page by type and keeps the last match.
        bar(main).selectTab(1);
        settle();
        FragmentHome home = null;
        FragmentMsg msg = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof FragmentHome ? (FragmentHome) f : home;
            msg = f instanceof FragmentMsg ? (FragmentMsg) f : msg;
        }
        assertTrue(home.isHidden());
        assertTrue(msg.isVisible());
    }

    @Test
    public void bindsThePushClientIdAndAsksPermissions() throws Exception {
        String[] owner = signedInOwner();
        // Set before launch, so the main screen has a client id to bind to the signed-in user at
        // startup.
        BaseApplication.getInstance().setClientId("cid-42");
        MainActivity main = launch();

        waitFor(() -> BaseApplication.getInstance().isCidBinded());
        assertEquals("cid-42", ShopData.userByToken(owner[0]).clientId);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void unreadCountShowsOnTheMessagesTabUntilRead() throws Exception {
        String[] owner = signedInOwner();
        newOrder(owner[1]);
        newOrder(owner[1]);
        MainActivity main = launch();
        // Two orders were seeded above, so the messages tab's badge reads 2.
        assertTrue(shownTexts(bar(main)).contains("2"));

        Map<String, Object> list = post("/Noti/msgList", "token", owner[0], "store_id", owner[1],
                "pageNo", "1", "read_type", "1", "type", "2");
        @SuppressWarnings("unchecked")
        String id = (String) ((List<Map<String, Object>>) data(list, "notiList")).get(0).get("message_id");
        post("/Noti/isReaded", "token", owner[0], "store_id", owner[1], "type", "2", "id", id);
        // The readMsg broadcast makes the screen fetch the count again: 2 minus the one read
        // leaves 1.
        main.sendBroadcast(new Intent("readMsg"));
        settle();
        List<String> texts = shownTexts(bar(main));
        assertTrue(texts.contains("1"));
        assertFalse(texts.contains("2"));
    }

    @Test
    public void noUnreadMessagesShowsNoBadge() throws Exception {
        signedInOwner();
        MainActivity main = launch();
        assertEquals(Arrays.asList("首页", "消息", "客户", "我的").toString(),
                shownTexts(bar(main)).toString());
    }

    @Test
    public void anOrderBundleOpensTheOrder() throws Exception {
        signedInOwner();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "17");
        // The bundle sits under OrderInfo_GT, the key the push path hands on. Setup alone must
        // start the order screen with the same order_id.
        Intent intent = new Intent().putExtra("OrderInfo_GT", bundle);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent next = nextScreen(main);
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("17", next.getStringExtra("order_id"));
    }

    @Test
    public void backOnceWarnsAndBackTwiceExits() throws Exception {
        signedInOwner();
        MainActivity main = launch();

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast; a second press inside the warning period
        // finishes the activity.
        assertEquals("再按一次退出e邻易购", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Moves the clock past the warning period so the pending reset runs within this test.
        later(2100);
    }

    @Test
    public void backAfterTheWarningRunsOutOnlyWarnsAgain() throws Exception {
        signedInOwner();
        MainActivity main = launch();

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After 2100 ms the first press no longer counts, so the second press warns again instead
        // of exiting.
        later(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        later(2100);
    }
}
