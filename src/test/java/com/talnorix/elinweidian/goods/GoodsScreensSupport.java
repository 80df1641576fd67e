package com.talnorix.elinweidian.goods;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import shopserver.GoodsBook;

/** Goods of given names and states, and the rows and popups of the goods screens. */
abstract class GoodsScreensSupport extends GoodsTestSupport {

    /** A goods item with one spec and one picture; status GoodsBook.ON_SALE or OFF_SALE. */
    static GoodsBook.Goods goods(String storeId, GoodsBook.Cate cate, String name, int stock, String status) {
        GoodsBook.Goods g = GoodsBook.add(storeId, name, cate.cate_id, "8.00", stock);
        g.goods_status = status;
        g.imgs.add(new GoodsBook.Img("http://img/" + g.goods_id, ""));
        return g;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Row i of a list as its adapter draws it (header rows not counted). */
    static View row(ListView list, int i) {
        ListAdapter a = list.getAdapter();
        return a.getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Number of data rows in a list (header and footer rows not counted). */
    static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
