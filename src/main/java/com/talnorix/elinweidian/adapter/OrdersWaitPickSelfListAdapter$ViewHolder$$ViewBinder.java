/*
 * Connects the row views of OrdersWaitPickSelfListAdapter.ViewHolder to its fields. bind looks up
 * each required child of the row by its resource id, casts it to the field's declared type and
 * stores it in the holder. unbind clears the same eleven fields. The holder's constructor calls
 * ButterKnife.bind, which runs bind, so every field is set before getView reads it.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * Generic over the holder type so the same binding code serves ViewHolder and any subclass; target
 * is the holder and source is the row view handed to ButterKnife.bind.
 */
public class OrdersWaitPickSelfListAdapter$ViewHolder$$ViewBinder<T extends OrdersWaitPickSelfListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the row lacks the id, and the quoted
    // field name is what that failure message reports; castView then converts the view to the
    // field's type, inferred from the assignment.
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_order_num, "field 'tvStockingOrderItemOrderNum'");
    target.tvStockingOrderItemOrderNum = finder.castView(view, R.id.tv_stocking_order_item_order_num, "field 'tvStockingOrderItemOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_stocking_order_item_time, "field 'tvStockingOrderItemTime'");
    target.tvStockingOrderItemTime = finder.castView(view, R.id.tv_stocking_order_item_time, "field 'tvStockingOrderItemTime'");
    view = finder.findRequiredView(source, R.id.tv_order_item_status, "field 'tvOrderItemStatus'");
    target.tvOrderItemStatus = finder.castView(view, R.id.tv_order_item_status, "field 'tvOrderItemStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_item_type_stocking, "field 'tvOrderItemTypeStocking'");
    target.tvOrderItemTypeStocking = finder.castView(view, R.id.tv_order_item_type_stocking, "field 'tvOrderItemTypeStocking'");
    // The goods list field is a ListView, so castView targets that type here; a layout that used
    // another view class under this id would fail at this cast rather than later in getView.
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
    view = finder.findRequiredView(source, R.id.ll_order_item_option_bottom, "field 'llOrderItemOptionBottom'");
    target.llOrderItemOptionBottom = finder.castView(view, R.id.ll_order_item_option_bottom, "field 'llOrderItemOptionBottom'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views; a field
   * added to bind needs a matching line here.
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
    target.llOrderItemOptionBottom = null;
  }
}
