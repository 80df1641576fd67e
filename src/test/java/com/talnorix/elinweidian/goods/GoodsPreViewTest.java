/*
 * Opens the preview screen with a goods id and a seven-character name. It checks that the title
 * keeps the first six characters plus an ellipsis, and that the web view loads the share page for
 * the owner's store and that goods id.
 */
package com.talnorix.elinweidian.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsPreViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsPreViewTest extends GoodsScreensSupport {

    @Test
    public void showsTheGoodsSharePageUnderAShortTitle() throws Exception {
        String[] owner = signedInOwner();
        GoodsPreViewActivity a = Robolectric.buildActivity(GoodsPreViewActivity.class, new Intent()
                .putExtra("goodsId", "12").putExtra("goodsName", "新疆阿克苏苹果")).setup().get();
        assertEquals("新疆阿克苏苹...", text(a, R.id.tv_title_center));
        WebView page = (WebView) a.findViewById(R.id.wbv_goods_preview);
        // owner[1] is the store id these tests pass to GoodsBook, and the URL joins it with the
        // intent's goods id.
        assertEquals("http://shop.example/Home/Index/goodsdetail/type/share/store/" + owner[1] + "/goods_id/12",
                shadowOf(page).getLastLoadedUrl());
    }
}
