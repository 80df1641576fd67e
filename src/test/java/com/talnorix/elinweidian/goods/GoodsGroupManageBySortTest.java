/*
 * Tests of the screen that manages one category's goods, opened with goodsCateId. Rows are checked
 * by tapping, and the delete and move buttons act on the checked goods through the server; the
 * results are read back from GoodsBook. The move test also checks that a category left empty shows
 * its no-data view and hides the bottom bar.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsGroupManageBySortActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class GoodsGroupManageBySortTest extends GoodsScreensSupport {

    /** Opened from a category's goods list. */
    static GoodsGroupManageBySortActivity open(GoodsBook.Cate c) throws InterruptedException {
        // settle() lets the category's goods load before the list is read.
        GoodsGroupManageBySortActivity a = Robolectric.buildActivity(GoodsGroupManageBySortActivity.class,
                new Intent().putExtra("goodsCateId", c.cate_id)).setup().get();
        settle();
        return a;
    }

    static ListView list(GoodsGroupManageBySortActivity a) {
        return (ListView) a.findViewById(R.id.xlv_goods_manage_by_sort);
    }

    static void check(GoodsGroupManageBySortActivity a, int i) {
        row(list(a), i).findViewById(R.id.ll_goods_group_manage_item).performClick();
    }

    @Test
    public void deletesTheCheckedGoods() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodsBook.Goods pear = goods(owner[1], fruit, "梨", 0, GoodsBook.OFF_SALE);
        GoodsGroupManageBySortActivity a = open(fruit);
        // Both of the category's goods are listed, the one on sale and the one off sale.
        assertEquals(2, rows(list(a)));
        // With nothing checked, delete stops at a toast and no dialog needs confirming.
        a.findViewById(R.id.tv_goods_manage_by_sort_delete).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        // Row 1 is the apple, as the asserts below show, and after confirm only it is deleted.
        check(a, 1);
        a.findViewById(R.id.tv_goods_manage_by_sort_delete).performClick();
        confirm();
        toastIs("删除成功");
        assertNull(GoodsBook.get(apple.goods_id));
        assertEquals(pear, GoodsBook.get(pear.goods_id));
        // The list drops to one row after the deletion is reported.
        waitFor(() -> rows(list(a)) == 1);
    }

    @Test
    public void movesTheLastGoodsOutAndShowsTheEmptyCategory() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Cate drinks = GoodsBook.addCate(owner[1], "饮品");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodsGroupManageBySortActivity a = open(fruit);
        check(a, 0);
        a.findViewById(R.id.tv_goods_manage_by_sort_to_sort).performClick();
        ListView sorts = (ListView) popup().findViewById(R.id.lv_popu_goods_sort);
        waitFor(() -> sorts.getAdapter() != null);
        // Row 1 of the popup is the second category made, the drinks one.
        row(sorts, 1).findViewById(R.id.ll_goods_sort_item).performClick();
        popup().findViewById(R.id.btn_popu_sort_confirm).performClick();
        toastIs("分类成功");
        assertEquals(drinks.cate_id, apple.cate_id);
        // With its only goods moved out, the category shows the empty view and hides the bottom
        // buttons.
        waitFor(() -> a.findViewById(R.id.ll_nodata_goods_group_manage_by_sort).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_group_manage_by_sort_bottom).getVisibility());
    }
}
