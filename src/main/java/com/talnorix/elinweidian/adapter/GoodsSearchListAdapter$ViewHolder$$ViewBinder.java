/*
 * Binds the eleven views of one goods search list row into a GoodsSearchListAdapter.ViewHolder,
 * and clears them again. bind looks up each view by its resource id in the source through the
 * Finder, requires it to be present, and casts it to the type of the matching holder field. unbind
 * sets the same eleven fields back to null. Its field set must match the holder's @Bind fields one
 * for one.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

/**
 * ButterKnife's ViewBinder for the holder; T may be the holder itself or a subclass, so the same
 * field names must exist on it.
 */
public class GoodsSearchListAdapter$ViewHolder$$ViewBinder<T extends GoodsSearchListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch reference serves every lookup. Each pair of lines first finds the view, failing
    // with the quoted field description if the id is absent from the row layout, then casts it to
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.imv_goods_search_item_img, "field 'imvGoodsSearchItemImg'");
    target.imvGoodsSearchItemImg = finder.castView(view, R.id.imv_goods_search_item_img, "field 'imvGoodsSearchItemImg'");
    view = finder.findRequiredView(source, R.id.imv_goods_search_status, "field 'imvGoodsSearchStatus'");
    target.imvGoodsSearchStatus = finder.castView(view, R.id.imv_goods_search_status, "field 'imvGoodsSearchStatus'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_item_name, "field 'tvGoodsSearchItemName'");
    target.tvGoodsSearchItemName = finder.castView(view, R.id.tv_goods_search_item_name, "field 'tvGoodsSearchItemName'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_item_price, "field 'tvGoodsSearchItemPrice'");
    target.tvGoodsSearchItemPrice = finder.castView(view, R.id.tv_goods_search_item_price, "field 'tvGoodsSearchItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_item_left, "field 'tvGoodsSearchItemLeft'");
    target.tvGoodsSearchItemLeft = finder.castView(view, R.id.tv_goods_search_item_left, "field 'tvGoodsSearchItemLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_item_seal_count, "field 'tvGoodsSearchItemSealCount'");
    target.tvGoodsSearchItemSealCount = finder.castView(view, R.id.tv_goods_search_item_seal_count, "field 'tvGoodsSearchItemSealCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_item_add_time, "field 'tvGoodsSearchItemAddTime'");
    target.tvGoodsSearchItemAddTime = finder.castView(view, R.id.tv_goods_search_item_add_time, "field 'tvGoodsSearchItemAddTime'");
    // The three badge views bound here (rec, special, group) are the ones getView shows or hides
    // per item, so all three must exist in the row layout.
    view = finder.findRequiredView(source, R.id.imv_goods_search_item_rec, "field 'imvGoodsSearchItemRec'");
    target.imvGoodsSearchItemRec = finder.castView(view, R.id.imv_goods_search_item_rec, "field 'imvGoodsSearchItemRec'");
    view = finder.findRequiredView(source, R.id.imv_goods_search_item_special, "field 'imvGoodsSearchItemSpecial'");
    target.imvGoodsSearchItemSpecial = finder.castView(view, R.id.imv_goods_search_item_special, "field 'imvGoodsSearchItemSpecial'");
    view = finder.findRequiredView(source, R.id.imv_goods_search_item_group, "field 'imvGoodsSearchItemGroup'");
    target.imvGoodsSearchItemGroup = finder.castView(view, R.id.imv_goods_search_item_group, "field 'imvGoodsSearchItemGroup'");
    view = finder.findRequiredView(source, R.id.imv_goods_search_item_more, "field 'imvGoodsSearchItemMore'");
    target.imvGoodsSearchItemMore = finder.castView(view, R.id.imv_goods_search_item_more, "field 'imvGoodsSearchItemMore'");
  }

  /**
   * Drops every view reference the holder got from bind, so the holder no longer points at the
   * row's views; nothing else on the target is touched.
   */
  @Override
  public void unbind(T target) {
    target.imvGoodsSearchItemImg = null;
    target.imvGoodsSearchStatus = null;
    target.tvGoodsSearchItemName = null;
    target.tvGoodsSearchItemPrice = null;
    target.tvGoodsSearchItemLeft = null;
    target.tvGoodsSearchItemSealCount = null;
    target.tvGoodsSearchItemAddTime = null;
    target.imvGoodsSearchItemRec = null;
    target.imvGoodsSearchItemSpecial = null;
    target.imvGoodsSearchItemGroup = null;
    target.imvGoodsSearchItemMore = null;
  }
}
