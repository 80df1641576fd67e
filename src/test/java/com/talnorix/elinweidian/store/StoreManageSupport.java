package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talnorix.elinweidian.ShopTestSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/** Shared by the store-management tests: reading screens and the server, and the picked-photo path. */
abstract class StoreManageSupport extends ShopTestSupport {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The store's details as the store-info screen reads them. */
    static Map<?, ?> storeInfo(String[] owner) throws Exception {
        return (Map<?, ?>) data(post("/ShopInfo/StoreIndex", "token", owner[0], "store_id", owner[1]), "storeInfo");
    }

    /** The store's settings as the store-management screen reads them. */
    static Map<?, ?> storeHome(String[] owner) throws Exception {
        return (Map<?, ?>) data(post("/shopInfo/getStoreHome", "token", owner[0], "store_id", owner[1]), "storeinfo");
    }

    /**
     * Picks a photo in the album (the album answers with a picture's address) and lets the crop
     * screen it opens write its output. The screens name the crop output under /sdcard, which the
     * host has no place for, so the file is made in a temp folder and the crop target pointed at
     * it. Returns the photo's bytes.
     */
    static byte[] pickFromAlbum(Activity a, View albumRow) throws Exception {
        albumRow.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, crop.getAction());

        byte[] photo = "a cropped photo".getBytes("UTF-8");
        File f = File.createTempFile("crop", ".jpg");
        f.deleteOnExit();
        Files.write(f.toPath(), photo);
        Field target = a.getClass().getDeclaredField("tempFile");
        target.setAccessible(true);
        target.set(a, f);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return photo;
    }

    /** What the stand-in's object store keeps at base + path, or null. */
    static byte[] stored(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toByteArray();
        } catch (java.io.FileNotFoundException e) {
            return null;
        }
    }
}
