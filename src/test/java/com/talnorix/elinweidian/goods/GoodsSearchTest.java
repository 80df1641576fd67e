/*
 * Covers the goods search screen. Goods are seeded through GoodsBook, and the screen is opened
 * with a purpose flag. A keyword is typed and the title's right button is pressed, then the rows,
 * the no-data view, item clicks and the per-item popup menu are checked. Every test shares the
 * helpers open, search, list and name, which read rows through row() so header rows are skipped.
 * Flag 1 sends item clicks to the edit screen. Flag 2 sends them to the special-price screen and
 * refuses goods already discounted.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddSpecialGoodsActivity;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.activity.GoodsPreViewActivity;
import com.talnorix.elinweidian.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;
import shopserver.GoodsListRoutes;

public class GoodsSearchTest extends GoodsScreensSupport {

    /** Opened with the flag its caller gives: 1 edit (goods screen), 2 special price, 3 group sale. */
    static GoodsSearchActivity open(int flag) {
        return Robolectric.buildActivity(GoodsSearchActivity.class,
                new Intent().putExtra("goodsSearchFlag", flag)).setup().get();
    }

    /**
     * Fills the input, presses search, then calls settle() before returning, so callers can read
     * result rows straight away.
     */
    static void search(GoodsSearchActivity a, String key) throws InterruptedException {
        type(a, R.id.edt_goods_search_input, key);
        a.findViewById(R.id.tv_goods_search_title_right).performClick();
        settle();
    }

    static ListView list(GoodsSearchActivity a) {
        return (ListView) a.findViewById(R.id.xlv_goods_search);
    }

    /**
     * Reads the name label of data row i of the result list.
     */
    static String name(GoodsSearchActivity a, int i) {
        return ((TextView) row(list(a), i).findViewById(R.id.tv_goods_search_item_name)).getText().toString();
    }

    @Test
    public void findsTheGoodsWhoseNameHoldsTheKeyword() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "可乐", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "青苹果", 0, GoodsBook.OFF_SALE);
        // A new user's store with an item whose name also holds the keyword; it must not appear
        // among the owner's results.
        goods(newStore(newUser(newPhone(), "secret1"), "别家"), "苹果派");
        GoodsSearchActivity a = open(1);
        search(a, "苹果");
        // There are two matches: 苹果 and 青苹果 hold the keyword, 可乐 does not, and the other store's
        // 苹果派 is left out.
        assertEquals(2, rows(list(a)));
        // The last-added 青苹果 is row 0 and apple is row 1. The status image shows only on the
        // off-sale row.
        assertEquals("青苹果", name(a, 0));
        assertEquals(View.VISIBLE, row(list(a), 0).findViewById(R.id.imv_goods_search_status).getVisibility());
        assertEquals(View.GONE, row(list(a), 1).findViewById(R.id.imv_goods_search_status).getVisibility());

        // Row 1 is clicked at position 2: on this list, positions run one ahead of data indexes,
        // as the special-price test also shows.
        list(a).performItemClick(row(list(a), 1), 2, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsEditShowActivity.class.getName(), next.getComponent().getClassName());
        // With flag 1 the edit screen gets the id under goods_id.
        assertEquals(apple.goods_id, next.getStringExtra("goods_id"));
    }

    /** A goods item of another store. */
    static void goods(String storeId, String name) {
        // Each call adds a fresh category named 其他 to that store; the item is on sale with stock
        // 1.
        goods(storeId, GoodsBook.addCate(storeId, "其他"), name, 1, GoodsBook.ON_SALE);
    }

    @Test
    public void asksForAKeywordAndSaysWhenNothingIsFound() throws Exception {
        signedInOwner();
        GoodsSearchActivity a = open(1);
        // Search is pressed with nothing typed, right after opening, and the toast is asserted
        // with no settle().
        a.findViewById(R.id.tv_goods_search_title_right).performClick();
        assertEquals("请输入商品关键字", ShadowToast.getTextOfLatestToast());
        // Input of spaces only gets the same toast, and the no-data view stays hidden, so blank
        // input is not run as a search with no results.
        search(a, "   ");
        assertEquals("请输入商品关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata_goods_search).getVisibility());
        // A keyword with no matches shows the no-data view instead of rows.
        search(a, "西瓜");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nodata_goods_search).getVisibility());
        // The clear button empties the input and then hides itself.
        a.findViewById(R.id.imv_goods_search_delete).performClick();
        assertEquals("", text(a, R.id.edt_goods_search_input));
        assertEquals(View.GONE, a.findViewById(R.id.imv_goods_search_delete).getVisibility());
    }

    @Test
    public void theItemMenuPreviewsAndPutsGoodsBackOnSale() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods peach = goods(owner[1], GoodsBook.addCate(owner[1], "水果"), "桃", 4, GoodsBook.OFF_SALE);
        GoodsSearchActivity a = open(1);
        search(a, "桃");
        row(list(a), 0).findViewById(R.id.imv_goods_search_item_more).performClick();
        // For an off-sale item, the menu's on/off-sale entry reads 上架.
        assertEquals("上架", ((TextView) popup().findViewById(R.id.tv_goods_menu_item_on_off_sale)).getText().toString());
        popup().findViewById(R.id.rl_goods_menu_item_preview).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsPreViewActivity.class.getName(), next.getComponent().getClassName());
        // The preview screen takes the id under goodsId, not the goods_id key the edit screen
        // uses.
        assertEquals(peach.goods_id, next.getStringExtra("goodsId"));

        // The menu is opened again because popup() reads whichever popup window was shown last.
        row(list(a), 0).findViewById(R.id.imv_goods_search_item_more).performClick();
        popup().findViewById(R.id.rl_goods_menu_item_on_off_sale).performClick();
        // confirm() comes between the menu click and the toast. The status in GoodsBook is checked
        // only after it.
        confirm();
        toastIs("上架成功");
        assertEquals(GoodsBook.ON_SALE, peach.goods_status);
        // waitFor polls for the refreshed row rather than asserting at once.
        waitFor(() -> row(list(a), 0).findViewById(R.id.imv_goods_search_status).getVisibility() == View.GONE);
    }

    @Test
    public void pickingForASpecialPriceSkipsGoodsAlreadyDiscounted() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodsBook.Goods pear = goods(owner[1], fruit, "梨", 3, GoodsBook.ON_SALE);
        // Marks the pear as already on special through GoodsListRoutes, so picking it with flag 2
        // must be refused.
        GoodsListRoutes.setDiscount(pear.goods_id, GoodsListRoutes.SPECIAL);
        GoodsSearchActivity a = open(2);
        search(a, "梨");
        // With flag 2, position 1 picks data row 0, keeping the same one-ahead offset.
        list(a).performItemClick(row(list(a), 0), 1, 0);
        assertEquals("该商品已为特价商品", ShadowToast.getTextOfLatestToast());
        search(a, "苹果");
        list(a).performItemClick(row(list(a), 0), 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddSpecialGoodsActivity.class.getName(), next.getComponent().getClassName());
        // The special-price screen receives the picked id under sp_goods_id.
        assertEquals(apple.goods_id, next.getStringExtra("sp_goods_id"));
    }
}
