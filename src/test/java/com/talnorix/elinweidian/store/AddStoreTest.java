/*
 * Exercises the store-creation form against the test server, for a newcomer who holds only a
 * registration token. Each test opens the form and fills its fields by typing, by driving the
 * industry popup, and through the location and shipping-area screens the form starts for a result.
 * It then checks the toast, the screen started last and what the server stored. Picker results go
 * back through receiveResult with the code and intent the picker itself produced, so the form sees
 * them as a real return.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.AddStoreActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.ProtocolActivity;
import com.talnorix.elinweidian.activity.ShippingAreaActivity;
import com.talnorix.elinweidian.activity.StoreLocationActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Industry;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

public class AddStoreTest extends ShopTestSupport {

    /** A signed-up user without a store: the app holds the registration token. */
    private static String newcomer() throws Exception {
        String token = newUser(newPhone(), "secret1");
        // The form works from this registration token, so every test that opens it sets one first.
        BaseApplication.getInstance().setToken_reg(token);
        return token;
    }

    private static AddStoreActivity open() {
        // Every test opens the form with type "3" in its intent.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddStoreActivity.class).putExtra("type", "3");
        return Robolectric.buildActivity(AddStoreActivity.class, i).setup().get();
    }

    private static void type(AddStoreActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(AddStoreActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the industry popup and waits for the server's list in it. */
    private static ListView industries(AddStoreActivity a) throws Exception {
        // The popup is found as the application's latest popup window, so the lookup must follow
        // the click directly.
        a.findViewById(R.id.ll_store_industry).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_popup_select_industry);
        // The industry list is loaded from the server after the popup shows, so the adapter stays
        // null until it arrives.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static void pickIndustry(AddStoreActivity a, String name) throws Exception {
        ListView list = industries(a);
        // Rows are matched on the industry name and the first match is clicked. A name that no row
        // carries fails the test with that name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Industry.DataBean.IndustryArrBean) list.getAdapter().getItem(i)).getIndustry_name())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** The address line: store-location screen, then the map search there, then 保存. */
    private static void chooseLocation(AddStoreActivity a, String keyword, String name) throws Exception {
        a.findViewById(R.id.ll_store_location).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Pins the request code the form uses for the location screen. The result below is
        // returned under the same started intent.
        assertEquals(2000, started.requestCode);
        assertEquals(StoreLocationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The location screen is built from the very intent the form started, so it sees whatever
        // the form put in it, which the reopening test relies on.
        StoreLocationActivity loc = Robolectric.buildActivity(StoreLocationActivity.class, started.intent).setup().get();
        StoreLocationTest.chooseOnMap(loc, keyword, name);
        loc.findViewById(R.id.tv_title_right).performClick();
        // The title button saves, and the location screen's own result code and intent are passed
        // back to the form unchanged.
        shadowOf(a).receiveResult(started.intent, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
    }

    /** The delivery line: communities picked near the device on the shipping-area screen. */
    private static void chooseArea(AddStoreActivity a, int... rows) throws Exception {
        a.findViewById(R.id.ll_store_shipping_area).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3000, started.requestCode);
        assertEquals(ShippingAreaActivity.class.getName(), started.intent.getComponent().getClassName());
        // The shipping-area helper builds that screen from the form's intent and returns its saved
        // intent, which goes back under 1005, the code a save produces.
        shadowOf(a).receiveResult(started.intent, 1005, ShippingAreaTest.pickAndSave(started.intent, rows));
    }

    /**
     * Fills every field in the order the form checks them, ending with the first two communities
     * near the device.
     */
    private static void fillAll(AddStoreActivity a) throws Exception {
        type(a, R.id.edt_add_store_name, "罗庄鲜果");
        type(a, R.id.edt_add_store_contact, "赵六");
        type(a, R.id.edt_add_store_phone, "13912345678");
        pickIndustry(a, "生鲜果蔬");
        chooseLocation(a, "花园", "罗庄花园");
        chooseArea(a, 0, 1);
    }

    /** The last screen the activity started (earlier ones were the pickers). */
    private static Intent lastStarted(AddStoreActivity a) {
        // Stays null when nothing was started.
        Intent last = null;
        // Drains the queue of started screens, so a later call sees none of these.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    @Test
    public void createsAStoreWithASearchedAddress() throws Exception {
        String token = newcomer();
        AddStoreActivity a = open();
        fillAll(a);
        // The address line shows city, district and street of the searched place. The place name
        // is stored separately as the detail, as the stored location below shows.
        assertEquals("临沂市罗庄区罗庄大道88号", text(a, R.id.tv_add_store_location));
        // The two chosen community names are joined with "_" and shown cut short with "...".
        assertEquals("银河花园_金...", text(a, R.id.tv_add_store_shipping_area));
        a.findViewById(R.id.btn_add_store_confirm).performClick();
        // The server answers creation asynchronously, and the store id is set only once it
        // succeeds.
        waitFor(() -> BaseApplication.getInstance().getStoreId() != null);

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Intent next = lastStarted(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After creation, the registration token has become the app's main token and the storer
        // type is "1".
        assertEquals(token, BaseApplication.getInstance().getToken());
        assertEquals("1", BaseApplication.getInstance().getStorerType());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("罗庄鲜果", ((TextView) main.findViewById(R.id.tv_home_store_name)).getText().toString());
        String storeId = BaseApplication.getInstance().getStoreId();
        // Reads back what the server stored for the new store, so district, street, detail and
        // coordinates of the searched place are checked at their source.
        Map<?, ?> loc = (Map<?, ?>) data(post("/ShopInfo/showStoreLocation", "token", token, "store_id", storeId),
                "storeLocation");
        assertEquals("罗庄区", loc.get("district"));
        assertEquals("罗庄大道88号", loc.get("town"));
        assertEquals("罗庄花园", loc.get("detail"));
        assertEquals("35.0012", loc.get("lat"));
        assertEquals("118.2905", loc.get("lng"));
        ShopData.Store store = ShopData.store(storeId);
        assertEquals("罗庄鲜果", store.shop_name);
        assertEquals("2", store.industry_id);
        List<?> range = (List<?>) data(post("/StoreInfo/getDeliveryRangeList", "token", token, "store_id", storeId),
                "rangeArr", "community");
        // The delivery range holds both communities picked in chooseArea, the first being row 0's
        // 银河花园 with its district, first letter and latitude.
        assertEquals(2, range.size());
        Map<?, ?> first = (Map<?, ?>) range.get(0);
        assertEquals("银河花园", first.get("community"));
        assertEquals("兰山区", first.get("district"));
        assertEquals("Y", first.get("first_letter"));
        assertEquals("35.0651", first.get("latitude"));
    }

    @Test
    public void earlierChoicesReopenInTheirScreens() throws Exception {
        newcomer();
        AddStoreActivity a = open();
        chooseLocation(a, "和园", "和园小区");
        chooseArea(a, 0);

        // Reopening each picker must show the earlier choice, which the new screen can only get
        // from the intent the form starts it with.
        a.findViewById(R.id.ll_store_location).performClick();
        StoreLocationActivity loc = Robolectric.buildActivity(StoreLocationActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("临沂市兰山区红旗路19号",
                ((TextView) loc.findViewById(R.id.tv_store_location_address)).getText().toString());
        assertEquals("和园小区", ((TextView) loc.findViewById(R.id.edt_store_location_detail_address)).getText().toString());

        a.findViewById(R.id.ll_store_shipping_area).performClick();
        // The shipping-area screen lists the one community chosen before as already selected.
        ShippingAreaActivity area = ShippingAreaTest.open(shadowOf(a).getNextStartedActivityForResult().intent);
        ListView chosen = (ListView) area.findViewById(R.id.mlv_ship_area_loc_selected);
        assertEquals(1, chosen.getAdapter().getCount());
        assertEquals("银河花园", chosen.getAdapter().getItem(0).toString());
    }

    @Test
    public void theIndustryListComesFromTheServer() throws Exception {
        newcomer();
        AddStoreActivity a = open();
        ListView list = industries(a);

        // The server's list has 8 industries. Row 2 is 餐饮美食, and clicking it fills the form's line
        // and closes the popup.
        assertEquals(8, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_industry_item_name);
        assertEquals("餐饮美食", row.getText().toString());
        list.performItemClick(null, 2, 2);
        assertEquals("餐饮美食", text(a, R.id.tv_add_store_industry));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theAgreementsOpenTheirPages() throws Exception {
        newcomer();
        AddStoreActivity a = open();
        a.findViewById(R.id.tv_add_store_contract_2).performClick();

        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), started.getComponent().getClassName());
        // With a default of 0, a missing flag also fails this check.
        assertEquals(2, started.getIntExtra("protocol_flag", 0));
    }

    @Test
    public void anUnknownRegistrationTokenGetsNoIndustries() throws Exception {
        // The server does not know this token, so the industry request fails and the form shows a
        // toast instead of a list.
        BaseApplication.getInstance().setToken_reg("nobody");
        AddStoreActivity a = open();
        a.findViewById(R.id.ll_store_industry).performClick();
        waitFor(() -> "获取行业列表失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachMissingFieldIsNamedInFormOrderAndNothingIsSent() throws Exception {
        String token = newcomer();
        AddStoreActivity a = open();
        String[] expected = {"请输入店铺名称", "请输入店铺联系人", "请输入店铺电话", "请选择行业", "请选择店铺位置", "请选择配送范围"};
        // Each pass clicks confirm, expects the toast for the first empty field, then fills just
        // that field, so the six toasts appear in form order.
        for (int step = 0; step < expected.length; step++) {
            a.findViewById(R.id.btn_add_store_confirm).performClick();
            assertEquals(expected[step], ShadowToast.getTextOfLatestToast());
            switch (step) {
                case 0: type(a, R.id.edt_add_store_name, "小店"); break;
                case 1: type(a, R.id.edt_add_store_contact, "赵六"); break;
                case 2: type(a, R.id.edt_add_store_phone, "13912345678"); break;
                case 3: pickIndustry(a, "超市便利"); break;
                case 4: chooseLocation(a, "金桂", "金桂苑"); break;
                // The shipping area is never chosen, so the last click is refused as well.
                default: break;
            }
        }
        // Runs pending work first, so any creation request would reach the server before the store
        // count is read.
        settle();
        assertEquals(0, ((List<?>) data(post("/ShopInfo/userStoreList", "token", token), "userStoreArr")).size());
    }

    @Test
    public void aFourthStoreIsRefusedWithTheServersMessage() throws Exception {
        String token = newcomer();
        // Three stores are made directly through the server before the form is opened.
        for (String name : new String[] {"一店", "二店", "三店"}) {
            newStore(token, name);
        }
        AddStoreActivity a = open();
        fillAll(a);
        a.findViewById(R.id.btn_add_store_confirm).performClick();
        // The refusal is the server's own message, shown as a toast.
        waitFor(() -> "最多只能创建3个店铺".equals(ShadowToast.getTextOfLatestToast()));

        // On refusal no store id is kept, no main screen is started, and the server still lists
        // three stores.
        assertNull(BaseApplication.getInstance().getStoreId());
        assertFalse(MainActivity.class.getName().equals(lastStarted(a).getComponent().getClassName()));
        assertEquals(3, ((List<?>) data(post("/ShopInfo/userStoreList", "token", token), "userStoreArr")).size());
    }
}
