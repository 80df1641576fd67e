/*
 * Connects the five views of an order goods row (image, name, old price, price and count) to
 * OrderInfoGoodsListAdapter.ViewHolder and later releases them. bind must complete before getView
 * reads a field, and unbind clears exactly what bind set.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderInfoGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderInfoGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when the source lacks the id, and castView
   * checks the view against the field's type. Unlike the binders of the other goods adapters, this
   * one binds no item-type view.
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
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = finder.castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
  }

  /**
   * Sets each bound field back to null, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.imvOrdersStatusGoodsImg = null;
    target.tvOrderGoodsName = null;
    target.tvOrderOldGoodsPrice = null;
    target.tvOrderGoodsPrice = null;
    target.tvOrderGoodsCount = null;
  }
}
