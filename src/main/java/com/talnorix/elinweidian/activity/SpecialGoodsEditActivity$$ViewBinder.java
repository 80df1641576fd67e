/*
 * Wires each view field of SpecialGoodsEditActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up every view by resource id through the ButterKnife Finder,
 * searching the given source object, and casts it into the target's field. unbind nulls the same
 * thirteen fields. bind must run after the activity's content view is set, because each lookup
 * searches views that already exist.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class SpecialGoodsEditActivity$$ViewBinder<T extends SpecialGoodsEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. The string passed with each id names the field,
    // so a failed lookup or cast reports which binding broke.
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any required
    // view fails at bind time rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    // castView throws on a type mismatch, for example if durian_back_image were not an ImageView
    // in the layout.
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // fl_header_layout is the only optional lookup, matching the @Nullable field. When the layout
    // lacks it, the null passes through castView and flHeaderLayout stays null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.imv_special_goods_edit, "field 'imvSpecialGoodsEdit'");
    target.imvSpecialGoodsEdit = finder.castView(view, R.id.imv_special_goods_edit, "field 'imvSpecialGoodsEdit'");
    view = finder.findRequiredView(source, R.id.tv_special_goods_edit_name, "field 'tvSpecialGoodsEditName'");
    target.tvSpecialGoodsEditName = finder.castView(view, R.id.tv_special_goods_edit_name, "field 'tvSpecialGoodsEditName'");
    view = finder.findRequiredView(source, R.id.tv_special_goods_range_edit, "field 'tvSpecialGoodsRangeEdit'");
    target.tvSpecialGoodsRangeEdit = finder.castView(view, R.id.tv_special_goods_range_edit, "field 'tvSpecialGoodsRangeEdit'");
    view = finder.findRequiredView(source, R.id.tv_special_goods_count_edit, "field 'tvSpecialGoodsCountEdit'");
    target.tvSpecialGoodsCountEdit = finder.castView(view, R.id.tv_special_goods_count_edit, "field 'tvSpecialGoodsCountEdit'");
    view = finder.findRequiredView(source, R.id.tv_special_goods_left_edit, "field 'tvSpecialGoodsLeftEdit'");
    target.tvSpecialGoodsLeftEdit = finder.castView(view, R.id.tv_special_goods_left_edit, "field 'tvSpecialGoodsLeftEdit'");
    view = finder.findRequiredView(source, R.id.edt_special_goods_edit_price, "field 'edtSpecialGoodsEditPrice'");
    target.edtSpecialGoodsEditPrice = finder.castView(view, R.id.edt_special_goods_edit_price, "field 'edtSpecialGoodsEditPrice'");
    view = finder.findRequiredView(source, R.id.swb_special_goods_goods_edit, "field 'swbSpecialGoodsGoodsEdit'");
    target.swbSpecialGoodsGoodsEdit = finder.castView(view, R.id.swb_special_goods_goods_edit, "field 'swbSpecialGoodsGoodsEdit'");
    view = finder.findRequiredView(source, R.id.edt_special_goods_limit_num, "field 'edtSpecialGoodsLimitNum'");
    target.edtSpecialGoodsLimitNum = finder.castView(view, R.id.edt_special_goods_limit_num, "field 'edtSpecialGoodsLimitNum'");
    view = finder.findRequiredView(source, R.id.ll_special_goods_limit, "field 'llSpecialGoodsLimit'");
    target.llSpecialGoodsLimit = finder.castView(view, R.id.ll_special_goods_limit, "field 'llSpecialGoodsLimit'");
  }

  /**
   * Nulls every field bound above so the activity no longer holds its views after unbinding. It
   * must cover the same set of fields as bind.
   */
  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.imvSpecialGoodsEdit = null;
    target.tvSpecialGoodsEditName = null;
    target.tvSpecialGoodsRangeEdit = null;
    target.tvSpecialGoodsCountEdit = null;
    target.tvSpecialGoodsLeftEdit = null;
    target.edtSpecialGoodsEditPrice = null;
    target.swbSpecialGoodsGoodsEdit = null;
    target.edtSpecialGoodsLimitNum = null;
    target.llSpecialGoodsLimit = null;
  }
}
