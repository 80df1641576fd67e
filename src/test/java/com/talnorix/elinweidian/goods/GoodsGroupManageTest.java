/*
 * Tests of the batch goods screen opened from the goods tabs. status picks the tab and with it the
 * footer's left action, and cateId filters the goods, where 1 means all of them. Rows are checked
 * by tapping, then the footer buttons take the checked goods off or on the shelf, or move them
 * through the category popup. Each result is read back from GoodsBook and from the reloaded list.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodaGroupManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class GoodsGroupManageTest extends GoodsScreensSupport {

    /** Opened as the goods screen's menu does: the tab's status and its chosen category (1 = all). */
    static GoodaGroupManageActivity open(int status, String cateId) throws InterruptedException {
        // cateId is passed as an int, so the string id must parse as one.
        GoodaGroupManageActivity a = Robolectric.buildActivity(GoodaGroupManageActivity.class, new Intent()
                .putExtra("status", status).putExtra("cateId", Integer.parseInt(cateId))).setup().get();
        settle();
        return a;
    }

    static ListView list(GoodaGroupManageActivity a) {
        return (ListView) a.findViewById(R.id.xlv_goods_group_manage);
    }

    static String name(GoodaGroupManageActivity a, int i) {
        return ((TextView) row(list(a), i).findViewById(R.id.tv_goods_group_manage_name)).getText().toString();
    }

    static void check(GoodaGroupManageActivity a, int i) {
        row(list(a), i).findViewById(R.id.ll_goods_group_manage_item).performClick();
    }

    /** Picks the category in row i of the popup the move button opened, then confirms. */
    static void moveTo(int i) throws InterruptedException {
        // The popup's list fills after a server reply, so the row is tapped only once an adapter
        // is set.
        View popup = popup();
        ListView sorts = (ListView) popup.findViewById(R.id.lv_popu_goods_sort);
        waitFor(() -> sorts.getAdapter() != null);
        row(sorts, i).findViewById(R.id.ll_goods_sort_item).performClick();
        popup.findViewById(R.id.btn_popu_sort_confirm).performClick();
    }

    @Test
    public void takesTheCheckedGoodsOffTheShelf() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodsBook.Goods cola = goods(owner[1], GoodsBook.addCate(owner[1], "饮品"), "可乐", 5, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "梨", 4, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "桃", 0, GoodsBook.OFF_SALE);
        // Status 1 with cateId 1 lists the three goods on sale across both categories, with the
        // pear first; the peach, which is off sale, is left out.
        GoodaGroupManageActivity a = open(1, "1");
        assertEquals("下架", text(a, R.id.tv_goods_group_manage_footer_left));
        assertEquals(3, rows(list(a)));
        assertEquals("梨", name(a, 0));

        // Rows 1 and 2 are the apple and the cola, as the status asserts show; the pear stays
        // unchecked.
        check(a, 1);
        check(a, 2);
        a.findViewById(R.id.tv_goods_group_manage_footer_left).performClick();
        toastIs("下架成功");
        assertEquals(GoodsBook.OFF_SALE, cola.goods_status);
        assertEquals(GoodsBook.OFF_SALE, apple.goods_status);
        // The list reloads without the two goods taken off, leaving the pear.
        waitFor(() -> rows(list(a)) == 1);
        assertEquals("梨", name(a, 0));
    }

    @Test
    public void theWholeListComesAtOnceAndIsNotLoadedTwice() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        // Twelve goods are made so the test can see whether a longer list arrives in one load.
        for (int i = 1; i <= 12; i++) {
            goods(owner[1], fruit, "果" + i, 1, GoodsBook.ON_SALE);
        }
        GoodaGroupManageActivity a = open(1, "1");
        ListView list = list(a);
        assertEquals(12, rows(list));
        // After the last row is tapped and the test waits, the count is still 12, so nothing is
        // loaded a second time.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        later(1600);
        settle();
        assertEquals(12, rows(list));
    }

    @Test
    public void asksForAChoiceFirst() throws Exception {
        String[] owner = signedInOwner();
        goods(owner[1], GoodsBook.addCate(owner[1], "水果"), "苹果", 3, GoodsBook.ON_SALE);
        GoodaGroupManageActivity a = open(1, "1");
        // Both footer actions refuse to run while nothing is checked.
        a.findViewById(R.id.tv_goods_group_manage_footer_left).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_goods_group_manage_footer_right).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void putsOneCategorysGoodsOnTheShelfButNotThoseWithoutStock() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.OFF_SALE);
        GoodsBook.Goods pear = goods(owner[1], fruit, "梨", 0, GoodsBook.OFF_SALE);
        goods(owner[1], fruit, "桃", 2, GoodsBook.ON_SALE);
        goods(owner[1], GoodsBook.addCate(owner[1], "饮品"), "可乐", 5, GoodsBook.OFF_SALE);
        // Status 2 with the fruit id lists only that category's off-sale goods: the apple and the
        // pear, not the peach on sale or the cola among the drinks.
        GoodaGroupManageActivity a = open(2, fruit.cate_id);
        assertEquals("上架", text(a, R.id.tv_goods_group_manage_footer_left));
        assertEquals(2, rows(list(a)));

        // Row 0 is the pear with stock 0, and the refusal names it.
        check(a, 0);
        a.findViewById(R.id.tv_goods_group_manage_footer_left).performClick();
        toastIs("梨库存为0,不能上架");
        assertEquals(GoodsBook.OFF_SALE, pear.goods_status);

        check(a, 0);
        check(a, 1);
        a.findViewById(R.id.tv_goods_group_manage_footer_left).performClick();
        toastIs("上架成功");
        assertEquals(GoodsBook.ON_SALE, apple.goods_status);
    }

    @Test
    public void movesTheCheckedGoodsToAnotherCategory() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Cate drinks = GoodsBook.addCate(owner[1], "饮品");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodaGroupManageActivity a = open(1, "1");
        check(a, 0);
        a.findViewById(R.id.tv_goods_group_manage_footer_right).performClick();
        // Row 1 of the popup is the drinks category.
        moveTo(1);
        toastIs("分类成功");
        assertEquals(drinks.cate_id, apple.cate_id);

        // After the list settles, the same goods are sent to the category they are already in,
        // which is refused with a toast and changes nothing.
        settle();
        check(a, 0);
        a.findViewById(R.id.tv_goods_group_manage_footer_right).performClick();
        moveTo(1);
        toastIs("已在该分类中");
        assertEquals(drinks.cate_id, apple.cate_id);
    }
}
