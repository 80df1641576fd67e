package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsManageActivity;
import com.talnorix.elinweidian.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.GoodsBook;

public class GoodsManageTest extends GoodsScreensSupport {

    @Test
    public void opensOnTheCategoriesPage() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.addCate(owner[1], "水果");
        GoodsManageActivity a = Robolectric.buildActivity(GoodsManageActivity.class).setup().get();
        settle();
        ListView list = (ListView) a.findViewById(R.id.lv_goods_sort_main);
        assertEquals(1, rows(list));
        assertEquals("水果", ((TextView) row(list, 0).findViewById(R.id.tv_goods_sort_fragment_item_name)).getText().toString());
        a.findViewById(R.id.imv_goods_manage_go_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
