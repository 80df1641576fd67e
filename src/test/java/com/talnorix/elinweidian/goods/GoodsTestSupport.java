package com.talnorix.elinweidian.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.talnorix.elinweidian.ShopTestSupport;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

/** Goods seeded through GoodsBook, typing and confirming on the screens, a media store for photos. */
abstract class GoodsTestSupport extends ShopTestSupport {

    /** An on-sale goods item with the given pictures (first = main) in a new category. */
    static GoodsBook.Goods seed(String storeId, String cate, String... urls) {
        GoodsBook.Cate c = GoodsBook.addCate(storeId, cate);
        GoodsBook.Goods g = GoodsBook.add(storeId, "苹果", c.cate_id, "5.50", 20);
        g.goods_des = "新鲜";
        for (String u : urls) {
            g.imgs.add(new GoodsBook.Img(u, "图" + u.substring(u.length() - 1)));
        }
        return g;
    }

    /** A picture address on the test server (nothing is stored there: it shows blank). */
    static String img(String name) {
        return base + "/img/" + name;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Presses the positive button of the v7 dialog showing now. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the screen's add-photo button and picks one new photo; returns the picker's intent. */
    static Intent pickPhoto(Activity a, int addButton) throws IOException {
        a.findViewById(addButton).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photoFile()))));
        return pick;
    }

    /** A small PNG on disk, as the photo picker hands back. */
    static String photoFile() throws IOException {
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** The device's media store: keeps inserted images as files and answers their _data path. */
    public static class MediaStoreProvider extends ContentProvider {
        private final Map<Long, File> files = new HashMap<>();
        private long next = 1;

        static void install() {
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                long id = next++;
                File f = Files.createTempFile("media", ".jpg").toFile();
                f.deleteOnExit();
                files.put(id, f);
                Uri item = ContentUris.withAppendedId(uri, id);
                // written as a plain file stream (a ParcelFileDescriptor needs JDK module access)
                shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                    try {
                        return new FileOutputStream(f);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return item;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            File f = files.get(ContentUris.parseId(uri));
            if (f != null) {
                c.addRow(new Object[] {f.getPath()});
            }
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return files.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
