/*
 * Finds each required child view of a wait-to-ship order row by resource id, casts it to the
 * field's type and stores it in the matching OrdersWaitSendListAdapter.ViewHolder field; unbind
 * clears those same fields. The holder's constructor calls ButterKnife.bind(this, view), which
 * reaches bind here with the inflated row as the source.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrdersWaitSendListAdapter$ViewHolder$$ViewBinder<T extends OrdersWaitSendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout missing any of the nine ids fails here,
   * with the quoted field name in the error, instead of leaving a null field. castView then
   * converts the found View to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is stored in the target before the
    // next find.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_manage_item_order_num, "field 'tvOrderManageItemOrderNum'");
    target.tvOrderManageItemOrderNum = finder.castView(view, R.id.tv_order_manage_item_order_num, "field 'tvOrderManageItemOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_item_time, "field 'tvOrderManageItemTime'");
    target.tvOrderManageItemTime = finder.castView(view, R.id.tv_order_manage_item_time, "field 'tvOrderManageItemTime'");
    // The only ListView among the fields; it holds the nested goods list of the order.
    view = finder.findRequiredView(source, R.id.lv_order_item_goods, "field 'lvOrderItemGoods'");
    target.lvOrderItemGoods = finder.castView(view, R.id.lv_order_item_goods, "field 'lvOrderItemGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_goods_count, "field 'tvOrderManageGoodsCount'");
    target.tvOrderManageGoodsCount = finder.castView(view, R.id.tv_order_manage_goods_count, "field 'tvOrderManageGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_order_price, "field 'tvOrderManageOrderPrice'");
    target.tvOrderManageOrderPrice = finder.castView(view, R.id.tv_order_manage_order_price, "field 'tvOrderManageOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_manage_shipping_price, "field 'tvOrderManageShippingPrice'");
    target.tvOrderManageShippingPrice = finder.castView(view, R.id.tv_order_manage_shipping_price, "field 'tvOrderManageShippingPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_item_type_waitsend, "field 'tvOrderItemTypeWaitsend'");
    target.tvOrderItemTypeWaitsend = finder.castView(view, R.id.tv_order_item_type_waitsend, "field 'tvOrderItemTypeWaitsend'");
    view = finder.findRequiredView(source, R.id.tv_order_wait_send_cancel, "field 'tvOrderWaitSendCancel'");
    target.tvOrderWaitSendCancel = finder.castView(view, R.id.tv_order_wait_send_cancel, "field 'tvOrderWaitSendCancel'");
    view = finder.findRequiredView(source, R.id.tv_order_wait_send_go_send, "field 'tvOrderWaitSendGoSend'");
    target.tvOrderWaitSendGoSend = finder.castView(view, R.id.tv_order_wait_send_go_send, "field 'tvOrderWaitSendGoSend'");
  }

  /**
   * Nulls the same nine fields that bind sets, so the holder no longer keeps its row's views; the
   * holder must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.tvOrderManageItemOrderNum = null;
    target.tvOrderManageItemTime = null;
    target.lvOrderItemGoods = null;
    target.tvOrderManageGoodsCount = null;
    target.tvOrderManageOrderPrice = null;
    target.tvOrderManageShippingPrice = null;
    target.tvOrderItemTypeWaitsend = null;
    target.tvOrderWaitSendCancel = null;
    target.tvOrderWaitSendGoSend = null;
  }
}
