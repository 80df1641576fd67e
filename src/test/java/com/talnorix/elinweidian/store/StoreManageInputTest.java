/*
 * Tests the single-field input screen. open passes page_status and the current value as edt_str,
 * and save types a value and clicks the title-bar button. Pages 0 to 6 save their own server
 * field, while page 7 returns its text to the caller without a server call. The tests also cover
 * required fields refusing empty text, unchanged text closing at once, and a server refusal
 * keeping the screen open with the stored value untouched.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.StoreInfoInputActivity;
import com.talnorix.elinweidian.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StoreManageInputTest extends StoreManageSupport {

    /** Opened as the store-info screen opens it: the page and the value now. */
    static StoreInfoInputActivity open(int page, String now) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoreInfoInputActivity.class)
                .putExtra("page_status", page).putExtra("edt_str", now);
        return Robolectric.buildActivity(StoreInfoInputActivity.class, i).setup().get();
    }

    static void save(StoreInfoInputActivity a, String value) {
        type(a, R.id.edt_store_info_input, value);
        a.findViewById(R.id.tv_title_right).performClick();
    }

    @Test
    public void savesANewStoreName() throws Exception {
        String[] owner = signedInOwner();
        StoreInfoInputActivity a = open(0, "小店");
        // The edit field is prefilled from edt_str.
        assertEquals("小店", text(a, R.id.edt_store_info_input));
        save(a, "老王水果");
        waitFor(a::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老王水果", storeInfo(owner).get("shop_name"));
        // A name save also updates the store name held by the application.
        assertEquals("老王水果", BaseApplication.getInstance().getStoreName());
    }

    @Test
    public void eachPageSavesItsOwnField() throws Exception {
        String[] owner = signedInOwner();
        // Each row holds the page code, the server field it writes and the value typed.
        Object[][] pages = {
                {1, "notice", "周末全场九折"},
                {2, "des", "新鲜水果, 当日送达"},
                {4, "store_person", "李四"},
                {5, "store_phone", "05398123456"},
                {6, "weixin_num", "laowang_fruit"},
        };
        for (Object[] p : pages) {
            // Opening with an empty value makes each typed value a change, so it reaches the
            // server.
            StoreInfoInputActivity a = open((Integer) p[0], "");
            save(a, (String) p[2]);
            waitFor(a::isFinishing);
            assertEquals(p[2], storeInfo(owner).get(p[1]));
        }
    }

    @Test
    public void refusesEmptyRequiredFields() throws Exception {
        signedInOwner();
        // The notice page is left out here because an empty notice is accepted, as
        // theNoticeMayBeCleared shows.
        Object[][] pages = {
                {0, "请输入店铺名称"},
                {4, "请输入店主姓名"},
                {5, "请输入店铺电话"},
                {6, "请输入店铺微信号"},
                {7, "请输入拼团说明"},
        };
        for (Object[] p : pages) {
            // A non-empty old value makes the empty text a change, so it reaches the
            // required-field check instead of closing at once.
            StoreInfoInputActivity a = open((Integer) p[0], "旧值");
            save(a, "");
            // The toast is read without waiting, so this check happens on the click itself.
            assertEquals(p[1], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void theNoticeMayBeCleared() throws Exception {
        String[] owner = signedInOwner();
        post("/ShopInfo/updateStoreInfoNoRes", "token", owner[0], "store_id", owner[1], "notice", "旧公告");
        StoreInfoInputActivity a = open(1, "旧公告");
        save(a, "");
        waitFor(a::isFinishing);
        // Clearing the notice stores an empty string.
        assertEquals("", storeInfo(owner).get("notice"));
    }

    @Test
    public void showsTheServersRefusalAndStaysOpen() throws Exception {
        String[] owner = signedInOwner();
        StoreInfoInputActivity a = open(5, "13900000000");
        // "12" passes the local non-empty check and reaches the server, whose refusal message is
        // shown while the stored phone keeps its old value.
        save(a, "12");
        waitFor(() -> "请输入正确的电话号码".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        assertEquals("13900000000", storeInfo(owner).get("store_phone"));
    }

    @Test
    public void unchangedTextClosesAtOnce() throws Exception {
        signedInOwner();
        StoreInfoInputActivity a = open(2, "简介");
        // Text equal to the opening value finishes the screen on the click itself, with no
        // waiting.
        save(a, "简介");
        assertTrue(a.isFinishing());
    }

    @Test
    public void theGroupSaleNoteGoesBackToTheCaller() throws Exception {
        // No owner is signed in, and none is needed: page 7 finishes at once and hands the text
        // back with RESULT_OK under "groupSaleInstr".
        StoreInfoInputActivity a = open(7, "");
        save(a, "三人成团, 48小时内有效");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("三人成团, 48小时内有效", shadowOf(a).getResultIntent().getStringExtra("groupSaleInstr"));
    }
}
