/*
 * Robolectric tests of push handling: a payload passes through the push SDK to the app's message
 * service, which posts a notification, and a tap on it is followed to the screen it opens. push
 * and tap drive delivery and the tap step by step. The tests vary the payload (JSON with an order
 * id, or plain text) and whether the main screen is already running. That decides whether the tap
 * goes through the splash and main screen or straight to the push order screen.
 */
package com.talnorix.elinweidian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity_Getui;
import com.talnorix.elinweidian.activity.SplashActivity;
import com.talnorix.elinweidian.service.WeiDianIntentService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ShopTestSupport {

    /** A push arrives as the SDK hands it on: to the registered message service, then a notification. */
    private static Notification push(String payload) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Registration must come before deliver; otherwise the SDK has no service to hand the
        // payload to.
        PushManager.getInstance().registerPushIntentService(app, WeiDianIntentService.class);
        assertTrue(PushManager.getInstance().deliver(app, payload.getBytes(StandardCharsets.UTF_8)));
        Intent started = null;
        // Drains every started-service intent and keeps the last one, which comes from this
        // delivery. The service is then built with that intent and its command is run by hand,
        // because Robolectric only records started services.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started = i;
        }
        Robolectric.buildService(WeiDianIntentService.class, started).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the newest notification, so notifications posted earlier in the same test do not
        // affect the result.
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(nm).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /** Where a tap on the notification leads, past the splash. */
    private static Intent tap(Notification n) throws Exception {
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        // Marks the app as launched before, so the splash takes the path that goes on to the main
        // screen. later(1000) then moves the clock on for the splash's timed step.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        later(1000);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void anOrderPushOpensTheOrderThroughSplashAndMain() throws Exception {
        String[] owner = signedInOwner();
        String orderId = MainActivityTest.newOrder(owner[1]).order_id;

        // The JSON title and content become the notification's title and text, and order_id is
        // carried through to the order screen.
        Notification n = push("{\"title\":\"新订单\",\"content\":\"您有新的订单\",\"order_id\":\"" + orderId + "\"}");
        assertEquals("新订单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您有新的订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent toMain = tap(n);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent order = MainActivityTest.nextScreen(main);
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("order_id"));
    }

    @Test
    public void aPlainTextPushShowsTheTextAndOpensOnlyTheMainScreen() throws Exception {
        signedInOwner();

        // A payload that is not JSON is shown as is. Tapping it reaches the main screen with no
        // order bundle, so nothing further starts.
        Notification n = push("店铺今日营业额已更新");
        assertEquals("店铺今日营业额已更新", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent toMain = tap(n);
        assertNull(toMain.getBundleExtra("OrderInfo_GT"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertNull(MainActivityTest.nextScreen(main));
    }

    @Test
    public void whileTheAppRunsAnOrderPushOpensThePushOrderScreen() throws Exception {
        String[] owner = signedInOwner();
        String orderId = MainActivityTest.newOrder(owner[1]).order_id;
        // With the main screen already running, the tap skips splash and main and goes straight to
        // the push order screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        Intent tapped = shadowOf(push("{\"content\":\"您有新的订单\",\"order_id\":\"" + orderId + "\"}")
                .contentIntent).getSavedIntent();
        assertEquals(OrderInfoActivity_Getui.class.getName(), tapped.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(OrderInfoActivity_Getui.class, tapped).setup().get();
        // Waits for the status text as a sign the order has loaded, then settles so the second
        // load from onResume also finishes before the footer is counted.
        waitFor(() -> ((android.widget.TextView) order.findViewById(com.talnorix.elinweidian.R.id.tv_order_info_status))
                .getText().length() > 0);
        settle();
        // onCreate and onResume both load the order: one footer all the same
        assertEquals(1, ((android.view.ViewGroup) order.findViewById(com.talnorix.elinweidian.R.id.ll_order_info_footer)).getChildCount());
    }
}
