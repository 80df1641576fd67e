/*
 * Drives the store-location screen under Robolectric in the two modes chosen by the
 * "location_select_flag" extra. open builds the screen from that flag. chooseOnMap clicks the
 * address line, runs the map screen it starts through SelectLocationTest's helpers, and hands that
 * screen's result back, so later clicks on the title-bar button act on the picked place. With flag
 * 1 the screen loads the stored address, and a save is checked on the server. With flag 0 the
 * picked place goes back to the caller in the result intent. The last test covers the two checks
 * made before anything is saved.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.SelectLocationActivity;
import com.talnorix.elinweidian.activity.StoreLocationActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StoreLocationTest extends ShopTestSupport {

    /**
     * setup() creates, starts and resumes the activity, so its views can be read and clicked as
     * soon as this returns.
     */
    static StoreLocationActivity open(int flag) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoreLocationActivity.class)
                .putExtra("location_select_flag", flag);
        return Robolectric.buildActivity(StoreLocationActivity.class, i).setup().get();
    }

    /** Clicks the address line and picks the searched place on the map screen it opens. */
    static void chooseOnMap(StoreLocationActivity a, String keyword, String name) throws Exception {
        a.findViewById(R.id.tv_store_location_address).performClick();
        // The click must start the map screen for a result, because receiveResult below replays
        // that same intent so the location screen's result handler runs as if the map screen had
        // returned.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectLocationActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectLocationActivity map = SelectLocationTest.open(started.intent);
        Intent back = SelectLocationTest.pickSearched(map, keyword, name);
        // The result code is read from the map activity's own shadow, so whatever code that screen
        // set when it finished is what the location screen receives with the returned intent.
        shadowOf(a).receiveResult(started.intent, shadowOf(map).getResultCode(), back);
    }

    /**
     * Works for the detail EditText as well, since EditText extends TextView; the text is copied
     * to a String so comparisons don't depend on the CharSequence type.
     */
    private static String text(StoreLocationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editsTheAddressOfAnExistingStore() throws Exception {
        String[] owner = signedInOwner();
        StoreLocationActivity a = open(1);
        // The stored address arrives from the server after setup, so the assertions wait until the
        // address line is filled.
        waitFor(() -> text(a, R.id.tv_store_location_address).length() > 0);
        assertEquals("杭州市西湖区", text(a, R.id.tv_store_location_address));
        assertEquals("人民路1号", text(a, R.id.edt_store_location_detail_address));

        chooseOnMap(a, "金桂", "金桂苑");
        // The address line joins city, district and street of the picked place, while the detail
        // field is prefilled with the place's name; the setText below replaces that name before
        // saving.
        assertEquals("临沂市兰山区金雀山路27号", text(a, R.id.tv_store_location_address));
        assertEquals("金桂苑", text(a, R.id.edt_store_location_detail_address));
        ((EditText) a.findViewById(R.id.edt_store_location_detail_address)).setText("金桂苑3号楼");
        a.findViewById(R.id.tv_title_right).performClick();
        // The save runs in the background and the screen closes once it completes, so waiting on
        // isFinishing makes the server read below see the write.
        waitFor(a::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored record holds more than the address line showed: the province comes from the
        // map pick, town holds the street part, and lat and lng come back as strings.
        Object loc = data(post("/ShopInfo/showStoreLocation", "token", owner[0], "store_id", owner[1]), "storeLocation");
        Map<?, ?> m = (Map<?, ?>) loc;
        assertEquals("山东省", m.get("province"));
        assertEquals("临沂市", m.get("city"));
        assertEquals("兰山区", m.get("district"));
        assertEquals("金雀山路27号", m.get("town"));
        assertEquals("金桂苑3号楼", m.get("detail"));
        assertEquals("35.0612", m.get("lat"));
        assertEquals("118.3478", m.get("lng"));
    }

    @Test
    public void aNewAddressGoesBackToTheCallerUnsaved() throws Exception {
        // In flag-0 mode the title-bar click finishes the screen on the click itself, which is why
        // isFinishing is asserted here without waiting.
        StoreLocationActivity a = open(0);
        chooseOnMap(a, "滨河", "滨河家园");
        a.findViewById(R.id.tv_title_right).performClick();

        assertTrue(a.isFinishing());
        // This mode reports the pick with result code 1002 rather than RESULT_OK, and the extras
        // carry both the joined address and its parts.
        assertEquals(1002, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("临沂市兰山区沂蒙路北段126号", back.getStringExtra("store_address"));
        assertEquals("滨河家园", back.getStringExtra("detail_address"));
        assertEquals("兰山区", back.getStringExtra("countyName"));
        assertEquals("沂蒙路北段126号", back.getStringExtra("town"));
        assertEquals("35.0668", back.getStringExtra("latitude"));
    }

    @Test
    public void savingNeedsAPlaceAndADetailAddress() throws Exception {
        StoreLocationActivity a = open(0);
        // Saving before any place is picked is refused with the location prompt.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择店铺位置", ShadowToast.getTextOfLatestToast());

        chooseOnMap(a, "滨河", "滨河家园");
        ((EditText) a.findViewById(R.id.edt_store_location_detail_address)).setText("");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
