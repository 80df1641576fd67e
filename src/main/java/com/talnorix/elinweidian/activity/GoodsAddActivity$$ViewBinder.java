/*
 * Binds each view field of the add-goods activity to its layout view, and later releases those
 * fields. bind is called with the activity and a view source. For each field it looks up the id
 * through the finder and casts the view found into the activity's field. unbind sets the same
 * fields back to null, so the activity stops holding views. Both methods cover the same nineteen
 * fields, so a field added to one must be added to the other.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsAddActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GoodsAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets one find-then-cast pair, in the order shown. The quoted text given with each
   * id only names the field in the error a failed lookup or cast reports. A missing required view
   * throws at that field, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvTitleRight is bound here like the other title views, but initView later replaces it with
    // the view that initRightView returns.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup, which matches the @Nullable field. If the layout lacks
    // this id, the finder gives null instead of throwing, so flHeaderLayout may be null after
    // binding and any code that uses it must check it first.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.rcv_photo_goods, "field 'rcvPhotoGoods'");
    target.rcvPhotoGoods = finder.castView(view, R.id.rcv_photo_goods, "field 'rcvPhotoGoods'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_add_photo, "field 'imvGoodsManageAddPhoto'");
    target.imvGoodsManageAddPhoto = finder.castView(view, R.id.imv_goods_manage_add_photo, "field 'imvGoodsManageAddPhoto'");
    view = finder.findRequiredView(source, R.id.ll_goods_add_price_and_left, "field 'llGoodsAddPriceAndLeft'");
    target.llGoodsAddPriceAndLeft = finder.castView(view, R.id.ll_goods_add_price_and_left, "field 'llGoodsAddPriceAndLeft'");
    view = finder.findRequiredView(source, R.id.lv_goods_add_item_goods_info, "field 'lvGoodsAddItemGoodsInfo'");
    target.lvGoodsAddItemGoodsInfo = finder.castView(view, R.id.lv_goods_add_item_goods_info, "field 'lvGoodsAddItemGoodsInfo'");
    view = finder.findRequiredView(source, R.id.ll_add_goods_type_info, "field 'llAddGoodsTypeInfo'");
    target.llAddGoodsTypeInfo = finder.castView(view, R.id.ll_add_goods_type_info, "field 'llAddGoodsTypeInfo'");
    view = finder.findRequiredView(source, R.id.ll_add_goods_sort, "field 'llAddGoodsSort'");
    target.llAddGoodsSort = finder.castView(view, R.id.ll_add_goods_sort, "field 'llAddGoodsSort'");
    view = finder.findRequiredView(source, R.id.sb_add_goods_on_seal_or_not, "field 'sbAddGoodsOnSealOrNot'");
    target.sbAddGoodsOnSealOrNot = finder.castView(view, R.id.sb_add_goods_on_seal_or_not, "field 'sbAddGoodsOnSealOrNot'");
    view = finder.findRequiredView(source, R.id.edt_add_goods_name, "field 'edtAddGoodsName'");
    target.edtAddGoodsName = finder.castView(view, R.id.edt_add_goods_name, "field 'edtAddGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_add_goods_onseal_or_not, "field 'llAddGoodsOnsealOrNot'");
    target.llAddGoodsOnsealOrNot = finder.castView(view, R.id.ll_add_goods_onseal_or_not, "field 'llAddGoodsOnsealOrNot'");
    view = finder.findRequiredView(source, R.id.sb_add_goods_recommend_or_not, "field 'sbAddGoodsRecommendOrNot'");
    target.sbAddGoodsRecommendOrNot = finder.castView(view, R.id.sb_add_goods_recommend_or_not, "field 'sbAddGoodsRecommendOrNot'");
    view = finder.findRequiredView(source, R.id.ll_add_goods_recommend_or_not, "field 'llAddGoodsRecommendOrNot'");
    target.llAddGoodsRecommendOrNot = finder.castView(view, R.id.ll_add_goods_recommend_or_not, "field 'llAddGoodsRecommendOrNot'");
    view = finder.findRequiredView(source, R.id.edt_goods_add_goods_desc, "field 'edtGoodsAddGoodsDesc'");
    target.edtGoodsAddGoodsDesc = finder.castView(view, R.id.edt_goods_add_goods_desc, "field 'edtGoodsAddGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_goods_add_sort, "field 'tvGoodsAddSort'");
    target.tvGoodsAddSort = finder.castView(view, R.id.tv_goods_add_sort, "field 'tvGoodsAddSort'");
    view = finder.findRequiredView(source, R.id.edt_goods_price, "field 'edtGoodsPrice'");
    target.edtGoodsPrice = finder.castView(view, R.id.edt_goods_price, "field 'edtGoodsPrice'");
    view = finder.findRequiredView(source, R.id.edt_goods_left, "field 'edtGoodsLeft'");
    target.edtGoodsLeft = finder.castView(view, R.id.edt_goods_left, "field 'edtGoodsLeft'");
  }

  /**
   * Clears the same fields that bind fills, so the activity no longer reaches its views once torn
   * down. The activity calls this through ButterKnife.unbind in onDestroy, after which none of
   * these fields may be used.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.rcvPhotoGoods = null;
    target.imvGoodsManageAddPhoto = null;
    target.llGoodsAddPriceAndLeft = null;
    target.lvGoodsAddItemGoodsInfo = null;
    target.llAddGoodsTypeInfo = null;
    target.llAddGoodsSort = null;
    target.sbAddGoodsOnSealOrNot = null;
    target.edtAddGoodsName = null;
    target.llAddGoodsOnsealOrNot = null;
    target.sbAddGoodsRecommendOrNot = null;
    target.llAddGoodsRecommendOrNot = null;
    target.edtGoodsAddGoodsDesc = null;
    target.tvGoodsAddSort = null;
    target.edtGoodsPrice = null;
    target.edtGoodsLeft = null;
  }
}
