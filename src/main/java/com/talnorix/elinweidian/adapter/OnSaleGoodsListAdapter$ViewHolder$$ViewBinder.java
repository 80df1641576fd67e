/*
 * Connects each field of an on-sale goods row holder to a view inside the row layout. bind runs
 * when the holder calls ButterKnife.bind. It finds eight views by resource id in the source view
 * and casts each one to its field's type. unbind clears the same eight fields, so both methods
 * have to stay in step with the holder's @Bind annotations.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class OnSaleGoodsListAdapter$ViewHolder$$ViewBinder<T extends OnSaleGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout that lacks one of these ids fails the bind
   * with an exception quoting the field text, rather than leaving the field null. The cast then
   * checks the view against the field's declared type, such as RoundCornerImageView for the main
   * image.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_on_sale_goods, "field 'imvOnSaleGoods'");
    target.imvOnSaleGoods = finder.<RoundCornerImageView>castView(view, R.id.imv_on_sale_goods, "field 'imvOnSaleGoods'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_name, "field 'tvOnSaleItemName'");
    target.tvOnSaleItemName = finder.<TextView>castView(view, R.id.tv_on_sale_item_name, "field 'tvOnSaleItemName'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_price_range, "field 'tvOnSalePriceRange'");
    target.tvOnSalePriceRange = finder.<TextView>castView(view, R.id.tv_on_sale_price_range, "field 'tvOnSalePriceRange'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_count, "field 'tvOnSaleItemCount'");
    target.tvOnSaleItemCount = finder.<TextView>castView(view, R.id.tv_on_sale_item_count, "field 'tvOnSaleItemCount'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_left, "field 'tvOnSaleItemLeft'");
    target.tvOnSaleItemLeft = finder.<TextView>castView(view, R.id.tv_on_sale_item_left, "field 'tvOnSaleItemLeft'");
    view = finder.findRequiredView(source, R.id.imv_on_sale_goods_group, "field 'imvOnSaleGoodsGroup'");
    target.imvOnSaleGoodsGroup = finder.<ImageView>castView(view, R.id.imv_on_sale_goods_group, "field 'imvOnSaleGoodsGroup'");
    view = finder.findRequiredView(source, R.id.imv_on_sale_goods_rec, "field 'imvOnSaleGoodsRec'");
    target.imvOnSaleGoodsRec = finder.<ImageView>castView(view, R.id.imv_on_sale_goods_rec, "field 'imvOnSaleGoodsRec'");
    view = finder.findRequiredView(source, R.id.imv_on_sale_goods_special, "field 'imvOnSaleGoodsSpecial'");
    target.imvOnSaleGoodsSpecial = finder.<ImageView>castView(view, R.id.imv_on_sale_goods_special, "field 'imvOnSaleGoodsSpecial'");
  }

  /**
   * Dropping these references lets the holder be kept without keeping the row's views. After this,
   * any read of the fields gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imvOnSaleGoods = null;
    target.tvOnSaleItemName = null;
    target.tvOnSalePriceRange = null;
    target.tvOnSaleItemCount = null;
    target.tvOnSaleItemLeft = null;
    target.imvOnSaleGoodsGroup = null;
    target.imvOnSaleGoodsRec = null;
    target.imvOnSaleGoodsSpecial = null;
  }
}
