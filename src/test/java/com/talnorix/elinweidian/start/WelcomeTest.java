/*
 * Checks the three-page welcome flow: the start button is hidden on the first page and shown on
 * the last. Tapping it opens login, finishes the activity and sets isFirstIn in first_pref to
 * false, so the next splash skips these pages.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.LoginActivity;
import com.talnorix.elinweidian.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WelcomeTest extends StartTestSupport {

    @Test
    public void theLastPageStartsTheAppAndEndsTheFirstRun() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_welcome);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btn_welcome_start).getVisibility());

        // Jumps straight to the third page without animation, so its view is created before the
        // button is looked up.
        pager.setCurrentItem(2, false);
        // Takes the last child as the third page's view, which relies on the pager having added it
        // after the others.
        View start = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.btn_welcome_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The default of true means the assertion only passes if the flag was actually stored as
        // false.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }
}
