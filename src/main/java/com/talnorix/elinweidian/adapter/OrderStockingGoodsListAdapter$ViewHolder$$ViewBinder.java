/*
 * Binds the six view fields of an OrderStockingGoodsListAdapter.ViewHolder to the child views of a
 * goods row, and clears them again. bind is run through ButterKnife.bind(this, view) in the
 * holder's constructor.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderStockingGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderStockingGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in source and cast to its declared type. The goods image field
   * becomes a RoundCornerImageView, and the rest are TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    target.imvOrdersStatusGoodsImg = finder.castView(view, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    target.tvOrderGoodsName = finder.castView(view, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    target.tvOrderOldGoodsPrice = finder.castView(view, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    target.tvOrderGoodsPrice = finder.castView(view, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    target.tvOrderGoodsItemType = finder.castView(view, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = finder.castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
  }

  /**
   * Nulls the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.imvOrdersStatusGoodsImg = null;
    target.tvOrderGoodsName = null;
    target.tvOrderOldGoodsPrice = null;
    target.tvOrderGoodsPrice = null;
    target.tvOrderGoodsItemType = null;
    target.tvOrderGoodsCount = null;
  }
}
