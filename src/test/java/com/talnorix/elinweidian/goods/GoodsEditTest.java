/*
 * Robolectric tests of the goods edit screen. Each test seeds goods in GoodsBook, opens the screen
 * by goods_id, changes the form or the photo list, and checks the seeded Goods object afterwards,
 * so the server must update that same object in place. open waits for the loaded goods to show,
 * and photos exposes the adapter so drags and removals can be called as the touch helper reports
 * them. This save does not call idle(), so each test then waits for isFinishing or for a toast.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.adapter.GoodsEditPhotoAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class GoodsEditTest extends GoodsTestSupport {

    /** Opens the screen as the goods lists do and waits for the goods to show. */
    static GoodsEditShowActivity open(Intent intent) throws InterruptedException {
        // Setup returns before the goods arrive; a non-empty name field shows they were bound, so
        // goods with an empty name would never open.
        GoodsEditShowActivity a = Robolectric.buildActivity(GoodsEditShowActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.edt_edit_goods_name).length() > 0);
        return a;
    }

    static GoodsEditShowActivity open(GoodsBook.Goods g) throws InterruptedException {
        return open(new Intent().putExtra("goods_id", g.goods_id));
    }

    static GoodsEditPhotoAdapter photos(Activity a) {
        return (GoodsEditPhotoAdapter) ((RecyclerView) a.findViewById(R.id.rcv_photo_edit_goods)).getAdapter();
    }

    /** Save in the title bar, then 确定 in the dialog it asks. */
    static void save(Activity a) {
        // Unlike the add screen's helper, nothing runs after the confirm; callers wait for
        // isFinishing or a toast.
        a.findViewById(R.id.tv_title_right).performClick();
        confirm();
    }

    /** Adds a spec row and fills it: code, price, stock. */
    static void addSpec(Activity a, String... row) throws InterruptedException {
        a.findViewById(R.id.ll_edit_goods_type_info).performClick();
        settle();
        ListView lv = (ListView) a.findViewById(R.id.lv_goods_edit_item_goods_info);
        // The row is found by adapter count, which matches the child index only while every row is
        // drawn.
        View item = lv.getChildAt(lv.getCount() - 1);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_code)).setText(row[0]);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_price)).setText(row[1]);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_left)).setText(row[2]);
    }

    /**
     * Joins each url and description with a space, so one list checks both the order and the
     * descriptions.
     */
    static List<String> urls(GoodsBook.Goods g) {
        List<String> l = new ArrayList<>();
        for (GoodsBook.Img i : g.imgs) {
            l.add(i.url + " " + i.des);
        }
        return l;
    }

    @Test
    public void showsTheGoodsToEdit() throws Exception {
        String[] owner = signedInOwner();
        // The expected values below are those the seeded goods carry, read back through the
        // screen's fields.
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"), img("b"));
        GoodsEditShowActivity a = open(g);

        assertEquals("苹果", text(a, R.id.edt_edit_goods_name));
        assertEquals("新鲜", text(a, R.id.edt_goods_edit_goods_desc));
        assertEquals("5.50", text(a, R.id.edt_edit_goods_price));
        assertEquals("20", text(a, R.id.edt_edit_goods_left));
        assertEquals("水果", text(a, R.id.tv_edit_goods_add_sort));
        // Seeded goods show the single price and stock fields, and the spec list stays hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_goods_edit_price_and_left).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_goods_edit_item_goods_info).getVisibility());
        assertTrue(((SwitchButton) a.findViewById(R.id.sb_edit_goods_onsale_or_not)).isChecked());
        assertEquals(2, photos(a).getItemCount());
    }

    @Test
    public void savesTheEditedGoods() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"), img("b"));
        // The spec id is kept to show that the save edits the existing spec instead of replacing
        // it.
        String typeId = g.types.get(0).type_id;
        GoodsEditShowActivity a = open(g);
        type(a, R.id.edt_edit_goods_name, "红苹果");
        type(a, R.id.edt_edit_goods_price, "6.80");
        type(a, R.id.edt_edit_goods_left, "15");
        ((SwitchButton) a.findViewById(R.id.sb_edit_goods_recommend_or_not)).setChecked(true);
        save(a);
        waitFor(a::isFinishing);

        assertEquals("商品保存成功", ShadowToast.getTextOfLatestToast());
        // The screen returns RESULT_OK with isDataChanged set to true.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isDataChanged", false));
        assertEquals("红苹果", g.goods_name);
        assertEquals(GoodsBook.RECO, g.goods_is_reco);
        assertEquals(1, g.types.size());
        assertEquals(typeId, g.types.get(0).type_id);
        assertEquals("6.80", g.types.get(0).type_price);
        assertEquals(15, g.types.get(0).type_num);
        // Photos left alone in the edit are saved back with the same urls and descriptions, in the
        // same order.
        assertEquals(Arrays.asList(img("a") + " 图a", img("b") + " 图b"), urls(g));
    }

    @Test
    public void savesTheSpecsTypedInTheRows() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        // The price 8.345 is saved as 8.34, with two decimals.
        addSpec(a, "大果", "8.345", "5");
        addSpec(a, "小果", "4.50", "7");     // redraws the first row from what it stored
        // Adding a spec row hides the single price and stock fields.
        assertEquals(View.GONE, a.findViewById(R.id.ll_goods_edit_price_and_left).getVisibility());
        save(a);
        waitFor(a::isFinishing);

        assertEquals(2, g.types.size());
        assertEquals("大果", g.types.get(0).type_name);
        assertEquals("8.34", g.types.get(0).type_price);
        assertEquals("4.50", g.types.get(1).type_price);
        // Stock is the sum over the specs: 5 + 7 = 12.
        assertEquals(12, g.stock());
    }

    @Test
    public void aRowTheServerRefusesCanBeMendedAndSavedAgain() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        addSpec(a, "大果", "", "5");     // the screen checks only the last row
        addSpec(a, "小果", "4.50", "7");
        // The empty price in the first row passes the screen, so the server refuses the save and
        // the screen stays open.
        save(a);
        toastIs("型号信息填写不完整");
        assertFalse(a.isFinishing());

        ListView lv = (ListView) a.findViewById(R.id.lv_goods_edit_item_goods_info);
        ((EditText) lv.getChildAt(0).findViewById(R.id.edt_goods_type_item_price)).setText("8.00");
        save(a);
        waitFor(a::isFinishing);
        assertEquals(2, g.types.size());
        assertEquals(1, g.imgs.size());
    }

    @Test
    public void addsACategoryAndFilesTheGoodsUnderIt() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        a.findViewById(R.id.ll_edit_goods_sort).performClick();
        // The category popup is a PopupWindow, so its content is taken from the latest one the
        // application shadow recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView sorts = (ListView) popup.findViewById(R.id.lv_popu_goods_sort);
        // At first only the seeded category exists.
        waitFor(() -> sorts.getAdapter() != null && sorts.getAdapter().getCount() == 1);

        popup.findViewById(R.id.ll_popu_add_goods_sort).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_add_sort_dialog)).setText("时令新鲜果");
        add.findViewById(R.id.rl_add_sort_dialog_confirm).performClick();
        toastIs("商品分类不多于四个字");
        ((EditText) add.findViewById(R.id.edt_add_sort_dialog)).setText("新品");
        add.findViewById(R.id.rl_add_sort_dialog_confirm).performClick();
        toastIs("添加成功");
        // The new category is appended as row 1 of the list the popup already shows.
        waitFor(() -> sorts.getAdapter().getCount() == 2);

        // getView builds row 1 straight from the adapter, so it does not depend on the row being
        // drawn.
        View row = sorts.getAdapter().getView(1, null, sorts);
        assertEquals("新品", ((TextView) row.findViewById(R.id.tv_goods_sort_item_name)).getText().toString());
        row.findViewById(R.id.ll_goods_sort_item).performClick();
        popup.findViewById(R.id.btn_popu_sort_confirm).performClick();
        assertEquals("新品", text(a, R.id.tv_edit_goods_add_sort));
        a.findViewById(R.id.ll_edit_goods_sort).performClick();     // another pick, then 取消
        settle();
        sorts.getAdapter().getView(0, null, sorts).findViewById(R.id.ll_goods_sort_item).performClick();
        popup.findViewById(R.id.btn_popu_sort_cancel).performClick();
        assertEquals("新品", text(a, R.id.tv_edit_goods_add_sort));
        save(a);
        waitFor(a::isFinishing);
        // The goods' cate_id now leads to the new category, checked here by its name.
        assertEquals("新品", GoodsBook.cate(g.cate_id).cate_name);
    }

    @Test
    public void uploadsANewPhotoAndSavesItWithTheGoods() throws Exception {
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        // The picker intent targets PhotoPickerActivity with photoSize 1, and one photo is added
        // to the seeded one.
        Intent pick = pickPhoto(a, R.id.imv_goods_manage_edit_photo);
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("photoSize", 0));
        assertEquals(2, photos(a).getItemCount());
        settle();
        ((RecyclerView) a.findViewById(R.id.rcv_photo_edit_goods)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imv_goods_edit_photo_item).performClick();
        // The preview and description flow of the add screen works the same from this screen.
        GoodsAddTest.describeInPreview(a, "冰镇");

        save(a);
        waitFor(a::isFinishing);
        assertEquals(2, g.imgs.size());
        // The old photo keeps its description, and the new photo, second in order, gets the one
        // typed in the preview.
        assertEquals(Arrays.asList("图a", "冰镇"), Arrays.asList(g.imgs.get(0).des, g.imgs.get(1).des));
        // As on the add screen, the saved url is mapped onto the test server's bucket path and
        // fetched, to show that the bytes were stored.
        String prefix = "http://images.shop.example/Shop/" + owner[1] + "/GoodsImage/";
        String url = g.imgs.get(1).url;
        assertTrue(url, url.startsWith(prefix));
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/example-bucket/Shop/" + owner[1]
                + "/GoodsImage/" + url.substring(prefix.length())).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aNewPhotoDraggedBeforeTheOldOneIsUploadedAndSaved() throws Exception {
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        pickPhoto(a, R.id.imv_goods_manage_edit_photo);
        // The new, not yet uploaded photo moves to position 0; the save must still upload it and
        // store both photos.
        photos(a).onItemMove(1, 0);       // as the touch helper reports a drag

        save(a);
        waitFor(a::isFinishing);
        assertEquals(2, g.imgs.size());
    }

    @Test
    public void discountedGoodsWithSpecsAreSavedWithoutTheSinglePrice() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        // The seeded spec is named before the screen opens; with discount_type 2 the price field
        // is then shown empty.
        g.types.get(0).type_name = "大果";
        GoodsEditShowActivity a = open(new Intent().putExtra("goods_id", g.goods_id).putExtra("discount_type", "2"));
        assertEquals("", text(a, R.id.edt_edit_goods_price));
        save(a);
        waitFor(a::isFinishing);
        // The save succeeds with no single price typed.
        assertEquals("商品保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDraggedPhotoTakesItsDescriptionAlong() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"), img("b"), img("c"));
        GoodsEditShowActivity a = open(g);
        // Moving 0 to 2 gives b, c, a, and each description moves with its url.
        photos(a).onItemMove(0, 2);  // as the touch helper reports a drag
        save(a);
        waitFor(a::isFinishing);
        assertEquals(Arrays.asList(img("b") + " 图b", img("c") + " 图c", img("a") + " 图a"), urls(g));
    }

    @Test
    public void checksTheFormBeforeSaving() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        // With discount_type 2, the typed price is checked against the discount price, 5.50, so
        // 5.00 fails.
        GoodsEditShowActivity a = open(new Intent().putExtra("goods_id", g.goods_id).putExtra("discount_type", "2"));
        type(a, R.id.edt_edit_goods_price, "5.00");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("商品价格不能小于特价价格 折扣价格：5.50", ShadowToast.getTextOfLatestToast());
        // Each earlier failure is left in place, so every new toast shows a check that runs before
        // the last one: photos first, then the name, then the discount price.
        type(a, R.id.edt_edit_goods_name, "");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        photos(a).onItemDismiss(0);
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());

        // On a fresh screen without discount_type, an empty stock gives the price-or-stock toast,
        // and a spec row without stock gives the spec toast.
        a = open(g);
        type(a, R.id.edt_edit_goods_left, "");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("商品价格或库存填写不完整", ShadowToast.getTextOfLatestToast());
        addSpec(a, "大果", "8.00", "");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("型号信息填写不完整", ShadowToast.getTextOfLatestToast());
        // No failed check saved anything: the name is still the seeded one.
        assertFalse(a.isFinishing());
        assertEquals("苹果", g.goods_name);
    }

    @Test
    public void onlyGoodsOffSaleMayHaveNoStock() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = seed(owner[1], "水果", img("a"));
        GoodsEditShowActivity a = open(g);
        // The goods open on sale, so stock 0 is refused before any dialog appears.
        type(a, R.id.edt_edit_goods_left, "0");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("商品为上架状态,库存不能为0", ShadowToast.getTextOfLatestToast());

        ((SwitchButton) a.findViewById(R.id.sb_edit_goods_onsale_or_not)).setChecked(false);
        // Once the goods are switched off sale, stock 0 saves.
        save(a);
        waitFor(a::isFinishing);
        assertEquals(GoodsBook.OFF_SALE, g.goods_status);
        assertEquals(0, g.stock());
    }
}
