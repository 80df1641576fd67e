/*
 * Copies nine views from a canceled-order row layout into the matching fields of an
 * OrdersCanceledListAdapter.ViewHolder, and clears them again. bind looks each view up by its
 * resource id through the ButterKnife Finder, casts it to the field's type and stores it on the
 * target. unbind sets the same nine fields back to null. ButterKnife.bind in the ViewHolder
 * constructor reaches this class, so bind runs once per inflated row, before the adapter writes
 * any text.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The bound on T lets the same binder serve ViewHolder or any subclass of it, since the fields are
 * package-private and written directly.
 */
public class OrdersCanceledListAdapter$ViewHolder$$ViewBinder<T extends OrdersCanceledListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with an error naming the field from the description string, instead of leaving a null field
   * for getView to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_manage_canceled_order_num, "field 'tvOrderManageCanceledOrderNum'");
    target.tvOrderManageCanceledOrderNum = finder.castView(view, R.id.tv_order_manage_canceled_order_num, "field 'tvOrderManageCanceledOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_canceled_order_item_time, "field 'tvOrderManageCanceledOrderItemTime'");
    target.tvOrderManageCanceledOrderItemTime = finder.castView(view, R.id.tv_order_manage_canceled_order_item_time, "field 'tvOrderManageCanceledOrderItemTime'");
    view = finder.findRequiredView(source, R.id.lv_canceled_order_item_goods, "field 'lvCanceledOrderItemGoods'");
    target.lvCanceledOrderItemGoods = finder.castView(view, R.id.lv_canceled_order_item_goods, "field 'lvCanceledOrderItemGoods'");
    view = finder.findRequiredView(source, R.id.tv_canceled_order_goods_count, "field 'tvCanceledOrderGoodsCount'");
    target.tvCanceledOrderGoodsCount = finder.castView(view, R.id.tv_canceled_order_goods_count, "field 'tvCanceledOrderGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_canceled_order_order_price, "field 'tvCanceledOrderOrderPrice'");
    target.tvCanceledOrderOrderPrice = finder.castView(view, R.id.tv_canceled_order_order_price, "field 'tvCanceledOrderOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_canceled_order_shipping_price, "field 'tvCanceledOrderShippingPrice'");
    target.tvCanceledOrderShippingPrice = finder.castView(view, R.id.tv_canceled_order_shipping_price, "field 'tvCanceledOrderShippingPrice'");
    view = finder.findRequiredView(source, R.id.ll_canceled_order_canceled_contact, "field 'llCanceledOrderCanceledContact'");
    target.llCanceledOrderCanceledContact = finder.castView(view, R.id.ll_canceled_order_canceled_contact, "field 'llCanceledOrderCanceledContact'");
    view = finder.findRequiredView(source, R.id.ll_canceled_order_delete, "field 'llCanceledOrderDelete'");
    target.llCanceledOrderDelete = finder.castView(view, R.id.ll_canceled_order_delete, "field 'llCanceledOrderDelete'");
    view = finder.findRequiredView(source, R.id.tv_order_item_type_canceled, "field 'tvOrderItemTypeCanceled'");
    target.tvOrderItemTypeCanceled = finder.castView(view, R.id.tv_order_item_type_canceled, "field 'tvOrderItemTypeCanceled'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row layout reachable; after this
   * every field is null and the holder must not be used to set data.
   */
  @Override public void unbind(T target) {
    target.tvOrderManageCanceledOrderNum = null;
    target.tvOrderManageCanceledOrderItemTime = null;
    target.lvCanceledOrderItemGoods = null;
    target.tvCanceledOrderGoodsCount = null;
    target.tvCanceledOrderOrderPrice = null;
    target.tvCanceledOrderShippingPrice = null;
    target.llCanceledOrderCanceledContact = null;
    target.llCanceledOrderDelete = null;
    target.tvOrderItemTypeCanceled = null;
  }
}
