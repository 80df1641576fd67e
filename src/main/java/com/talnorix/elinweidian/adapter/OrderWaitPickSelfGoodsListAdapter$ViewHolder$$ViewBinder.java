/*
 * Looks up the six views of a goods row for OrderWaitPickSelfGoodsListAdapter.ViewHolder, assigns
 * them to its fields and nulls them again in unbind. ButterKnife reaches bind when the holder's
 * constructor calls ButterKnife.bind with the inflated row as source. Each id is required and cast
 * to its field's type, so the layout must supply all six with matching widget classes.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class OrderWaitPickSelfGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderWaitPickSelfGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The image field is a RoundCornerImageView, so castView rejects a plain ImageView under this
    // id with a message naming the field.
    view = finder.findRequiredView(source, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    target.imvOrdersStatusGoodsImg = (RoundCornerImageView) finder.castView(view, R.id.imv_orders_status_goods_img, "field 'imvOrdersStatusGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    target.tvOrderGoodsName = (TextView) finder.castView(view, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    // The old-price view is looked up even though the adapter may hide it; hiding keeps it in the
    // layout, so the required lookup still succeeds.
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
