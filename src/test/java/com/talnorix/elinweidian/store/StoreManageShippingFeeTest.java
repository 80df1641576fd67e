/*
 * Drives the shipping-fee screen under Robolectric against the test server. Each test opens the
 * screen with the three amounts it would receive as extras, types into the three fields, and
 * presses the title bar's right button to save. Saved values are read back from the store-home
 * reply, using the token and store id that signedInOwner returns. Refusals are read from the
 * latest toast and from the screen staying open.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ShippingSetActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StoreManageShippingFeeTest extends StoreManageSupport {

    /** Opened as the store-management screen opens it for a new store. */
    static ShippingSetActivity open(String start, String pinkage, String fee) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShippingSetActivity.class)
                .putExtra("start_money", start).putExtra("package_money", pinkage).putExtra("ship_fee", fee);
        // setup() runs the activity through create, start and resume, so its views exist and its
        // extras have been read before fill types into them.
        return Robolectric.buildActivity(ShippingSetActivity.class, i).setup().get();
    }

    /**
     * Overwrites all three fields, then presses save, so every check the screen makes on save sees
     * exactly these three strings.
     */
    static void fill(ShippingSetActivity a, String start, String pinkage, String fee) {
        type(a, R.id.edt_shipping_set_basic_price, start);
        type(a, R.id.edt_shipping_set_baoyou_price, pinkage);
        type(a, R.id.edt_shipping_set_shipping_price, fee);
        a.findViewById(R.id.tv_title_right).performClick();
    }

    @Test
    public void savesTheNewFees() throws Exception {
        String[] owner = signedInOwner();
        ShippingSetActivity a = open("", "", "");
        fill(a, "15", "39.9", "4");
        // Saving is asynchronous: the screen finishes only after the server replies, so the test
        // polls until then before reading the toast and the server.
        waitFor(a::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> home = storeHome(owner);
        // The server returns amounts with two decimals, so "39.9" reads back as "39.90" and "4" as
        // "4.00".
        assertEquals("15.00", home.get("logistics_start_money"));
        assertEquals("39.90", home.get("pinkage_money"));
        assertEquals("4.00", home.get("packing_fee"));
    }

    @Test
    public void refusesFeesThatBreakTheRules() throws Exception {
        signedInOwner();
        // Each row holds start price, free-shipping price, delivery fee and the toast expected.
        // The rows cover the three empty fields and three rules: the free-shipping price may not
        // be below the start price, a zero fee needs the free-shipping price equal to the start
        // price, and a zero free-shipping price needs the other two at zero.
        String[][] cases = {
                {"", "30", "3", "请输入起送价格"},
                {"10", "", "3", "请输入包邮价格"},
                {"10", "30", "", "请输入配送价格"},
                {"30", "10", "3", "包邮价格须大于等于起送价格"},
                {"10", "30", "0", "配送费为0时,包邮价格应等于起送价格"},
                {"0", "0", "5", "包邮价格为0时,配送费以及起送价格应都为0"},
        };
        for (String[] c : cases) {
            // A fresh screen for each row keeps a field or the enabled state left by an earlier
            // row out of the next one.
            ShippingSetActivity a = open("", "", "");
            fill(a, c[0], c[1], c[2]);
            // No wait is needed because the refusal comes at once on the click, and the screen
            // must not finish.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void equalPricesTakeNoDeliveryFee() throws Exception {
        String[] owner = signedInOwner();
        ShippingSetActivity a = open("", "", "");
        // The fee is typed first so that the later equal prices can be seen to overwrite it: the
        // screen sets it to "0.00" and disables the field.
        type(a, R.id.edt_shipping_set_shipping_price, "6");
        type(a, R.id.edt_shipping_set_basic_price, "20");
        type(a, R.id.edt_shipping_set_baoyou_price, "20");
        assertEquals("0.00", text(a, R.id.edt_shipping_set_shipping_price));
        assertFalse(a.findViewById(R.id.edt_shipping_set_shipping_price).isEnabled());

        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("20.00", storeHome(owner).get("pinkage_money"));
        assertEquals("0.00", storeHome(owner).get("packing_fee"));
    }

    @Test
    public void unchangedFeesCloseWithoutSaving() throws Exception {
        signedInOwner();
        ShippingSetActivity a = open("10.00", "30.00", "3.00");
        // The typed values equal the opening extras as numbers ("10" against "10.00", "3.0"
        // against "3.00"). The screen therefore finishes at once with the success toast, which is
        // why no waitFor is needed.
        fill(a, "10", "30", "3.0");
        assertTrue(a.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
