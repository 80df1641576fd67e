package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talnorix.elinweidian.ShopTestSupport;

import org.robolectric.shadows.ShadowToast;

/** Typing, toasts and the next screen, shared by the start-area tests. */
abstract class StartTestSupport extends ShopTestSupport {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for a toast with this text (replies come back from the HTTP thread). */
    static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another one, checks its class and returns its intent. */
    static Intent waitForNext(Activity a, Class<?> expected) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
