/*
 * Tests the store QR-code screen's public-account code. Clicking the code image opens a popup with
 * album and delete rows, and popupRow opens it and returns one row. Uploading from the album
 * stores the picture and saves its URL on the server, which wxQRCode reads back. Deleting needs a
 * confirmation dialog, clears the URL, and a second delete with nothing left shows the failure
 * toast.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.StoreQRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreManageQRCodeTest extends StoreManageSupport {

    static StoreQRCodeActivity open() throws Exception {
        StoreQRCodeActivity a = Robolectric.buildActivity(StoreQRCodeActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * The image is clicked on every call, so the row comes from the popup just opened rather than
     * an earlier one.
     */
    static View popupRow(StoreQRCodeActivity a, int id) {
        a.findViewById(R.id.imv_wx_public_qr_code).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /**
     * Reads qrCodeItem.weixin_qrcode from the server's reply; it is an empty string once the code
     * is deleted.
     */
    static String wxQRCode(String[] owner) throws Exception {
        return (String) data(post("/shopInfo/getStoreQRCode", "token", owner[0], "store_id", owner[1]),
                "qrCodeItem", "weixin_qrcode");
    }

    @Test
    public void uploadsThePublicAccountCode() throws Exception {
        String[] owner = signedInOwner();
        StoreQRCodeActivity a = open();
        // The image view has a background even before any code is uploaded.
        assertNotNull(a.findViewById(R.id.imv_wx_public_qr_code).getBackground());
        ((android.widget.RadioButton) a.findViewById(R.id.rbtn_wx_public_qr_code)).setChecked(true);
        assertEquals(View.GONE, a.findViewById(R.id.rl_qr_code_store).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_qr_code_wx_public).getVisibility());

        byte[] photo = pickFromAlbum(a, popupRow(a, R.id.ll_popup_qr_pic_select_album));
        waitFor(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        String url = wxQRCode(owner);
        String prefix = "http://lives.media.example/Shop/" + owner[1] + "/ShopWXQRImage/";
        assertTrue(url, url.startsWith(prefix));
        // The stored path uses this screen's own bucket and ShopWXQRImage folder; the file name is
        // cut from the URL and the bytes compared with the picked picture.
        assertArrayEquals(photo, stored("/elino2o/Shop/" + owner[1] + "/ShopWXQRImage/" + url.substring(prefix.length())));
    }

    @Test
    public void deletesThePublicAccountCode() throws Exception {
        String[] owner = signedInOwner();
        // A code is seeded first so the first delete has something to remove.
        post("/ShopInfo/uploadWXQRCode", "token", owner[0], "store_id", owner[1], "wxImg", "http://lives.media.example/wx.jpg");
        StoreQRCodeActivity a = open();
        popupRow(a, R.id.ll_popup_qr_pic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", wxQRCode(owner));

        // With no code left, the second delete ends in the failure toast.
        popupRow(a, R.id.ll_popup_qr_pic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
