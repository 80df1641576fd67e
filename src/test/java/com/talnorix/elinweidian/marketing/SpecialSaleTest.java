/*
 * Exercises the special-price flow: the add screen's checks and price text, the list's edit,
 * preview and delete actions, paging ten at a time, and the edit screen. Records are made through
 * the server's Bargain routes. Results are read back through those routes and through the
 * discount_type field of the on-sale goods list. The "sp_goods_id" extra carries a goods id into
 * the add screen, but a special-price record id into the edit screen.
 */
package com.talnorix.elinweidian.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddSpecialGoodsActivity;
import com.talnorix.elinweidian.activity.AllOnSaleGoodsActivity;
import com.talnorix.elinweidian.activity.GoodsPreViewActivity;
import com.talnorix.elinweidian.activity.SpecialGoodsEditActivity;
import com.talnorix.elinweidian.activity.SpecialSaleGoodsActivity;
import com.talnorix.elinweidian.view.XListView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class SpecialSaleTest extends MarketingTestSupport {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> specials(String[] owner, int page) throws Exception {
        // Reads one page of special-price records from the bargainArr field of the response data.
        return (List<Map<String, Object>>) data(post("/Bargain/BargainGoodsList", "token", owner[0],
                "store_id", owner[1], "pageNo", String.valueOf(page)), "bargainArr");
    }

    /** discount_type of the goods item in the on-sale list (1 none, 2 special, 3 group). */
    @SuppressWarnings("unchecked")
    private static Object discountType(String[] owner, String goodsId) throws Exception {
        // Scans only the first page of on-sale goods. It returns null when the goods item is not
        // on that page.
        for (Map<String, Object> m : (List<Map<String, Object>>) data(post("/Goods/onSaleGoods", "token", owner[0],
                "store_id", owner[1], "pageNo", "1"), "goodsArr")) {
            if (goodsId.equals(m.get("goods_id"))) {
                return m.get("discount_type");
            }
        }
        return null;
    }

    /** Opens the add screen for the goods item and waits for its name to show. */
    private static AddSpecialGoodsActivity openAdd(GoodsBook.Goods g) throws InterruptedException {
        Intent in = new Intent().putExtra("sp_goods_id", g.goods_id);
        AddSpecialGoodsActivity a = Robolectric.buildActivity(AddSpecialGoodsActivity.class, in).setup().get();
        // The screen loads the goods item after setup, so this waits until the item's name is
        // shown before any field is read.
        waitFor(() -> text(a, R.id.tv_on_sale_item_name_edit).equals(g.goods_name));
        return a;
    }

    @Test
    public void addASpecialPriceAfterTheChecks() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = goods(owner[1], "苹果", "12.5", 8);
        AddSpecialGoodsActivity a = openAdd(g);
        // A price stored as 12.5 is shown with two decimals.
        assertEquals("¥12.50", text(a, R.id.tv_on_sale_price_range_edit));
        assertEquals("库存：8", text(a, R.id.tv_on_sale_item_left_edit));

        // The save checks run in order, and each failure leaves a toast and keeps the screen open.
        // An empty price fails first. Then 13 fails because it is not below the original 12.5.
        // Then, once the limit switch is on, an empty limit count fails.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入折后价格", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_on_sale_goods_edit_price, "13");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("折后价格应小于原价价格", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_on_sale_goods_edit_price, "9.9");
        ((SwitchButton) a.findViewById(R.id.swb_on_sale_goods_edit)).setChecked(true);
        // Turning the switch on is what shows the limit row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_on_sale_limit).getVisibility());
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入限购数量", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.edt_add_spg_limit_num, "2");
        a.findViewById(R.id.tv_title_right).performClick();
        // The save finishes the screen once the request returns, so this waits rather than
        // checking at once.
        waitFor(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sp = specials(owner, 1).get(0);
        assertEquals("9.9", sp.get("discount_price"));
        // The discount is the ratio times ten: 9.9 / 12.5 = 0.792, which gives 7.92 and is shown
        // as "7.9".
        assertEquals("7.9", sp.get("discount"));
        // The parsed response holds this number as a Double, so it is compared with 2.0.
        assertEquals(2.0, discountType(owner, g.goods_id));
        // a second special price on the same goods item is refused
        assertEquals("该商品已为特价商品", post("/Bargain/addBargainGoods", "token", owner[0], "store_id", owner[1],
                "goods_id", g.goods_id, "price", "5", "is_limit", "2").get("msg"));
    }

    @Test
    public void aPriceWithTwoDecimalsShowsJustThem() throws Exception {
        String[] owner = signedInOwner();
        AddSpecialGoodsActivity a = openAdd(goods(owner[1], "苹果", "12.55", 8));
        assertEquals("¥12.55", text(a, R.id.tv_on_sale_price_range_edit));
    }

    @Test
    public void theListOpensEditingPreviewAndDeletes() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = goods(owner[1], "苹果", "10", 8);
        // A special price of 8 on a price of 10 gives 8 / 10 × 10 = 8, so the row below shows
        // "8折". Unlike the add screen, the list shows the price without decimals.
        String id = special(owner, g.goods_id, "8");
        SpecialSaleGoodsActivity a = Robolectric.buildActivity(SpecialSaleGoodsActivity.class).setup().get();
        settle();
        ListView l = (ListView) a.findViewById(R.id.xlv_special_sale_goods);
        View row = rows(l).get(0);
        assertEquals("苹果", text(row, R.id.tv_special_goods_itemname));
        assertEquals("￥8", text(row, R.id.tv_special_goods_item_new_price));
        assertEquals("8折", text(row, R.id.tv_special_goods_item_discount));

        // Position 1 is the first data row, because the list holds a header at position 0. The
        // edit intent carries the special-price record id, not the goods id.
        l.performItemClick(null, 1, 0);
        Intent edit = next(a);
        assertEquals(SpecialGoodsEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("sp_goods_id"));
        row.findViewById(R.id.imv_special_goods_item_menu).performClick();
        // The popup opened by the row's menu icon is read through popup(), which returns the
        // latest shown popup window. The preview intent carries the goods id under "goodsId".
        popup().findViewById(R.id.special_sale_popup_preview).performClick();
        Intent preview = next(a);
        assertEquals(GoodsPreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(g.goods_id, preview.getStringExtra("goodsId"));

        // The menu is tapped again to get a new popup for the delete choice.
        row.findViewById(R.id.imv_special_goods_item_menu).performClick();
        popup().findViewById(R.id.special_sale_popup_delete).performClick();
        confirm();
        toastIs("删除成功");
        // After deletion the list reloads. It then shows its empty view, and the goods item's
        // discount_type is back to 1.
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_special_sale_no_data).getVisibility());
        assertEquals(1.0, discountType(owner, g.goods_id));

        a.findViewById(R.id.tv_title_right).performClick();
        Intent pick = next(a);
        assertEquals(AllOnSaleGoodsActivity.class.getName(), pick.getComponent().getClassName());
        // The title's right button opens the goods picker with goodsFlag set to 1.
        assertEquals(1, pick.getIntExtra("goodsFlag", 0));
    }

    @Test
    public void theListComesTenAtATime() throws Exception {
        String[] owner = signedInOwner();
        for (int i = 0; i < 12; i++) {
            // Twelve goods items, each with its own special price, so the list needs two pages.
            special(owner, goods(owner[1], "商品" + i, "10", 3).goods_id, "9");
        }
        SpecialSaleGoodsActivity a = Robolectric.buildActivity(SpecialSaleGoodsActivity.class).setup().get();
        settle();
        XListView l = (XListView) a.findViewById(R.id.xlv_special_sale_goods);
        assertEquals(10, rows(l).size());
        // Records come newest first, so the first page of 10 starts with the last one added, 商品11.
        // Loading more adds the other 2, and 商品0 ends up at index 11.
        assertEquals("商品11", text(rows(l).get(0), R.id.tv_special_goods_itemname));
        a.onLoadMore();
        settle();
        assertEquals(12, rows(l).size());
        assertEquals("商品0", text(rows(l).get(11), R.id.tv_special_goods_itemname));
    }

    @Test
    public void editThePrice() throws Exception {
        String[] owner = signedInOwner();
        String id = special(owner, goods(owner[1], "苹果", "10", 8).goods_id, "8");
        Intent in = new Intent().putExtra("sp_goods_id", id);
        SpecialGoodsEditActivity a = Robolectric.buildActivity(SpecialGoodsEditActivity.class, in).setup().get();
        // The stored price loads after setup. The limit switch starts off because the record was
        // created with is_limit set to 2.
        waitFor(() -> text(a, R.id.edt_special_goods_edit_price).equals("8"));
        assertFalse(((SwitchButton) a.findViewById(R.id.swb_special_goods_goods_edit)).isChecked());
        // 10.5 is above the original price of 10, so the save is refused.
        type(a, R.id.edt_special_goods_edit_price, "10.5");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("折后价格应小于原价价格", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_special_goods_edit_price, "7.5");
        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("7.5", specials(owner, 1).get(0).get("discount_price"));
        // another store can't touch it
        String other = newUser(newPhone(), "secret1");
        // A second user with their own store sends the same record id, and the route answers that
        // the record does not exist.
        assertEquals("该特价商品不存在", post("/Bargain/editorBargainGoods", "token", other,
                "store_id", newStore(other, "别家"), "bargain_goods_id", id, "price", "5").get("msg"));
    }
}
