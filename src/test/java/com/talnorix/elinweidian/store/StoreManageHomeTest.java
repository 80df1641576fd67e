/*
 * Checks the store-management home screen. It loads the store name and the status of the hours and
 * fee settings from the server, and each row click starts the matching settings screen, passing
 * the saved values as extras. The second test changes the hours on the server without going
 * through the screen, then shows that a pause and resume makes the screen read them again.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MarketingTimeSettingActivity;
import com.talnorix.elinweidian.activity.ShippingSetActivity;
import com.talnorix.elinweidian.activity.StoreInfoActivity;
import com.talnorix.elinweidian.activity.StoreManageActivity;
import com.talnorix.elinweidian.activity.StoreQRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class StoreManageHomeTest extends StoreManageSupport {

    @Test
    public void showsTheStoreAndOpensEachSettingWithItsSavedValues() throws Exception {
        String[] owner = signedInOwner();
        // Setting start money, free-shipping threshold and packing fee makes the fee row read as
        // set; the screen later passes them with two decimals, so "10" arrives as "10.00".
        post("/ShopInfo/setPackage", "token", owner[0], "store_id", owner[1],
                "logistics_start_money", "10", "pinkage_money", "30", "packing_fee", "3");
        StoreManageActivity a = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        // The status texts come from the same load as the name, so they are asserted only after
        // the name has appeared.
        waitFor(() -> text(a, R.id.tv_store_name_storemanage).equals("小店"));
        assertEquals("未设置", text(a, R.id.tv_shipping_time_status));
        assertEquals("已设置", text(a, R.id.tv_shipping_setting_status));

        // The fee row uses a plain startActivity, so the intent is taken with
        // getNextStartedActivity, which also removes it before the next row is clicked.
        a.findViewById(R.id.ll_shipping_setting).performClick();
        Intent fees = shadowOf(a).getNextStartedActivity();
        assertEquals(ShippingSetActivity.class.getName(), fees.getComponent().getClassName());
        assertEquals("10.00", fees.getStringExtra("start_money"));
        assertEquals("30.00", fees.getStringExtra("package_money"));
        assertEquals("3.00", fees.getStringExtra("ship_fee"));

        a.findViewById(R.id.ll_strore_manage_go_info).performClick();
        assertEquals(StoreInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_store_erwei_code).performClick();
        assertEquals(StoreQRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readsTheHoursAgainWhenTheOwnerComesBack() throws Exception {
        String[] owner = signedInOwner();
        // The controller is kept so the test can drive pause and resume on this same activity
        // instance.
        ActivityController<StoreManageActivity> c = Robolectric.buildActivity(StoreManageActivity.class).setup();
        StoreManageActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_store_name_storemanage).equals("小店"));
        settle();
        // No fees were set in this test, so the fee row reads as unset.
        assertEquals("未设置", text(a, R.id.tv_shipping_setting_status));

        // The hours are written straight to the server, so only a reload can bring them onto the
        // screen.
        post("/ShopInfo/updateStoreInfoNoRes", "token", owner[0], "store_id", owner[1],
                "work_start_time", "08:00", "work_end_time", "21:30");
        // Pausing and resuming runs onResume again; the status changing to start and end joined by
        // "至" shows the hours are fetched there.
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_shipping_time_status).equals("08:00至21:30"));

        a.findViewById(R.id.ll_open_time).performClick();
        // Unlike the fee row, the hours row starts its editor for a result and passes the current
        // start and end times as extras.
        ShadowActivity.IntentForResult hours = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MarketingTimeSettingActivity.class.getName(), hours.intent.getComponent().getClassName());
        assertEquals("08:00", hours.intent.getStringExtra("start_time"));
        assertEquals("21:30", hours.intent.getStringExtra("end_time"));
    }
}
