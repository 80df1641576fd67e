/*
 * Drives the goods management screen against data seeded through GoodsBook. One category is added
 * to the owner's store, the sort tab is opened, and the test checks the pager page, the category
 * row, the footer action with its dialog, and the search shortcut.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsManageActivity;
import com.talnorix.elinweidian.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.GoodsBook;

public class GoodsManageTest extends GoodsScreensSupport {

    @Test
    public void theThirdTabShowsTheCategoriesWithTheNewCategoryAction() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.addCate(owner[1], "水果");
        GoodsManageActivity a = Robolectric.buildActivity(GoodsManageActivity.class).setup().get();
        // settle() follows each step that loads data, before the views it fills are read.
        settle();
        a.findViewById(R.id.tv_goods_manage_sort).performClick();
        settle();
        // The sort tab is pager page 2, so this click must switch pages before that page's list is
        // checked.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_goods_management)).getCurrentItem());
        ListView list = (ListView) a.findViewById(R.id.lv_goods_sort_main);
        assertEquals(1, rows(list));
        assertEquals("水果", ((TextView) row(list, 0).findViewById(R.id.tv_goods_sort_fragment_item_name)).getText().toString());
        assertEquals("新建分类", text(a, R.id.tv_goods_manage_footer_left));
        // The new-category dialog is confirmed only by finding its name field in the latest
        // dialog.
        a.findViewById(R.id.ll_goods_management_footer_left).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edt_add_sort_dialog));

        a.findViewById(R.id.imv_goods_manage_go_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
