/*
 * Tests the store-info screen. open waits for the store name loaded from the server, and clickRow
 * clicks a row and returns the intent it started. The tests check the shown details, including the
 * set and not-filled markers. Each text row opens StoreInfoInputActivity with a page_status code
 * and the current value, and an edit saved there appears here after a pause and resume. A new logo
 * is picked from the album and uploaded, and the delivery-range row changes from the result of the
 * range screen.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ShippingAreaSetActivity;
import com.talnorix.elinweidian.activity.StoreInfoActivity;
import com.talnorix.elinweidian.activity.StoreInfoInputActivity;
import com.talnorix.elinweidian.activity.StoreLocationActivity;
import com.talnorix.elinweidian.activity.WXPublicBindActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StoreManageInfoTest extends StoreManageSupport {

    static StoreInfoActivity open() throws Exception {
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        // The details come from the server after setup, so the screen is usable only once the name
        // is filled.
        waitFor(() -> text(a, R.id.tv_store_info_name).length() > 0);
        settle();
        return a;
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the activity
     * started by this click as long as earlier ones were taken.
     */
    static Intent clickRow(Activity a, int row) {
        a.findViewById(row).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheDetailsAndOpensTheirEditors() throws Exception {
        String[] owner = signedInOwner();
        // With a notice set, its row shows the set marker rather than the text; the empty
        // introduction shows the not-filled marker instead.
        post("/ShopInfo/updateStoreInfoNoRes", "token", owner[0], "store_id", owner[1], "notice", "今日特价");
        StoreInfoActivity a = open();
        assertEquals("小店", text(a, R.id.tv_store_info_name));
        assertEquals("已设置", text(a, R.id.tv_store_info_gonggao));
        assertEquals("未填写", text(a, R.id.tv_store_info_introduction));
        assertEquals("超市便利", text(a, R.id.tv_store_info_stuff_list));
        // The address row joins city, district and detail address, the same values
        // StoreLocationTest loads.
        assertEquals("杭州市西湖区人民路1号", text(a, R.id.tv_store_info_address));
        assertEquals("王五", text(a, R.id.tv_store_info_contact));
        assertEquals("未填写", text(a, R.id.tv_store_info_wechat));

        Intent name = clickRow(a, R.id.ll_store_info_name);
        assertEquals(StoreInfoInputActivity.class.getName(), name.getComponent().getClassName());
        // page_status picks which field the input screen edits: 0 name, 1 notice, 6 WeChat id, the
        // same codes StoreManageInputTest saves with; -1 as default makes a missing extra fail.
        assertEquals(0, name.getIntExtra("page_status", -1));
        assertEquals("小店", name.getStringExtra("edt_str"));
        Intent notice = clickRow(a, R.id.ll_store_info_gonggao);
        assertEquals(1, notice.getIntExtra("page_status", -1));
        assertEquals("今日特价", notice.getStringExtra("edt_str"));
        Intent wechat = clickRow(a, R.id.ll_store_info_wechat);
        assertEquals(6, wechat.getIntExtra("page_status", -1));
        // An unset WeChat id is passed as an empty string, not as the placeholder text shown on
        // its row.
        assertEquals("", wechat.getStringExtra("edt_str"));

        assertEquals(StoreLocationActivity.class.getName(), clickRow(a, R.id.ll_store_info_address).getComponent().getClassName());
        assertEquals(WXPublicBindActivity.class.getName(), clickRow(a, R.id.ll_store_info_wechat_public).getComponent().getClassName());
    }

    @Test
    public void anEditShowsWhenTheOwnerComesBack() throws Exception {
        signedInOwner();
        org.robolectric.android.controller.ActivityController<StoreInfoActivity> c =
                Robolectric.buildActivity(StoreInfoActivity.class).setup();
        StoreInfoActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_store_info_name).equals("小店"));
        // The edit runs in a separate input activity while the info screen stays alive; its
        // finishing marks the save as done on the server.
        StoreInfoInputActivity edit = StoreManageInputTest.open(0, "小店");
        StoreManageInputTest.save(edit, "大店");
        waitFor(edit::isFinishing);
        // Only this pause and resume makes the info screen load again; without it the old name
        // would stay.
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_store_info_name).equals("大店"));
    }

    @Test
    public void aNewLogoIsUploadedAndSaved() throws Exception {
        String[] owner = signedInOwner();
        StoreInfoActivity a = open();
        // The logo row opens a popup of picture sources instead of starting an activity.
        a.findViewById(R.id.ll_store_info_edt_headimg).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // The bytes returned here are the picked picture, compared later with what was stored;
        // picking also closes the popup.
        byte[] photo = pickFromAlbum(a, popup.getContentView().findViewById(R.id.ll_popup_pic_select_album));
        assertTrue(!popup.isShowing());
        waitFor(() -> "头像上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        String logo = (String) storeInfo(owner).get("store_logo");
        // The logo URL is built from the image host, the store id and the ShopImage folder; the
        // file name is not known ahead, so it is cut from the URL to find the stored object under
        // the bucket path.
        String prefix = "http://images.example/Shop/" + owner[1] + "/ShopImage/";
        assertTrue(logo, logo.startsWith(prefix));
        assertArrayEquals(photo, stored("/example-bucket/Shop/" + owner[1] + "/ShopImage/" + logo.substring(prefix.length())));
        // The application-wide logo URL may be updated after the toast, so it is waited for.
        waitFor(() -> logo.equals(BaseApplication.getInstance().getStoreImgUrl()));
    }

    @Test
    public void theDeliveryRangeRowShowsWhenTheRangeIsSaved() throws Exception {
        signedInOwner();
        StoreInfoActivity a = open();
        a.findViewById(R.id.ll_store_info_shipping_area).performClick();
        ShadowActivity.IntentForResult range = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShippingAreaSetActivity.class.getName(), range.intent.getComponent().getClassName());
        // The range screen's answer is stubbed with RESULT_OK and shipAreaIsSet true, the result
        // StoreManageShipAreaTest shows it giving after a save.
        shadowOf(a).receiveResult(range.intent, Activity.RESULT_OK, new Intent().putExtra("shipAreaIsSet", true));
        assertEquals("已设置", text(a, R.id.tv_store_info_shipping_area));
    }
}
