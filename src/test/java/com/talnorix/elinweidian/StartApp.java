package com.talnorix.elinweidian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnorix.elinweidian.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start. Starts the stand-in shop server, launches the manifest's
 * launcher activity as a device would, follows the screens it opens, and prints the screen that
 * stays with its visible texts. With -Dstart.token=1 a user with a store is first registered
 * through the server's routes and signed in on the app, as after login and choosing the store.
 *
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.token=1]
 */
public class StartApp extends ShopTestSupport {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if ("1".equals(System.getProperty("start.token"))) {
            String[] owner = signedInOwner();
            BaseApplication.getInstance().setToken_reg(owner[0]);
            app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstIn", false).commit();
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        for (int i = 0; i < 10; i++) {
            Intent next = nextScreen(screen);
            if (next == null) {
                break;
            }
            screen = open(next);
        }

        System.out.println("Showing: " + screen.getClass().getSimpleName());
        for (String text : shownTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The screen this one opens within a few seconds (splash delays, server replies), or null. */
    private static Intent nextScreen(Activity screen) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // the permission request is no screen of the app
            while (next != null && next.getComponent() == null) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            later(100);
            settle();
        }
        return null;
    }

    private static List<String> shownTexts(View v) {
        List<String> texts = new ArrayList<String>();
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
                && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }
}
