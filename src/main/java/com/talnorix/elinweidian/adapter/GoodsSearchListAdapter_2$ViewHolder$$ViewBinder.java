/*
 * Binds each view of one goods list row to the matching field of
 * GoodsSearchListAdapter_2.ViewHolder, and clears those fields again. bind looks up every view by
 * its resource id in the given source and casts it to the field's declared type. unbind sets the
 * same ten fields back to null. The holder's views can be read only after bind has run, and unbind
 * releases them.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class GoodsSearchListAdapter_2$ViewHolder$$ViewBinder<T extends GoodsSearchListAdapter_2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps, reusing the local view variable: findRequiredView
   * fetches the view by id, then castView converts it to the field type. The quoted field name is
   * the text ButterKnife puts in its error when the layout lacks the id or the view's type does
   * not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_goods_sort_img, "field 'imvGoodsSortImg'");
    target.imvGoodsSortImg = finder.castView(view, R.id.imv_goods_sort_img, "field 'imvGoodsSortImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_name, "field 'tvGoodsManageName'");
    target.tvGoodsManageName = finder.castView(view, R.id.tv_goods_manage_name, "field 'tvGoodsManageName'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_price, "field 'tvGoodsManagePrice'");
    target.tvGoodsManagePrice = finder.castView(view, R.id.tv_goods_manage_price, "field 'tvGoodsManagePrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_left, "field 'tvGoodsManageLeft'");
    target.tvGoodsManageLeft = finder.castView(view, R.id.tv_goods_manage_left, "field 'tvGoodsManageLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_seal_count, "field 'tvGoodsManageSealCount'");
    target.tvGoodsManageSealCount = finder.castView(view, R.id.tv_goods_manage_seal_count, "field 'tvGoodsManageSealCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_add_time, "field 'tvGoodsManageAddTime'");
    target.tvGoodsManageAddTime = finder.castView(view, R.id.tv_goods_manage_add_time, "field 'tvGoodsManageAddTime'");
    view = finder.findRequiredView(source, R.id.imv_goods_item_rec, "field 'imvGoodsItemRec'");
    target.imvGoodsItemRec = finder.castView(view, R.id.imv_goods_item_rec, "field 'imvGoodsItemRec'");
    view = finder.findRequiredView(source, R.id.imv_goods_item_special, "field 'imvGoodsItemSpecial'");
    target.imvGoodsItemSpecial = finder.castView(view, R.id.imv_goods_item_special, "field 'imvGoodsItemSpecial'");
    view = finder.findRequiredView(source, R.id.imv_goods_item_group, "field 'imvGoodsItemGroup'");
    target.imvGoodsItemGroup = finder.castView(view, R.id.imv_goods_item_group, "field 'imvGoodsItemGroup'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_item_more, "field 'imvGoodsManageItemMore'");
    target.imvGoodsManageItemMore = finder.castView(view, R.id.imv_goods_manage_item_more, "field 'imvGoodsManageItemMore'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder no longer refers to the row's views;
   * any read of a field after this call sees null.
   */
  @Override public void unbind(T target) {
    target.imvGoodsSortImg = null;
    target.tvGoodsManageName = null;
    target.tvGoodsManagePrice = null;
    target.tvGoodsManageLeft = null;
    target.tvGoodsManageSealCount = null;
    target.tvGoodsManageAddTime = null;
    target.imvGoodsItemRec = null;
    target.imvGoodsItemSpecial = null;
    target.imvGoodsItemGroup = null;
    target.imvGoodsManageItemMore = null;
  }
}
