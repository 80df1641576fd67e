/*
 * Binds each of the nine view fields of an OrderSendingListAdapter.ViewHolder to the matching
 * child view of an inflated delivery-order row, and clears them again. bind fetches every id from
 * the source through the ButterKnife finder and casts it to the field's declared type. unbind
 * nulls the same fields so the holder no longer points at the row's views. ButterKnife.bind(this,
 * view) in the holder's constructor is what runs bind.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderSendingListAdapter$ViewHolder$$ViewBinder<T extends OrderSendingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and castView converts it to the
   * field's type. The quoted field name only appears in the error raised when the id is absent or
   * the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_manage_sending_order_num, "field 'tvOrderManageSendingOrderNum'");
    target.tvOrderManageSendingOrderNum = finder.castView(view, R.id.tv_order_manage_sending_order_num, "field 'tvOrderManageSendingOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_sending_order_item_time, "field 'tvOrderManageSendingOrderItemTime'");
    target.tvOrderManageSendingOrderItemTime = finder.castView(view, R.id.tv_order_manage_sending_order_item_time, "field 'tvOrderManageSendingOrderItemTime'");
    // Unlike the other eight fields, which are TextViews, this one is cast to a ListView to match
    // the holder's nested goods list.
    view = finder.findRequiredView(source, R.id.lv_sending_order_item_goods, "field 'lvSendingOrderItemGoods'");
    target.lvSendingOrderItemGoods = finder.castView(view, R.id.lv_sending_order_item_goods, "field 'lvSendingOrderItemGoods'");
    view = finder.findRequiredView(source, R.id.tv_sending_order_goods_count, "field 'tvSendingOrderGoodsCount'");
    target.tvSendingOrderGoodsCount = finder.castView(view, R.id.tv_sending_order_goods_count, "field 'tvSendingOrderGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_sending_order_order_price, "field 'tvSendingOrderOrderPrice'");
    target.tvSendingOrderOrderPrice = finder.castView(view, R.id.tv_sending_order_order_price, "field 'tvSendingOrderOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_sending_order_shipping_price, "field 'tvSendingOrderShippingPrice'");
    target.tvSendingOrderShippingPrice = finder.castView(view, R.id.tv_sending_order_shipping_price, "field 'tvSendingOrderShippingPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_item_type, "field 'tvOrderItemType'");
    target.tvOrderItemType = finder.castView(view, R.id.tv_order_item_type, "field 'tvOrderItemType'");
    view = finder.findRequiredView(source, R.id.tv_order_sending_cancel, "field 'tvOrderSendingCancel'");
    target.tvOrderSendingCancel = finder.castView(view, R.id.tv_order_sending_cancel, "field 'tvOrderSendingCancel'");
    view = finder.findRequiredView(source, R.id.tv_order_sending_received, "field 'tvOrderSendingReceived'");
    target.tvOrderSendingReceived = finder.castView(view, R.id.tv_order_sending_received, "field 'tvOrderSendingReceived'");
  }

  /**
   * Clears exactly the nine fields that bind sets; reading any of them after this gives null.
   */
  @Override public void unbind(T target) {
    target.tvOrderManageSendingOrderNum = null;
    target.tvOrderManageSendingOrderItemTime = null;
    target.lvSendingOrderItemGoods = null;
    target.tvSendingOrderGoodsCount = null;
    target.tvSendingOrderOrderPrice = null;
    target.tvSendingOrderShippingPrice = null;
    target.tvOrderItemType = null;
    target.tvOrderSendingCancel = null;
    target.tvOrderSendingReceived = null;
  }
}
