/*
 * Covers the category screen: listing the owner's categories with goods counts, opening one, and
 * adding, renaming and deleting categories through dialogs. open(count) polls until the list holds
 * the expected number of rows and then settles, so each test starts with the seeded categories
 * drawn. Renaming runs local checks on the name before anything changes in GoodsBook. Deleting is
 * refused while a category still holds goods.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsSortActivity;
import com.talnorix.elinweidian.activity.GoodsSortListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.GoodsBook;

public class GoodsSortTest extends GoodsScreensSupport {

    /**
     * count must match what the test seeded, since waitFor polls until rows() reports it. rows()
     * gives 0 while the list has no adapter, which lets open(0) return for a store without
     * categories.
     */
    static GoodsSortActivity open(int count) throws InterruptedException {
        GoodsSortActivity a = Robolectric.buildActivity(GoodsSortActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.xlv_goods_sort_list);
        waitFor(() -> rows(list) == count);
        settle();
        return a;
    }

    static ListView list(GoodsSortActivity a) {
        return (ListView) a.findViewById(R.id.xlv_goods_sort_list);
    }

    /**
     * Text of the label with the given id in data row i.
     */
    static String label(GoodsSortActivity a, int i, int id) {
        return ((TextView) row(list(a), i).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategoriesAndOpensOne() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.addCate(owner[1], "饮品");
        goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "梨", 0, GoodsBook.OFF_SALE);
        GoodsSortActivity a = open(2);
        assertEquals("水果", label(a, 0, R.id.tv_goods_sort_fragment_item_name));
        // The count covers goods of every status: 水果 holds the on-sale apple and the off-sale
        // pear, and 饮品 holds none.
        assertEquals("共2件商品", label(a, 0, R.id.tv_goods_sort_fragment_goods_count));
        assertEquals("共0件商品", label(a, 1, R.id.tv_goods_sort_fragment_goods_count));

        // This list takes position 0 for data row 0, unlike the goods lists whose positions run
        // one ahead.
        list(a).performItemClick(row(list(a), 0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsSortListActivity.class.getName(), next.getComponent().getClassName());
        // The chosen category reaches the goods list under cateId and cateName, the same extras
        // GoodsSortListTest opens it with.
        assertEquals(fruit.cate_id, next.getStringExtra("cateId"));
        assertEquals("水果", next.getStringExtra("cateName"));
    }

    @Test
    public void addsACategory() throws Exception {
        String[] owner = signedInOwner();
        GoodsSortActivity a = open(0);
        // The add button opens a dialog; the name is typed into its field and confirmed.
        a.findViewById(R.id.rl_goods_sort_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_add_sort_dialog)).setText("饮品");
        add.findViewById(R.id.rl_add_sort_dialog_confirm).performClick();
        waitFor(() -> rows(list(a)) == 1);
        assertEquals("饮品", label(a, 0, R.id.tv_goods_sort_fragment_item_name));
        // The new category is stored for the owner's store as well as listed.
        assertEquals("饮品", GoodsBook.cates(owner[1]).get(0).cate_name);
    }

    @Test
    public void renamesACategoryAfterItsChecks() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.addCate(owner[1], "饮品");
        GoodsSortActivity a = open(2);
        row(list(a), 0).findViewById(R.id.ll_goods_sort_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = (EditText) edit.findViewById(R.id.edt_edit_sort_dialog);
        // The first three confirms are asserted with no settle() between click and toast. They
        // cover an empty name, then 新鲜时令果 with five characters against the four-character limit,
        // then the category's current name.
        edit.findViewById(R.id.rl_edit_sort_dialog_confirm).performClick();
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        name.setText("新鲜时令果");
        edit.findViewById(R.id.rl_edit_sort_dialog_confirm).performClick();
        assertEquals("商品分类不多于四个字", ShadowToast.getTextOfLatestToast());
        name.setText("水果");
        edit.findViewById(R.id.rl_edit_sort_dialog_confirm).performClick();
        assertEquals("当前已为该分类", ShadowToast.getTextOfLatestToast());

        name.setText("饮品");          // another category's name: the server refuses, the dialog stays
        edit.findViewById(R.id.rl_edit_sort_dialog_confirm).performClick();
        // This case needs settle(), since the refusal follows the request. The dialog stays open
        // and the name in GoodsBook is unchanged.
        settle();
        assertTrue(edit.isShowing());
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("水果", fruit.cate_name);

        name.setText("鲜果");
        edit.findViewById(R.id.rl_edit_sort_dialog_confirm).performClick();
        // A two-character name that no other category uses passes every check. It is saved, and
        // the row then shows it.
        toastIs("修改成功");
        assertEquals("鲜果", fruit.cate_name);
        waitFor(() -> label(a, 0, R.id.tv_goods_sort_fragment_item_name).equals("鲜果"));
    }

    @Test
    public void deletesOnlyACategoryWithoutGoods() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Cate drinks = GoodsBook.addCate(owner[1], "饮品");
        goods(owner[1], fruit, "苹果", 3, GoodsBook.OFF_SALE);
        GoodsSortActivity a = open(2);
        // Row 0, 水果, still holds an item, and even an off-sale one blocks deleting.
        row(list(a), 0).findViewById(R.id.ll_goods_sort_delete).performClick();
        assertEquals("请先移出或删除该分类下的商品", ShadowToast.getTextOfLatestToast());

        row(list(a), 1).findViewById(R.id.ll_goods_sort_delete).performClick();
        // Row 1, the empty category, asks for confirmation in an alert dialog first; the positive
        // button deletes it.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toastIs("删除成功");
        assertNull(GoodsBook.cate(drinks.cate_id));
        // The row disappears once the list reloads, leaving 水果 as the only row.
        waitFor(() -> rows(list(a)) == 1);
    }
}
