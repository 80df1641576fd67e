/*
 * Copies views from a layout into the view fields of the group-sale activity and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on target. unbind sets those same fields back to null. The two methods must stay
 * paired: any field added to bind needs a matching null in unbind, or the target keeps a reference
 * to a view after it is released.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Typed on T so that one binder also serves subclasses of the activity. When the activity calls
 * ButterKnife.bind(this), the library finds this class by its name and passes the activity in as
 * target.
 */
public class AddGroupSaleGoodsActivity$$ViewBinder<T extends AddGroupSaleGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view and, if the id is not in source,
   * fails with an error naming the quoted field text. castView then converts the view to the
   * declared type, and it fails if the layout uses a different widget class for that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder that is reused for every lookup. Each find call overwrites it just before the
    // following cast reads it.
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is the one lookup allowed to miss, to match the @Nullable field in the
    // activity. A null description is passed because no error text is needed when the view is not
    // required.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    // With no header view in the layout, flHeaderLayout ends up null, so any code that uses it
    // must check for null first.
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.imv_group_sale_goods, "field 'imvGroupSaleGoods'");
    target.imvGroupSaleGoods = finder.castView(view, R.id.imv_group_sale_goods, "field 'imvGroupSaleGoods'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_item_name, "field 'tvGroupSaleItemName'");
    target.tvGroupSaleItemName = finder.castView(view, R.id.tv_group_sale_item_name, "field 'tvGroupSaleItemName'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_price_range, "field 'tvGroupSalePriceRange'");
    target.tvGroupSalePriceRange = finder.castView(view, R.id.tv_group_sale_price_range, "field 'tvGroupSalePriceRange'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_item_count, "field 'tvGroupSaleItemCount'");
    target.tvGroupSaleItemCount = finder.castView(view, R.id.tv_group_sale_item_count, "field 'tvGroupSaleItemCount'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_item_left, "field 'tvGroupSaleItemLeft'");
    target.tvGroupSaleItemLeft = finder.castView(view, R.id.tv_group_sale_item_left, "field 'tvGroupSaleItemLeft'");
    // The EditText lookups bind the fields that the activity later reads when it checks and sends
    // the form.
    view = finder.findRequiredView(source, R.id.edt_group_sale_price, "field 'edtGroupSalePrice'");
    target.edtGroupSalePrice = finder.castView(view, R.id.edt_group_sale_price, "field 'edtGroupSalePrice'");
    view = finder.findRequiredView(source, R.id.edt_group_sale_people_num, "field 'edtGroupSalePeopleNum'");
    target.edtGroupSalePeopleNum = finder.castView(view, R.id.edt_group_sale_people_num, "field 'edtGroupSalePeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_start_time, "field 'tvGroupSaleStartTime'");
    target.tvGroupSaleStartTime = finder.castView(view, R.id.tv_group_sale_start_time, "field 'tvGroupSaleStartTime'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_start_time, "field 'llGroupSaleStartTime'");
    target.llGroupSaleStartTime = finder.castView(view, R.id.ll_group_sale_start_time, "field 'llGroupSaleStartTime'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_end_time, "field 'tvGroupSaleEndTime'");
    target.tvGroupSaleEndTime = finder.castView(view, R.id.tv_group_sale_end_time, "field 'tvGroupSaleEndTime'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_end_time, "field 'llGroupSaleEndTime'");
    target.llGroupSaleEndTime = finder.castView(view, R.id.ll_group_sale_end_time, "field 'llGroupSaleEndTime'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_contract, "field 'tvGroupSaleContract'");
    target.tvGroupSaleContract = finder.castView(view, R.id.tv_group_sale_contract, "field 'tvGroupSaleContract'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_contract, "field 'llGroupSaleContract'");
    target.llGroupSaleContract = finder.castView(view, R.id.ll_group_sale_contract, "field 'llGroupSaleContract'");
    // Both SwitchButton fields come from an outside widget library, so these layout ids must point
    // to that widget class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.swbtn_group_sale_num_limit, "field 'swbtnGroupSaleNumLimit'");
    target.swbtnGroupSaleNumLimit = finder.castView(view, R.id.swbtn_group_sale_num_limit, "field 'swbtnGroupSaleNumLimit'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_num_limit, "field 'llGroupSaleNumLimit'");
    target.llGroupSaleNumLimit = finder.castView(view, R.id.ll_group_sale_num_limit, "field 'llGroupSaleNumLimit'");
    view = finder.findRequiredView(source, R.id.edt_group_sale_num_input, "field 'edtGroupSaleNumInput'");
    target.edtGroupSaleNumInput = finder.castView(view, R.id.edt_group_sale_num_input, "field 'edtGroupSaleNumInput'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_input_num_limit, "field 'llGroupSaleInputNumLimit'");
    target.llGroupSaleInputNumLimit = finder.castView(view, R.id.ll_group_sale_input_num_limit, "field 'llGroupSaleInputNumLimit'");
    view = finder.findRequiredView(source, R.id.swbtn_group_ship_fee, "field 'swbtnGroupShipFee'");
    target.swbtnGroupShipFee = finder.castView(view, R.id.swbtn_group_ship_fee, "field 'swbtnGroupShipFee'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_ship_fee, "field 'llGroupSaleShipFee'");
    target.llGroupSaleShipFee = finder.castView(view, R.id.ll_group_sale_ship_fee, "field 'llGroupSaleShipFee'");
    view = finder.findRequiredView(source, R.id.edt_group_ship_fee_input, "field 'edtGroupShipFeeInput'");
    target.edtGroupShipFeeInput = finder.castView(view, R.id.edt_group_ship_fee_input, "field 'edtGroupShipFeeInput'");
    view = finder.findRequiredView(source, R.id.ll_group_sale_input_ship_fee, "field 'llGroupSaleInputShipFee'");
    target.llGroupSaleInputShipFee = finder.castView(view, R.id.ll_group_sale_input_ship_fee, "field 'llGroupSaleInputShipFee'");
  }

  /**
   * Drops every reference that bind set, one line per bound field, so the activity no longer holds
   * its views. After this call the fields are null, and any use of them throws.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    // Cleared the same way as the required fields, even though it may already be null.
    target.flHeaderLayout = null;
    target.imvGroupSaleGoods = null;
    target.tvGroupSaleItemName = null;
    target.tvGroupSalePriceRange = null;
    target.tvGroupSaleItemCount = null;
    target.tvGroupSaleItemLeft = null;
    target.edtGroupSalePrice = null;
    target.edtGroupSalePeopleNum = null;
    target.tvGroupSaleStartTime = null;
    target.llGroupSaleStartTime = null;
    target.tvGroupSaleEndTime = null;
    target.llGroupSaleEndTime = null;
    target.tvGroupSaleContract = null;
    target.llGroupSaleContract = null;
    target.swbtnGroupSaleNumLimit = null;
    target.llGroupSaleNumLimit = null;
    target.edtGroupSaleNumInput = null;
    target.llGroupSaleInputNumLimit = null;
    target.swbtnGroupShipFee = null;
    target.llGroupSaleShipFee = null;
    target.edtGroupShipFeeInput = null;
    target.llGroupSaleInputShipFee = null;
  }
}
