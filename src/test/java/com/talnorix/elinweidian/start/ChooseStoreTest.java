/*
 * Tests the store chooser reached after sign-in. It checks that the screen lists the user's
 * stores, that a pick saves the formal token and store on the application, and what the add-store
 * controls do for each userFlag. A pick either opens the main screen or, when switching stores,
 * returns the store to the caller. userFlag 1 is an owner limited to three stores, 2 is an admin
 * warned by a dialog, and 3 is a user with no store who sees a create button. The add-store
 * intent's type extra is the userFlag as a string.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddStoreActivity;
import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChooseStoreTest extends StartTestSupport {

    /** A signed-in (not yet chosen) user with these stores; returns the token. */
    private static String userWith(String... stores) throws Exception {
        // A fresh phone per call gives each user its own stores, so one test's stores never show
        // up in another's list.
        String token = newUser(newPhone(), "secret1");
        for (String name : stores) {
            newStore(token, name);
        }
        // Only the registration token is set here; the tests below expect the formal token to be
        // set once a store is picked.
        BaseApplication.getInstance().setToken_reg(token);
        return token;
    }

    private static ChooseStoreActivity open(Intent intent) {
        return Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
    }

    private static ChooseStoreActivity open(int userFlag) {
        return open(new Intent().putExtra("userFlag", userFlag));
    }

    private static ListView loaded(ChooseStoreActivity a) throws InterruptedException {
        ListView list = (ListView) a.findViewById(R.id.mlv_choose_store_names);
        // The store list arrives after the screen is set up, so the adapter is null until the
        // reply lands.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String name(ListView list, int position) {
        // Builds a fresh row view for the position and reads its name label, rather than depending
        // on views the list has laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_store_list_store_name)).getText().toString();
    }

    @Test
    public void pickingAStoreKeepsItAndOpensMain() throws Exception {
        String token = userWith("东门店");
        // West is created after east and listed second, so stores show in creation order.
        String west = newStore(token, "西门店");
        ChooseStoreActivity a = open(1);
        ListView list = loaded(a);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("东门店", name(list, 0));
        assertEquals("西门店", name(list, 1));

        // A null view is enough here; position 1 picks the second store, west.
        list.performItemClick(null, 1, 1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        BaseApplication app = BaseApplication.getInstance();
        // The pick copies the registration token into the formal token along with the store's id
        // and name.
        assertEquals(token, app.getToken());
        assertEquals(west, app.getStoreId());
        assertEquals("西门店", app.getStoreName());
    }

    @Test
    public void whenSwitchingStoresThePickGoesBackToTheCaller() throws Exception {
        userWith("东门店");
        ChooseStoreActivity a = open(new Intent().putExtra("userFlag", 1).putExtra("isChangeStore", true));
        loaded(a).performItemClick(null, 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(BaseApplication.getInstance().getStoreId(),
                shadowOf(a).getResultIntent().getStringExtra("storeId"));
        // When switching, no new screen starts; the store id goes back only through the result.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aUserWithoutAStoreGetsTheCreateButton() throws Exception {
        userWith();
        ChooseStoreActivity a = open(3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_choose_store_no_store).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mlv_choose_store_names).getVisibility());
        click(a, R.id.btn_go_add_store);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddStoreActivity.class.getName(), add.getComponent().getClassName());
        // The type extra "3" mirrors userFlag 3.
        assertEquals("3", add.getStringExtra("type"));
    }

    @Test
    public void anOwnerMayAddUpToThreeStores() throws Exception {
        userWith("一店", "二店");
        ChooseStoreActivity a = open(1);
        loaded(a);
        click(a, R.id.tv_title_right);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("type"));

        // The second user replaces the registration token, so the next screen lists this user's
        // three stores.
        userWith("一店", "二店", "三店");
        ChooseStoreActivity full = open(1);
        loaded(full);
        click(full, R.id.tv_title_right);
        // The toast is read at once, so the three-store limit is checked without a server round
        // trip and no add screen starts.
        assertEquals("最多只能创建3个店铺", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    @Test
    public void anAdminIsWarnedBeforeAdding() throws Exception {
        userWith("一店");
        ChooseStoreActivity a = open(2);
        loaded(a);
        click(a, R.id.tv_title_right);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing starts until the warning is confirmed.
        assertNull(shadowOf(a).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work queued by the dialog button before the started intent is read.
        idle();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddStoreActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("type"));
    }
}
