/*
 * Robolectric tests of the user tab, index 3 of the bottom bar: showing and editing the nickname,
 * showing the phone, logging out, and switching stores. Screens that would run in sequence on a
 * device are built one at a time. Each screen's outgoing intent is fed to the next, or its result
 * is handed back through receiveResult, so one flow can be followed from login or a tap to the
 * restarted main screen.
 */
package com.talnorix.elinweidian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.LoginActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.UserInfoInputActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class UserTabTest extends ShopTestSupport {

    /**
     * Launches the main screen with the shared helper and moves to the fourth tab, the user page.
     */
    private static MainActivity onUserTab() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.bar(main).selectTab(3);
        settle();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNicknameAndPhoneAfterALoginAndANicknameChange() throws Exception {
        String phone = newPhone();
        newStore(newUser(phone, "secret1"), "东门店");
        // Signs in through the real login screen and picks the only store on the chooser. The main
        // screen then starts from the state a login leaves, not from signedInOwner.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_login_pwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ChooseStoreActivity chooser = Robolectric.buildActivity(ChooseStoreActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ListView stores = (ListView) chooser.findViewById(R.id.mlv_choose_store_names);
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainActivityTest.bar(main).selectTab(3);
        settle();
        // The expected default nickname is 店主 followed by the phone's characters from index 7
        // onward.
        assertEquals("店主" + phone.substring(7), text(main, R.id.tv_user_nick_name));
        assertEquals(phone, text(main, R.id.tv_user_phone));

        ((ViewGroup) main.findViewById(R.id.ll_user_entries)).getChildAt(0).performClick();
        Intent asked = MainActivityTest.nextScreen(main);
        assertEquals("店主" + phone.substring(7), asked.getStringExtra("userName"));
        // Pausing before the form and resuming after it mirrors leaving and coming back; the tab
        // must show the new name after the resume.
        controller.pause();
        UserInfoInputActivity edit = Robolectric.buildActivity(UserInfoInputActivity.class, asked).setup().get();
        ((EditText) edit.findViewById(R.id.edt_store_info_input)).setText("新昵称");
        edit.findViewById(R.id.tv_title_right).performClick();
        waitFor(edit::isFinishing);
        controller.resume();
        waitFor(() -> "新昵称".equals(text(main, R.id.tv_user_nick_name)));
    }

    @Test
    public void logOutForgetsTheSignInAndGoesToLogin() throws Exception {
        signedInOwner();
        MainActivity main = onUserTab();

        // Log-out must clear the saved token and store id, close the main screen and open login.
        main.findViewById(R.id.btn_user_logout).performClick();

        assertNull(BaseApplication.getInstance().getToken());
        assertNull(BaseApplication.getInstance().getStoreId());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                MainActivityTest.nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void switchStoreReopensTheMainScreenOnTheChosenStore() throws Exception {
        String[] owner = signedInOwner();
        String second = newStore(owner[0], "二店");
        // The registration token and storer type are set before launch, as this test's
        // change-store flow expects.
        BaseApplication.getInstance().setToken_reg(owner[0]);
        BaseApplication.getInstance().setStorerType("1");
        MainActivity main = onUserTab();

        main.findViewById(R.id.tv_user_change_store).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseStoreActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1, asked.intent.getIntExtra("userFlag", 0));

        ChooseStoreActivity chooser = Robolectric.buildActivity(ChooseStoreActivity.class, asked.intent)
                .setup().get();
        ListView stores = (ListView) chooser.findViewById(R.id.mlv_choose_store_names);
        // Two stores exist now; clicking row 1 picks the second one, 二店, and the chooser finishes
        // with a result.
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 2);
        stores.performItemClick(stores.getAdapter().getView(1, null, stores), 1, 1);
        assertTrue(chooser.isFinishing());

        // The chooser's result is handed back by hand. The main screen must take over the new
        // store id and name, finish, and start itself again.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(second, BaseApplication.getInstance().getStoreId());
        assertEquals("二店", BaseApplication.getInstance().getStoreName());
        assertTrue(main.isFinishing());
        Intent next = MainActivityTest.nextScreen(main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheChooserWithoutAPickKeepsTheStore() throws Exception {
        String[] owner = signedInOwner();
        BaseApplication.getInstance().setStorerType("1");
        MainActivity main = onUserTab();

        main.findViewById(R.id.tv_user_change_store).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // A cancel with no data must leave the store unchanged and keep the main screen open.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);

        assertEquals(owner[1], BaseApplication.getInstance().getStoreId());
        assertFalse(main.isFinishing());
    }
}
