/*
 * Connects GroupSaleInfoActivity's view fields to its layout and releases them again: bind looks
 * up each view by resource id under the given source, casts it to the declared field type and
 * stores it on the target, and unbind sets those same 25 fields back to null. Every field except
 * flHeaderLayout must be present in the layout. Bind has to run once the content view exists,
 * because the lookups search the current view tree.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type bound lets bind and unbind write the package-private fields of GroupSaleInfoActivity,
 * or of any subclass passed as target, with each assignment checked against the declared field
 * type.
 */
public class GroupSaleInfoActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GroupSaleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every binding is the same two steps: find the view under source (the activity, in the shown
   * caller) by id, then cast it to the field's type. The quoted string names the field, so a
   * lookup or cast error says which binding broke. Fields are filled in the order the activity
   * declares them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops bind
    // before any later field is set.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup. findOptionalView returns null when the layout lacks the
    // id, and castView passes that null through. flHeaderLayout then stays null, which matches its
    // @Nullable annotation in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // The field type is RoundCornerImageView, so the view under this id must be that class or a
    // subclass; otherwise the cast step reports a mismatch using this description.
    view = finder.findRequiredView(source, R.id.imv_group_sale_goods_info, "field 'imvGroupSaleGoodsInfo'");
    target.imvGroupSaleGoodsInfo = finder.castView(view, R.id.imv_group_sale_goods_info, "field 'imvGroupSaleGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_item_name, "field 'tvGroupSaleInfoItemName'");
    target.tvGroupSaleInfoItemName = finder.castView(view, R.id.tv_group_sale_info_item_name, "field 'tvGroupSaleInfoItemName'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_price_range, "field 'tvGroupSaleInfoPriceRange'");
    target.tvGroupSaleInfoPriceRange = finder.castView(view, R.id.tv_group_sale_info_price_range, "field 'tvGroupSaleInfoPriceRange'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_item_count, "field 'tvGroupSaleInfoItemCount'");
    target.tvGroupSaleInfoItemCount = finder.castView(view, R.id.tv_group_sale_info_item_count, "field 'tvGroupSaleInfoItemCount'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_item_left, "field 'tvGroupSaleInfoItemLeft'");
    target.tvGroupSaleInfoItemLeft = finder.castView(view, R.id.tv_group_sale_info_item_left, "field 'tvGroupSaleInfoItemLeft'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_price, "field 'tvGroupSaleInfoPrice'");
    target.tvGroupSaleInfoPrice = finder.castView(view, R.id.tv_group_sale_info_price, "field 'tvGroupSaleInfoPrice'");
    // Despite the edt prefix, the target field is declared as a TextView. Any TextView under this
    // id passes the cast, and an EditText also qualifies.
    view = finder.findRequiredView(source, R.id.edt_group_sale_info_people_num, "field 'edtGroupSaleInfoPeopleNum'");
    target.edtGroupSaleInfoPeopleNum = finder.castView(view, R.id.edt_group_sale_info_people_num, "field 'edtGroupSaleInfoPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_start_time, "field 'tvGroupSaleInfoStartTime'");
    target.tvGroupSaleInfoStartTime = finder.castView(view, R.id.tv_group_sale_info_start_time, "field 'tvGroupSaleInfoStartTime'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_start_time, "field 'llGroupSaleStartTime'");
    target.llGroupSaleStartTime = finder.castView(view, R.id.ll_group_sale_start_time, "field 'llGroupSaleStartTime'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_end_time, "field 'tvGroupSaleInfoEndTime'");
    target.tvGroupSaleInfoEndTime = finder.castView(view, R.id.tv_group_sale_info_end_time, "field 'tvGroupSaleInfoEndTime'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_end_time, "field 'llGroupSaleEndTime'");
    target.llGroupSaleEndTime = finder.castView(view, R.id.ll_group_sale_end_time, "field 'llGroupSaleEndTime'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_info_contract, "field 'tvGroupSaleInfoContract'");
    target.tvGroupSaleInfoContract = finder.castView(view, R.id.tv_group_sale_info_contract, "field 'tvGroupSaleInfoContract'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_contract, "field 'llGroupSaleContract'");
    target.llGroupSaleContract = finder.castView(view, R.id.ll_group_sale_contract, "field 'llGroupSaleContract'");
    // Both switch fields are typed as the library SwitchButton. A view of another switch class
    // under these ids would fail the cast.
    view = finder.findRequiredView(source, R.id.swbtn_group_sale_info_num_limit, "field 'swbtnGroupSaleInfoNumLimit'");
    target.swbtnGroupSaleInfoNumLimit = finder.castView(view, R.id.swbtn_group_sale_info_num_limit, "field 'swbtnGroupSaleInfoNumLimit'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_num_limit, "field 'llGroupSaleNumLimit'");
    target.llGroupSaleNumLimit = finder.castView(view, R.id.ll_group_sale_num_limit, "field 'llGroupSaleNumLimit'");
    view = finder.findRequiredView(source, R.id.edt_group_sale_num_input, "field 'edtGroupSaleNumInput'");
    target.edtGroupSaleNumInput = finder.castView(view, R.id.edt_group_sale_num_input, "field 'edtGroupSaleNumInput'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_info_input_num_limit, "field 'llGroupSaleInfoInputNumLimit'");
    target.llGroupSaleInfoInputNumLimit = finder.castView(view, R.id.ll_group_sale_info_input_num_limit, "field 'llGroupSaleInfoInputNumLimit'");
    view = finder.findRequiredView(source, R.id.swbtn_group_ship_fee, "field 'swbtnGroupShipFee'");
    target.swbtnGroupShipFee = finder.castView(view, R.id.swbtn_group_ship_fee, "field 'swbtnGroupShipFee'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_ship_fee, "field 'llGroupSaleShipFee'");
    target.llGroupSaleShipFee = finder.castView(view, R.id.ll_group_sale_ship_fee, "field 'llGroupSaleShipFee'");
    view = finder.findRequiredView(source, R.id.edt_group_info_ship_fee_input, "field 'edtGroupInfoShipFeeInput'");
    target.edtGroupInfoShipFeeInput = finder.castView(view, R.id.edt_group_info_ship_fee_input, "field 'edtGroupInfoShipFeeInput'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_info_input_ship_fee, "field 'llGroupSaleInfoInputShipFee'");
    target.llGroupSaleInfoInputShipFee = finder.castView(view, R.id.ll_group_sale_info_input_ship_fee, "field 'llGroupSaleInfoInputShipFee'");
  }

  /**
   * Clears exactly the 25 fields that bind assigned, in the same order, so the target stops
   * referencing the old view tree. Code that reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.imvGroupSaleGoodsInfo = null;
    target.tvGroupSaleInfoItemName = null;
    target.tvGroupSaleInfoPriceRange = null;
    target.tvGroupSaleInfoItemCount = null;
    target.tvGroupSaleInfoItemLeft = null;
    target.tvGroupSaleInfoPrice = null;
    target.edtGroupSaleInfoPeopleNum = null;
    target.tvGroupSaleInfoStartTime = null;
    target.llGroupSaleStartTime = null;
    target.tvGroupSaleInfoEndTime = null;
    target.llGroupSaleEndTime = null;
    target.tvGroupSaleInfoContract = null;
    target.llGroupSaleContract = null;
    target.swbtnGroupSaleInfoNumLimit = null;
    target.llGroupSaleNumLimit = null;
    target.edtGroupSaleNumInput = null;
    target.llGroupSaleInfoInputNumLimit = null;
    target.swbtnGroupShipFee = null;
    target.llGroupSaleShipFee = null;
    target.edtGroupInfoShipFeeInput = null;
    target.llGroupSaleInfoInputShipFee = null;
  }
}
