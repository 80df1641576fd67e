/*
 * Robolectric tests of the add-goods screen: they fill the form, pick photos, choose a category
 * and save, then check what GoodsBook holds. The static helpers save, addSpec, pickPhoto,
 * describeInPreview and openIn each drive one step of the screen, and GoodsEditTest reuses
 * describeInPreview. describeInPreview only works after a photo tap has started the preview for a
 * result. The validation tests save a half-filled form step by step, and each toast shows which
 * check comes next and that nothing reached GoodsBook.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.kyleduo.switchbutton.SwitchButton;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsAddActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import me.iwf.photopicker.PhotoAddDescriptionActivity;
import me.iwf.photopicker.PhotoPreviewActivity;
import shopserver.GoodsBook;

public class GoodsAddTest extends GoodsScreensSupport {

    /** Save in the title bar, then 确定 in the dialog it asks. */
    static void save(Activity a) {
        // The title-bar click only opens the confirm dialog; confirm() answers it, and idle() runs
        // before the caller checks the outcome.
        a.findViewById(R.id.tv_title_right).performClick();
        confirm();
        idle();
    }

    static void pickPhoto(GoodsAddActivity a) throws Exception {
        // Uses the add screen's photo button; other screens pass their own button id to the
        // two-argument form.
        pickPhoto(a, R.id.imv_goods_manage_add_photo);
    }

    /** Adds a spec row and fills it: code, price, stock. */
    static void addSpec(Activity a, String... row) throws InterruptedException {
        // The new row is read as the last drawn child once settle() has laid it out, which holds
        // only while every row is on screen. row needs three values, or indexing it throws.
        a.findViewById(R.id.ll_add_goods_type_info).performClick();
        settle();
        ListView lv = (ListView) a.findViewById(R.id.lv_goods_add_item_goods_info);
        View item = lv.getChildAt(lv.getChildCount() - 1);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_code)).setText(row[0]);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_price)).setText(row[1]);
        ((EditText) item.findViewById(R.id.edt_goods_type_item_left)).setText(row[2]);
    }

    /** Describes the tapped photo in the preview it opened, then returns with 完成. */
    static PhotoPreviewActivity describeInPreview(Activity a, String desc) {
        // Each started activity is rebuilt from its recorded intent, and its result is handed back
        // by hand with receiveResult in reverse order: from the description screen to the preview,
        // then from the preview to the caller.
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        PhotoPreviewActivity p = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.photopicker_preview_desc).performClick();
        Intent describe = shadowOf(p).getNextStartedActivityForResult().intent;
        PhotoAddDescriptionActivity d = Robolectric.buildActivity(PhotoAddDescriptionActivity.class, describe)
                .setup().get();
        type(d, R.id.edt_add_photo_desc, desc);
        // The done item sets the description screen's result, which the next line passes to the
        // preview.
        d.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        shadowOf(p).receiveResult(describe, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        p.findViewById(R.id.photopicker_preview_done).performClick();
        shadowOf(a).receiveResult(preview, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        return p;
    }

    /** Opened from a category's goods list, as GoodsSortListActivity does. */
    static GoodsAddActivity openIn(GoodsBook.Cate c) {
        // The extras preset the category, so these goods need no pick from the popup, as the spec
        // test's first assert shows.
        return Robolectric.buildActivity(GoodsAddActivity.class, new Intent()
                .putExtra("isAddSortedGoods", true).putExtra("cate_id", c.cate_id)
                .putExtra("cate_name", c.cate_name)).setup().get();
    }

    @Test
    public void addsTheGoodsWithItsPhotoUploadedUnderTheChosenCategory() throws Exception {
        // The provider is installed before any photo pick; the validation test never picks a photo
        // and skips it.
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.addCate(owner[1], "蔬菜");
        // Opened with no extras, so the category has to be picked from the popup.
        GoodsAddActivity a = Robolectric.buildActivity(GoodsAddActivity.class).setup().get();
        type(a, R.id.edt_add_goods_name, "香蕉");
        type(a, R.id.edt_goods_price, "3.50");
        type(a, R.id.edt_goods_left, "12");
        ((SwitchButton) a.findViewById(R.id.sb_add_goods_on_seal_or_not)).setChecked(true);
        pickPhoto(a);

        a.findViewById(R.id.ll_add_goods_sort).performClick();
        ListView sorts = (ListView) popup().findViewById(R.id.lv_popu_goods_sort);
        // The popup fills its list from the server, so the test waits until both categories made
        // above are in it.
        waitFor(() -> sorts.getAdapter() != null && sorts.getAdapter().getCount() == 2);
        row(sorts, 0).findViewById(R.id.ll_goods_sort_item).performClick();
        popup().findViewById(R.id.btn_popu_sort_confirm).performClick();
        assertEquals("水果", text(a, R.id.tv_goods_add_sort));
        a.findViewById(R.id.ll_add_goods_sort).performClick();     // another pick, then 取消
        settle();
        // This pick changes only the popup's selection; after cancel the label must still show the
        // confirmed category.
        row(sorts, 1).findViewById(R.id.ll_goods_sort_item).performClick();
        popup().findViewById(R.id.btn_popu_sort_cancel).performClick();
        assertEquals("水果", text(a, R.id.tv_goods_add_sort));

        // The screen finishes only once the upload and the add have succeeded, so the toast is
        // read after isFinishing turns true.
        save(a);
        waitFor(a::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        List<GoodsBook.Goods> all = GoodsBook.of(owner[1]);
        assertEquals(1, all.size());
        GoodsBook.Goods g = all.get(0);
        assertEquals("香蕉", g.goods_name);
        assertEquals(fruit.cate_id, g.cate_id);
        assertEquals(GoodsBook.ON_SALE, g.goods_status);
        // With no spec rows, the single price and stock fields give the price exactly as typed,
        // 3.50, and stock 12.
        assertEquals("3.50", g.lowPrice());
        assertEquals(12, g.stock());
        // The stored URL must start with the store's image prefix. The rest of the URL is then
        // fetched from the test server under its bucket path, and a 200 with a non-empty body
        // shows that the photo bytes were uploaded and not only named.
        String prefix = "http://lives.shop-cdn.example/Shop/" + owner[1] + "/GoodsImage/";
        assertTrue(g.goodsUrl(), g.goodsUrl().startsWith(prefix));
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/your-oss-bucket/Shop/" + owner[1]
                + "/GoodsImage/" + g.goodsUrl().substring(prefix.length())).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aPhotoDescribedInThePreviewIsSavedWithItAndTheOthersWithout() throws Exception {
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsAddActivity a = openIn(fruit);
        type(a, R.id.edt_add_goods_name, "梨");
        type(a, R.id.edt_goods_price, "2.00");
        type(a, R.id.edt_goods_left, "6");
        pickPhoto(a);
        pickPhoto(a);
        // The wait and settle let the second photo reach the RecyclerView, so that position 1 has
        // a view holder to tap.
        later(50);
        settle();
        RecyclerView photos = (RecyclerView) a.findViewById(R.id.rcv_photo_goods);
        photos.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imv_goods_add_photo_item).performClick();
        // The description is typed with spaces around it, and the preview shows it trimmed. The
        // title reads 2/2 because the second of two photos was tapped.
        PhotoPreviewActivity p = describeInPreview(a, "  切面 ");
        assertEquals("2/2", text(p, R.id.photopicker_preview_title));
        assertEquals("切面", text(p, R.id.photopicker_preview_desc));
        pickPhoto(a);                   // one more after the description

        save(a);
        waitFor(a::isFinishing);
        GoodsBook.Goods g = GoodsBook.of(owner[1]).get(0);
        // Descriptions follow photo order: only the second photo has one, and the photo picked
        // after describing gets an empty one.
        assertEquals(Arrays.asList("", "切面", ""), Arrays.asList(g.imgs.get(0).des, g.imgs.get(1).des, g.imgs.get(2).des));

        GoodsAddActivity next = openIn(fruit);     // the next goods takes none of those
        type(next, R.id.edt_add_goods_name, "桃");
        type(next, R.id.edt_goods_price, "3.00");
        type(next, R.id.edt_goods_left, "4");
        pickPhoto(next);
        pickPhoto(next);
        save(next);
        waitFor(next::isFinishing);
        // Index 1 is read as the second goods saved; both of its descriptions must be empty.
        g = GoodsBook.of(owner[1]).get(1);
        assertEquals(Arrays.asList("", ""), Arrays.asList(g.imgs.get(0).des, g.imgs.get(1).des));
    }

    @Test
    public void addsTheSpecsLeftAfterARowIsDeleted() throws Exception {
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsAddActivity a = openIn(fruit);
        // The preset category shows before anything is picked.
        assertEquals("水果", text(a, R.id.tv_goods_add_sort));
        type(a, R.id.edt_add_goods_name, "苹果");
        addSpec(a, "大果", "8.00", "5");
        addSpec(a, "小果", "4.50", "7");
        ListView lv = (ListView) a.findViewById(R.id.lv_goods_add_item_goods_info);
        // Deleting the first row must leave the second row's values in the surviving view, not the
        // values of the deleted row.
        lv.getChildAt(0).findViewById(R.id.rl_goods_type_item_delete).performClick();
        settle();
        assertEquals(1, lv.getChildCount());
        assertEquals("小果", ((EditText) lv.getChildAt(0).findViewById(R.id.edt_goods_type_item_code)).getText().toString());
        pickPhoto(a);

        save(a);
        waitFor(a::isFinishing);
        GoodsBook.Goods g = GoodsBook.of(owner[1]).get(0);
        assertEquals(1, g.types.size());
        assertEquals("小果", g.types.get(0).type_name);
        assertEquals("4.50", g.types.get(0).type_price);
        // The on-sale switch was never turned on here, so the goods are stored off sale.
        assertEquals(GoodsBook.OFF_SALE, g.goods_status);
        assertEquals(fruit.cate_id, g.cate_id);
    }

    @Test
    public void checksTheFormBeforeUploading() throws Exception {
        // No provider is installed, because every save here stops at a toast before any photo is
        // picked or uploaded.
        String[] owner = signedInOwner();
        GoodsAddActivity a = Robolectric.buildActivity(GoodsAddActivity.class).setup().get();
        // Each save adds one more field, so the toasts show the checks in order: name, then price
        // and stock, then category.
        save(a);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_add_goods_name, "香蕉");
        save(a);
        assertEquals("请输入商品型号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_goods_price, "3.50");
        // Stock 0 passes while the on-sale switch is off; the category check comes next.
        type(a, R.id.edt_goods_left, "0");
        save(a);
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());

        // A screen opened inside a category passes the category check, so the on-sale switch with
        // stock 0 is tried next, then the missing photo.
        a = openIn(GoodsBook.addCate(owner[1], "水果"));
        type(a, R.id.edt_add_goods_name, "香蕉");
        type(a, R.id.edt_goods_price, "3.50");
        type(a, R.id.edt_goods_left, "0");
        ((SwitchButton) a.findViewById(R.id.sb_add_goods_on_seal_or_not)).setChecked(true);
        save(a);
        assertEquals("商品为上架状态,库存不能为0", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_goods_left, "6");
        save(a);
        assertEquals("至少选择一张照片吧", ShadowToast.getTextOfLatestToast());
        // None of the failed saves finished the screen or added goods.
        assertFalse(a.isFinishing());
        assertTrue(GoodsBook.of(owner[1]).isEmpty());
    }

    @Test
    public void theServerRefusesAPriceWithoutStock() throws Exception {
        MediaStoreProvider.install();
        String[] owner = signedInOwner();
        GoodsAddActivity a = openIn(GoodsBook.addCate(owner[1], "水果"));
        type(a, R.id.edt_add_goods_name, "香蕉");
        type(a, R.id.edt_goods_price, "3.50");   // the screen wants only one of price and stock
        pickPhoto(a);
        // The screen lets a price without stock through, so the refusal comes from the server
        // reply; toastIs waits for it.
        save(a);
        toastIs("型号信息填写不完整");
        assertFalse(a.isFinishing());
        assertTrue(GoodsBook.of(owner[1]).isEmpty());
    }
}
