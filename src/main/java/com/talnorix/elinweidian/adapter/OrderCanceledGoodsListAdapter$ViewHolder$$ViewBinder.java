/*
 * Connects each of the six fields of the canceled-order goods row holder to a view in the row
 * layout. bind looks up each id in the source view and casts the view to the field's type. unbind
 * sets the same six fields to null, so both lists have to track the holder's @Bind fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class OrderCanceledGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderCanceledGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes bind throw an exception that quotes the field
   * text given here. A layout change that drops any of these ids therefore breaks row creation.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    target.imvOrdersStatusGoodsImg = finder.<RoundCornerImageView>castView(view, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    target.tvOrderGoodsName = finder.<TextView>castView(view, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    target.tvOrderOldGoodsPrice = finder.<TextView>castView(view, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    target.tvOrderGoodsPrice = finder.<TextView>castView(view, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    target.tvOrderGoodsItemType = finder.<TextView>castView(view, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = finder.<TextView>castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
  }

  /**
   * Afterwards the holder keeps no view references.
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
