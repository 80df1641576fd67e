/*
 * Fills and clears the six view fields of an OrderSearchGoodsListAdapter.ViewHolder when
 * ButterKnife binds or unbinds it. bind finds each view by id inside the source, checks it against
 * the field's declared type and assigns it. unbind sets those same fields back to null.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class OrderSearchGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderSearchGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in its message. A view
    // of the wrong class fails in castView, so the layout and the holder's field types must agree.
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
   * Nulls all six fields, so the holder keeps no references to the views after unbinding.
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
