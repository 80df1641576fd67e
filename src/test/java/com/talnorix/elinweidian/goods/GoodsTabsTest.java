/*
 * Covers the goods screen with its on-sale and off-sale tabs. Each tab is a fragment with a
 * category column on the left and, per category, a child fragment whose goods list is tagged with
 * that category's id. Helpers find a tab fragment, its category list and the goods list for a
 * chosen row, and press floating menu items read from the activity's private field. The tests
 * reach this screen from home, count and order goods per tab, and page through ten items at a
 * time. They also watch both tabs follow a sale-status change made from the popup menu.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodaGroupManageActivity;
import com.talnorix.elinweidian.activity.GoodsActivity_new;
import com.talnorix.elinweidian.activity.GoodsAddActivity;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.activity.GoodsSearchActivity;
import com.talnorix.elinweidian.activity.GoodsSortActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.fragment.FragmentGoodsOnSeal;
import com.talnorix.elinweidian.fragment.FragmentGoodsOutSeal;
import com.talnorix.elinweidian.model.GoodsSortNew;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;

public class GoodsTabsTest extends GoodsScreensSupport {

    static GoodsActivity_new open() throws InterruptedException {
        GoodsActivity_new a = Robolectric.buildActivity(GoodsActivity_new.class).setup().get();
        // settle() lets the first loads finish before the caller reads any tab.
        settle();
        return a;
    }

    /** The tab's fragment: 0 on sale, 1 off sale. */
    static Fragment tab(GoodsActivity_new a, int i) {
        // Returns the first fragment of the tab's type, or null if the fragment manager does not
        // hold one yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (i == 0 ? f instanceof FragmentGoodsOnSeal : f instanceof FragmentGoodsOutSeal) {
                return f;
            }
        }
        return null;
    }

    /** The category list on the left of a tab. */
    static ListView categories(GoodsActivity_new a, int i) {
        // The view id depends on the tab, so i must be 0 or 1 to match the fragment tab() finds.
        return (ListView) tab(a, i).getView().findViewById(i == 0 ? R.id.lv_goods_on_seal_sort : R.id.lv_goods_out_seal_sort);
    }

    static String category(GoodsActivity_new a, int i, int row) {
        return ((TextView) row(categories(a, i), row).findViewById(R.id.tv_goods_sort_new_name)).getText().toString();
    }

    /** The goods list shown for the category in row `row` of a tab (each is tagged with its category id). */
    static ListView goodsList(GoodsActivity_new a, int i, int row) {
        // Row `row` of the category list yields the category bean. Its id, turned into a string,
        // is the tag of the child fragment holding that category's goods.
        GoodsSortNew.DataBean.GoodsCateArrBean cate = (GoodsSortNew.DataBean.GoodsCateArrBean) categories(a, i).getAdapter().getItem(row);
        Fragment child = tab(a, i).getChildFragmentManager().findFragmentByTag(cate.getCate_id() + "");
        return (ListView) child.getView().findViewById(R.id.xlv_goods_load_data);
    }

    static String goodsName(ListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tv_goods_manage_name)).getText().toString();
    }

    static void chooseCategory(GoodsActivity_new a, int i, int row) throws InterruptedException {
        ListView list = categories(a, i);
        // The row index serves as both position and id; this list has no header offset.
        list.performItemClick(row(list, row), row, row);
        settle();
    }

    /** Sub item i of the floating menu: 0 add goods, 1 batch manage, 2 categories. */
    static void menu(GoodsActivity_new a, int i) throws Exception {
        // rlMenu is private, so reflection reads it; renaming that field breaks every test that
        // calls menu().
        Field f = GoodsActivity_new.class.getDeclaredField("rlMenu");
        f.setAccessible(true);
        ((FloatingActionMenu) f.get(a)).getSubActionItems().get(i).view.performClick();
    }

    @Test
    public void theHomeTabLeadsHere() throws Exception {
        signedInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.ll_home_entries);
        // The entry is found by its label text rather than by its index among the home entries.
        for (int i = 0; i < entries.getChildCount(); i++) {
            View row = entries.getChildAt(i);
            if ("商品管理".equals(((TextView) row.findViewById(R.id.tv_hub_entry_label)).getText().toString())) {
                row.performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // Started intents that carry no component are skipped, so the first explicit one is
        // checked.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(GoodsActivity_new.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showsTheGoodsOnSaleByCategory() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Cate drinks = GoodsBook.addCate(owner[1], "饮品");
        goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], drinks, "可乐", 5, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "梨", 4, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "桃", 0, GoodsBook.OFF_SALE);
        GoodsActivity_new a = open();
        // There are three category rows: 全部 and the two categories.
        assertEquals(3, rows(categories(a, 0)));
        // 全部 counts on-sale goods only, 3, leaving out the off-sale 桃; 水果 has 2 of them.
        assertEquals("全部\n（3）", category(a, 0, 0));
        assertEquals("水果\n（2）", category(a, 0, 1));
        assertEquals(3, rows(goodsList(a, 0, 0)));
        // Goods run newest first, so 梨, added after 苹果 and 可乐, heads the all list.
        assertEquals("梨", goodsName(goodsList(a, 0, 0), 0));

        // Choosing row 1 shows the fruit list, which holds 梨 then 苹果.
        chooseCategory(a, 0, 1);
        ListView fruitList = goodsList(a, 0, 1);
        assertEquals(2, rows(fruitList));
        assertEquals("苹果", goodsName(fruitList, 1));
        assertEquals(View.VISIBLE, fruitList.getVisibility());

        // Position 2 addresses data row 1: in the goods lists, positions run one ahead of data
        // indexes.
        fruitList.performItemClick(row(fruitList, 1), 2, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsEditShowActivity.class.getName(), next.getComponent().getClassName());
        // Batch manage carries the chosen category's id as an int, plus status 1 for the on-sale
        // tab.
        menu(a, 1);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodaGroupManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.parseInt(fruit.cate_id), next.getIntExtra("cateId", 0));
        assertEquals(1, next.getIntExtra("status", 0));
    }

    @Test
    public void theOffSaleTabListsWhatIsOffTheShelf() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "桃", 0, GoodsBook.OFF_SALE);
        GoodsActivity_new a = open();
        // Switching to the off-sale tab and settling loads that tab's fragment and lists.
        a.findViewById(R.id.rbtn_goods_out_seal).performClick();
        settle();
        assertEquals("全部\n（1）", category(a, 1, 0));
        assertEquals("桃", goodsName(goodsList(a, 1, 0), 0));
        assertEquals(1, rows(goodsList(a, 1, 0)));

        menu(a, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodaGroupManageActivity.class.getName(), next.getComponent().getClassName());
        // The off-sale tab passes status 2 to batch manage.
        assertEquals(2, next.getIntExtra("status", 0));
        assertEquals(1, next.getIntExtra("cateId", 0));
    }

    @Test
    public void theMenuAndTitleLeadToAddingSortingAndSearching() throws Exception {
        signedInOwner();
        GoodsActivity_new a = open();
        // Floating menu items 0 and 2 lead to adding goods and to the category screen. The title's
        // right button opens search with flag 1.
        menu(a, 0);
        assertEquals(GoodsAddActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        menu(a, 2);
        assertEquals(GoodsSortActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_title_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("goodsSearchFlag", 0));
    }

    @Test
    public void loadsTenGoodsAtATime() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        // Twelve goods are added in order, named 果1 to 果12.
        for (int i = 1; i <= 12; i++) {
            goods(owner[1], fruit, "果" + i, 1, GoodsBook.ON_SALE);
        }
        GoodsActivity_new a = open();
        ListView list = goodsList(a, 0, 0);
        // The first page holds 10 items newest first, so 果12 leads and 果3 ends it.
        assertEquals(10, rows(list));
        assertEquals("果12", goodsName(list, 0));
        // The load-more footer is the adapter's last view. Clicking it fetches the remaining 2,
        // ending with 果1 at row 11.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        waitFor(() -> rows(list) == 12);
        assertEquals("果1", goodsName(list, 11));
    }

    @Test
    public void takingGoodsOffSaleFromTheListUpdatesBothTabs() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Cate fruit = GoodsBook.addCate(owner[1], "水果");
        GoodsBook.Goods apple = goods(owner[1], fruit, "苹果", 3, GoodsBook.ON_SALE);
        goods(owner[1], fruit, "桃", 0, GoodsBook.OFF_SALE);
        // Both tabs are opened in turn before the change, so tab 1's fragment and lists are loaded
        // when read below.
        GoodsActivity_new a = open();
        a.findViewById(R.id.rbtn_goods_out_seal).performClick();
        settle();
        a.findViewById(R.id.rbtn_goods_on_seal).performClick();
        settle();

        ListView onSale = goodsList(a, 0, 0);
        // On an on-sale item, the popup's on/off-sale entry takes it off sale once confirm()
        // answers.
        row(onSale, 0).findViewById(R.id.imv_goods_manage_item_more).performClick();
        popup().findViewById(R.id.rl_goods_menu_item_on_off_sale).performClick();
        confirm();
        toastIs("下架成功");
        assertEquals(GoodsBook.OFF_SALE, apple.goods_status);
        // Three changes are polled, since the tabs refresh after the change: the off-sale all list
        // grows from 1 to 2, the on-sale list hides now it is empty, and the all count drops to 0.
        waitFor(() -> rows(goodsList(a, 1, 0)) == 2);
        waitFor(() -> goodsList(a, 0, 0).getVisibility() == View.GONE);
        waitFor(() -> category(a, 0, 0).equals("全部\n（0）"));
    }
}
