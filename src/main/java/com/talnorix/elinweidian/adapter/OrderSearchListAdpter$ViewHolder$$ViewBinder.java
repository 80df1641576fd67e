/*
 * Binds the seven views of one search-result order row into an OrderSearchListAdpter.ViewHolder
 * and releases them. bind resolves each id inside the row view, including the nested ListView that
 * lists the order's goods, and casts it to the field's type. unbind nulls the same seven fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderSearchListAdpter$ViewHolder$$ViewBinder<T extends OrderSearchListAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the search_order_item layout must contain all seven ids, or
    // binding throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_order_search_item_order_num, "field 'tvOrderSearchItemOrderNum'");
    target.tvOrderSearchItemOrderNum = finder.castView(view, R.id.tv_order_search_item_order_num, "field 'tvOrderSearchItemOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_search_status, "field 'tvOrderSearchStatus'");
    target.tvOrderSearchStatus = finder.castView(view, R.id.tv_order_search_status, "field 'tvOrderSearchStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_search_item_time, "field 'tvOrderSearchItemTime'");
    target.tvOrderSearchItemTime = finder.castView(view, R.id.tv_order_search_item_time, "field 'tvOrderSearchItemTime'");
    // This id must resolve to a ListView, because castView checks it against the field type before
    // the adapter later sets a goods adapter on it.
    view = finder.findRequiredView(source, R.id.lv_order_search_item_goods, "field 'lvOrderSearchItemGoods'");
    target.lvOrderSearchItemGoods = finder.castView(view, R.id.lv_order_search_item_goods, "field 'lvOrderSearchItemGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_search_item_goods_count, "field 'tvOrderSearchItemGoodsCount'");
    target.tvOrderSearchItemGoodsCount = finder.castView(view, R.id.tv_order_search_item_goods_count, "field 'tvOrderSearchItemGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_search_item_order_price, "field 'tvOrderSearchItemOrderPrice'");
    target.tvOrderSearchItemOrderPrice = finder.castView(view, R.id.tv_order_search_item_order_price, "field 'tvOrderSearchItemOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_search_item_shipping_price, "field 'tvOrderSearchItemShippingPrice'");
    target.tvOrderSearchItemShippingPrice = finder.castView(view, R.id.tv_order_search_item_shipping_price, "field 'tvOrderSearchItemShippingPrice'");
  }

  /**
   * After this the holder refers to no views; the outer adapter would have to bind again before
   * reusing it.
   */
  @Override public void unbind(T target) {
    target.tvOrderSearchItemOrderNum = null;
    target.tvOrderSearchStatus = null;
    target.tvOrderSearchItemTime = null;
    target.lvOrderSearchItemGoods = null;
    target.tvOrderSearchItemGoodsCount = null;
    target.tvOrderSearchItemOrderPrice = null;
    target.tvOrderSearchItemShippingPrice = null;
  }
}
