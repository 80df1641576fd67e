/*
 * Covers three smaller store screens. The preview titles itself from the storeName extra, loads
 * the store's share page in a WebView, and cleans up when left while loading. The verification
 * screen switches between company and personal forms and shows its submit toast only after a
 * delay. The public-account binding screen shows its title.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.StorePreViewActivity;
import com.talnorix.elinweidian.activity.StoreVerificationActivity;
import com.talnorix.elinweidian.activity.WXPublicBindActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreManageOtherScreensTest extends StoreManageSupport {

    @Test
    public void previewShowsTheStoresPage() throws Exception {
        String[] owner = signedInOwner();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StorePreViewActivity.class).putExtra("storeName", "小店");
        ActivityController<StorePreViewActivity> c = Robolectric.buildActivity(StorePreViewActivity.class, i).setup();
        StorePreViewActivity a = c.get();
        assertEquals("小店", text(a, R.id.tv_title_center));
        WebView page = (WebView) a.findViewById(R.id.wbv_store_preview);
        // The share page URL ends with the store id.
        assertEquals("http://tuan.storefront.example/Home/Share/storeShare/store/" + owner[1], shadowOf(page).getLastLoadedUrl());

        c.pause().stop().destroy();       // left while the page is still loading
        // The loading dialog is dismissed and the WebView destroyed when the activity goes away
        // mid-load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void verificationSwitchesFormsAndConfirmsTheSubmit() throws Exception {
        StoreVerificationActivity a = Robolectric.buildActivity(StoreVerificationActivity.class).setup().get();
        // Choosing the personal option hides the company form and shows the personal one.
        a.findViewById(R.id.rbtn_store_verify_personal).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_store_verify_company_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_store_verify_personal_container).getVisibility());

        a.findViewById(R.id.btn_store_verify_personal_commit).performClick();
        // No toast appears right after the submit; the success toast shows up only after
        // later(2000).
        assertNull(ShadowToast.getTextOfLatestToast());
        later(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publicAccountBindingShowsItsTitle() {
        WXPublicBindActivity a = Robolectric.buildActivity(WXPublicBindActivity.class).setup().get();
        assertEquals("微信公众号绑定", text(a, R.id.tv_title_center));
    }
}
