/*
 * Connects an AddSpecialGoodsActivity instance to the views of its layout and later releases them.
 * bind looks up each view by resource id through the supplied ButterKnife finder, casts it to the
 * field's declared type and stores it on the target; unbind clears the same fields. bind must run
 * after the content view exists and before any bound field is read, and unbind pairs with it to
 * drop the view references.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since it only
 * touches fields declared on AddSpecialGoodsActivity.
 */
public class AddSpecialGoodsActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.AddSpecialGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity whose content view has been set;
   * one local view variable is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups carry a field description, so a missing id fails at bind time with a
    // message naming the field instead of leaving a null to surface later.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is the only optional binding, matching its @Nullable field, so no
    // description is passed and a layout without this id is accepted by the lookup.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.imv_on_sale_goods_edit, "field 'imvOnSaleGoodsEdit'");
    target.imvOnSaleGoodsEdit = finder.castView(view, R.id.imv_on_sale_goods_edit, "field 'imvOnSaleGoodsEdit'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_name_edit, "field 'tvOnSaleItemNameEdit'");
    target.tvOnSaleItemNameEdit = finder.castView(view, R.id.tv_on_sale_item_name_edit, "field 'tvOnSaleItemNameEdit'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_price_range_edit, "field 'tvOnSalePriceRangeEdit'");
    target.tvOnSalePriceRangeEdit = finder.castView(view, R.id.tv_on_sale_price_range_edit, "field 'tvOnSalePriceRangeEdit'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_count_edit, "field 'tvOnSaleItemCountEdit'");
    target.tvOnSaleItemCountEdit = finder.castView(view, R.id.tv_on_sale_item_count_edit, "field 'tvOnSaleItemCountEdit'");
    view = finder.findRequiredView(source, R.id.tv_on_sale_item_left_edit, "field 'tvOnSaleItemLeftEdit'");
    target.tvOnSaleItemLeftEdit = finder.castView(view, R.id.tv_on_sale_item_left_edit, "field 'tvOnSaleItemLeftEdit'");
    view = finder.findRequiredView(source, R.id.edt_on_sale_goods_edit_price, "field 'edtOnSaleGoodsEditPrice'");
    target.edtOnSaleGoodsEditPrice = finder.castView(view, R.id.edt_on_sale_goods_edit_price, "field 'edtOnSaleGoodsEditPrice'");
    view = finder.findRequiredView(source, R.id.swb_on_sale_goods_edit, "field 'swbOnSaleGoodsEdit'");
    target.swbOnSaleGoodsEdit = finder.castView(view, R.id.swb_on_sale_goods_edit, "field 'swbOnSaleGoodsEdit'");
    view = finder.findRequiredView(source, R.id.edt_add_spg_limit_num, "field 'edtAddSpgLimitNum'");
    target.edtAddSpgLimitNum = finder.castView(view, R.id.edt_add_spg_limit_num, "field 'edtAddSpgLimitNum'");
    view = finder.findRequiredView(source, R.id.ll_on_sale_limit, "field 'llOnSaleLimit'");
    target.llOnSaleLimit = finder.castView(view, R.id.ll_on_sale_limit, "field 'llOnSaleLimit'");
  }

  /**
   * Sets back to null the same fourteen fields that bind fills, so the activity stops holding its
   * views after teardown; reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.imvTitleShare = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.imvOnSaleGoodsEdit = null;
    target.tvOnSaleItemNameEdit = null;
    target.tvOnSalePriceRangeEdit = null;
    target.tvOnSaleItemCountEdit = null;
    target.tvOnSaleItemLeftEdit = null;
    target.edtOnSaleGoodsEditPrice = null;
    target.swbOnSaleGoodsEdit = null;
    target.edtAddSpgLimitNum = null;
    target.llOnSaleLimit = null;
  }
}
