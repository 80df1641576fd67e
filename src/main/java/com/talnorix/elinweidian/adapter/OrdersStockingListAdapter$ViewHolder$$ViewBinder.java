/*
 * Binds the ten views of one stocking-order row to the fields of
 * OrdersStockingListAdapter.ViewHolder, and later clears them. bind looks up each id in the source
 * view through the ButterKnife finder and casts it to the field's declared type. unbind sets the
 * same ten fields back to null. The holder's constructor calls ButterKnife.bind, which resolves
 * this binder class by its name, so every field is set before getView writes to any of them.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * T is bounded by the holder type so that bind and unbind can write its package-private fields
 * directly. The binder works for the holder or any subclass of it.
 */
public class OrdersStockingListAdapter$ViewHolder$$ViewBinder<T extends OrdersStockingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the inflated row, findRequiredView fails
   * and the quoted text names the field, so the row layout must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_order_num, "field 'tvStockingOrderItemOrderNum'");
    target.tvStockingOrderItemOrderNum = finder.castView(view, R.id.tv_stocking_order_item_order_num, "field 'tvStockingOrderItemOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_time, "field 'tvStockingOrderItemTime'");
    target.tvStockingOrderItemTime = finder.castView(view, R.id.tv_stocking_order_item_time, "field 'tvStockingOrderItemTime'");
    view = finder.findRequiredView(source, R.id.tv_order_item_status, "field 'tvOrderItemStatus'");
    target.tvOrderItemStatus = finder.castView(view, R.id.tv_order_item_status, "field 'tvOrderItemStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_item_type_stocking, "field 'tvOrderItemTypeStocking'");
    target.tvOrderItemTypeStocking = finder.castView(view, R.id.tv_order_item_type_stocking, "field 'tvOrderItemTypeStocking'");
    // The goods list is the only field cast to ListView; the others are TextViews. If the view
    // type behind this id changes, castView fails for this field.
    view = finder.findRequiredView(source, R.id.lv_stocking_order_item_goods, "field 'lvStockingOrderItemGoods'");
    target.lvStockingOrderItemGoods = finder.castView(view, R.id.lv_stocking_order_item_goods, "field 'lvStockingOrderItemGoods'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_goods_count, "field 'tvStockingOrderGoodsCount'");
    target.tvStockingOrderGoodsCount = finder.castView(view, R.id.tv_stocking_order_goods_count, "field 'tvStockingOrderGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_order_price, "field 'tvStockingOrderOrderPrice'");
    target.tvStockingOrderOrderPrice = finder.castView(view, R.id.tv_stocking_order_order_price, "field 'tvStockingOrderOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_shipping_price, "field 'tvStockingOrderShippingPrice'");
    target.tvStockingOrderShippingPrice = finder.castView(view, R.id.tv_stocking_order_shipping_price, "field 'tvStockingOrderShippingPrice'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_cancel, "field 'tvStockingOrderItemCancel'");
    target.tvStockingOrderItemCancel = finder.castView(view, R.id.tv_stocking_order_item_cancel, "field 'tvStockingOrderItemCancel'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_go_stock, "field 'tvStockingOrderItemGoStock'");
    target.tvStockingOrderItemGoStock = finder.castView(view, R.id.tv_stocking_order_item_go_stock, "field 'tvStockingOrderItemGoStock'");
  }

  /**
   * Only drops the references; the views themselves are untouched, and the holder must be bound
   * again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.tvStockingOrderItemOrderNum = null;
    target.tvStockingOrderItemTime = null;
    target.tvOrderItemStatus = null;
    target.tvOrderItemTypeStocking = null;
    target.lvStockingOrderItemGoods = null;
    target.tvStockingOrderGoodsCount = null;
    target.tvStockingOrderOrderPrice = null;
    target.tvStockingOrderShippingPrice = null;
    target.tvStockingOrderItemCancel = null;
    target.tvStockingOrderItemGoStock = null;
  }
}
