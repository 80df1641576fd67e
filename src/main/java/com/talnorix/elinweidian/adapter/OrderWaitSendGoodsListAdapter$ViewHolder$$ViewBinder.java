/*
 * Looks up the six views of a goods row for OrderWaitSendGoodsListAdapter.ViewHolder, stores them
 * in its fields and nulls them again in unbind. ButterKnife reaches bind when the holder's
 * constructor calls ButterKnife.bind with the inflated row as source. Every id is required and
 * cast to its field's type, so the layout must hold all six with matching widget classes.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class OrderWaitSendGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderWaitSendGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView requires a RoundCornerImageView under this id and reports the id and field name if
    // the layout has another view type.
    view = finder.findRequiredView(source, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    target.imvOrdersStatusGoodsImg = (RoundCornerImageView) finder.castView(view, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    target.tvOrderGoodsName = (TextView) finder.castView(view, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    // The old-price view must exist in the layout even when the adapter hides it, since this
    // lookup is required.
    view = finder.findRequiredView(source, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    target.tvOrderOldGoodsPrice = (TextView) finder.castView(view, R.id.tv_order_old_goods_price, "field 'tvOrderOldGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    target.tvOrderGoodsPrice = (TextView) finder.castView(view, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    target.tvOrderGoodsItemType = (TextView) finder.castView(view, R.id.tv_order_goods_item_type, "field 'tvOrderGoodsItemType'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = (TextView) finder.castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
  }

  @Override
  public void unbind(T target) {
    target.imvOrdersStatusGoodsImg = null;
    target.tvOrderGoodsName = null;
    target.tvOrderOldGoodsPrice = null;
    target.tvOrderGoodsPrice = null;
    target.tvOrderGoodsItemType = null;
    target.tvOrderGoodsCount = null;
  }
}
