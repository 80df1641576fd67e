/*
 * Covers the list of goods in one category, opened with the cateId and cateName extras. The tests
 * check which goods the list holds and in what order. They also cover the no-data view for an
 * empty or unknown category, and the add-goods and group-manage buttons. The popup menu that takes
 * goods off sale and deletes them is tested too, each step checked against the GoodsBook records.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsAddActivity;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.activity.GoodsGroupManageBySortActivity;
import com.talnorix.elinweidian.activity.GoodsSortListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class GoodsSortListTest extends GoodsScreensSupport {

    /** Opened as the category screen does, once the list (or the no-data view) shows. */
    static GoodsSortListActivity open(GoodsBook.Cate c) throws InterruptedException {
        return open(c.cate_id, c.cate_name);
    }

    /**
     * Builds the activity with the category extras, then calls settle(), so callers read the list
     * or the no-data view directly.
     */
    static GoodsSortListActivity open(String cateId, String cateName) throws InterruptedException {
        GoodsSortListActivity a = Robolectric.buildActivity(GoodsSortListActivity.class, new Intent()
                .putExtra("cateId", cateId).putExtra("cateName", cateName)).setup().get();
        settle();
        return a;
    }

    static ListView list(GoodsSortListActivity a) {
        return (ListView) a.findViewById(R.id.xlv_goods_list_sort);
    }

    @Test
    public void listsTheCategorysGoodsAndOpensOneToEdit() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "梨", 0, GoodsBook.OFF_SALE);
        goods(owner[1], GoodsBook.addCate(owner[1], "饮品"), "可乐", 9, GoodsBook.ON_SALE);
        GoodsSortListActivity a = open(fruit);
        assertEquals("水果", text(a, R.id.tv_title_center));
        // Only the two fruit items show, one of them off sale; 可乐 belongs to another category.
        assertEquals(2, rows(list(a)));
        View pear = row(list(a), 0);      // newest first
        assertEquals("梨", ((TextView) pear.findViewById(R.id.tv_goods_search_item_name)).getText().toString());
        assertEquals(View.VISIBLE, pear.findViewById(R.id.imv_goods_search_status).getVisibility());
        // The status image marks off-sale goods: it is visible for the pear and gone for the
        // on-sale apple.
        assertEquals(View.GONE, row(list(a), 1).findViewById(R.id.imv_goods_search_status).getVisibility());

        // Position 2 addresses data row 1, the apple; on this list, positions run one ahead of
        // data indexes.
        list(a).performItemClick(row(list(a), 1), 2, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsEditShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(apple.goods_id, next.getStringExtra("goods_id"));
        // The apple's on-sale status is passed on as the string 1 under goods_status.
        assertEquals("1", next.getStringExtra("goods_status"));
    }

    @Test
    public void anEmptyCategoryOffersAddingGoodsButNotManagingThem() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsSortListActivity a = open(fruit);
        // With no goods, the no-data view shows in place of rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sort_goods_nodata).getVisibility());
        // While the category is empty, group management only shows a toast and starts no activity.
        a.findViewById(R.id.tv_goods_sort_group_manage).performClick();
        assertEquals("该分类下无商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.tv_goods_sort_add_goods).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsAddActivity.class.getName(), next.getComponent().getClassName());
        // The add screen is told to file new goods under this category, by flag plus id and name.
        assertTrue(next.getBooleanExtra("isAddSortedGoods", false));
        assertEquals(fruit.cate_id, next.getStringExtra("cate_id"));
        assertEquals("水果", next.getStringExtra("cate_name"));

        // An item added in GoodsBook is only checked for after the no-data view's reload button is
        // pressed; waitFor polls for the single row.
        goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        a.findViewById(R.id.tv_out_sale_reload).performClick();
        waitFor(() -> rows(list(a)) == 1);
        // Once the category has goods, group management starts and gets the category id under
        // goodsCateId.
        a.findViewById(R.id.tv_goods_sort_group_manage).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsGroupManageBySortActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fruit.cate_id, next.getStringExtra("goodsCateId"));
    }

    @Test
    public void aCategoryDeletedMeanwhileShowsTheNoDataView() throws Exception {
        signedInOwner();
        GoodsSortListActivity a = open("999", "水果");   // gone, e.g. deleted on another device
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sort_goods_nodata).getVisibility());
        // An id the test never created behaves as an empty category, so group management starts
        // nothing.
        a.findViewById(R.id.tv_goods_sort_group_manage).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theItemMenuTakesGoodsOffSaleAndDeletesThem() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        GoodsSortListActivity a = open(fruit);
        row(list(a), 0).findViewById(R.id.imv_goods_search_item_more).performClick();
        // For an on-sale item the entry reads 下架, the opposite of the search screen's off-sale
        // case.
        assertEquals("下架", ((TextView) popup().findViewById(R.id.tv_goods_menu_item_on_off_sale)).getText().toString());
        popup().findViewById(R.id.rl_goods_menu_item_on_off_sale).performClick();
        confirm();
        toastIs("下架成功");
        // The GoodsBook record is checked directly, and the row is polled until its status image
        // appears.
        assertEquals(GoodsBook.OFF_SALE, apple.goods_status);
        waitFor(() -> row(list(a), 0).findViewById(R.id.imv_goods_search_status).getVisibility() == View.VISIBLE);

        // popup() reads the latest popup, so the menu is reopened before deleting.
        row(list(a), 0).findViewById(R.id.imv_goods_search_item_more).performClick();
        popup().findViewById(R.id.rl_goods_menu_item_delete).performClick();
        confirm();
        toastIs("删除成功");
        // Deleting removes the record entirely. With the category's only item gone, the no-data
        // view returns.
        assertEquals(null, GoodsBook.get(apple.goods_id));
        waitFor(() -> a.findViewById(R.id.ll_sort_goods_nodata).getVisibility() == View.VISIBLE);
    }
}
