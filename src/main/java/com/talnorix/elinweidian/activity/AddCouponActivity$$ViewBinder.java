/*
 * Copies the views of an AddCouponActivity layout into the activity's fields by resource id and
 * clears them again. bind looks up each id in source through the ButterKnife Finder and casts the
 * view to the field's type. unbind sets the same 15 fields to null, so the activity no longer
 * holds references to those views. bind must run before the activity reads any of these fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class AddCouponActivity$$ViewBinder<T extends AddCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'tvTitleRight'". The required lookups report
   * that text when the id is absent from source or the view has the wrong type, so a layout
   * missing any required id fails here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup. It passes no description and can yield null when the
    // layout lacks fl_header_layout, which matches the @Nullable annotation on the activity's
    // field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_add_coupon_price, "field 'edtAddCouponPrice'");
    target.edtAddCouponPrice = finder.castView(view, R.id.edt_add_coupon_price, "field 'edtAddCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_add_coupon_start_time, "field 'tvAddCouponStartTime'");
    target.tvAddCouponStartTime = finder.castView(view, R.id.tv_add_coupon_start_time, "field 'tvAddCouponStartTime'");
    view = finder.findRequiredView(source, R.id.ll_add_coupon_start_time, "field 'llAddCouponStartTime'");
    target.llAddCouponStartTime = finder.castView(view, R.id.ll_add_coupon_start_time, "field 'llAddCouponStartTime'");
    view = finder.findRequiredView(source, R.id.tv_add_coupon_end_time, "field 'tvAddCouponEndTime'");
    target.tvAddCouponEndTime = finder.castView(view, R.id.tv_add_coupon_end_time, "field 'tvAddCouponEndTime'");
    view = finder.findRequiredView(source, R.id.ll_add_coupon_end_time, "field 'llAddCouponEndTime'");
    target.llAddCouponEndTime = finder.castView(view, R.id.ll_add_coupon_end_time, "field 'llAddCouponEndTime'");
    view = finder.findRequiredView(source, R.id.edt_add_coupon_order_price, "field 'edtAddCouponOrderPrice'");
    target.edtAddCouponOrderPrice = finder.castView(view, R.id.edt_add_coupon_order_price, "field 'edtAddCouponOrderPrice'");
    view = finder.findRequiredView(source, R.id.edt_add_coupon_pub_count, "field 'edtAddCouponPubCount'");
    target.edtAddCouponPubCount = finder.castView(view, R.id.edt_add_coupon_pub_count, "field 'edtAddCouponPubCount'");
    view = finder.findRequiredView(source, R.id.swb_add_coupon, "field 'swbAddCoupon'");
    target.swbAddCoupon = finder.castView(view, R.id.swb_add_coupon, "field 'swbAddCoupon'");
    view = finder.findRequiredView(source, R.id.btn_add_coupon_confirm, "field 'btnAddCouponConfirm'");
    target.btnAddCouponConfirm = finder.castView(view, R.id.btn_add_coupon_confirm, "field 'btnAddCouponConfirm'");
    view = finder.findRequiredView(source, R.id.ll_add_coupon_container, "field 'llAddCouponContainer'");
    target.llAddCouponContainer = finder.castView(view, R.id.ll_add_coupon_container, "field 'llAddCouponContainer'");
    view = finder.findRequiredView(source, R.id.edt_add_coupon_min_goods_amount, "field 'edtAddCouponMinGoodsAmount'");
    target.edtAddCouponMinGoodsAmount = finder.castView(view, R.id.edt_add_coupon_min_goods_amount, "field 'edtAddCouponMinGoodsAmount'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. It clears the optional header
   * field too, even though bind may have left it null.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtAddCouponPrice = null;
    target.tvAddCouponStartTime = null;
    target.llAddCouponStartTime = null;
    target.tvAddCouponEndTime = null;
    target.llAddCouponEndTime = null;
    target.edtAddCouponOrderPrice = null;
    target.edtAddCouponPubCount = null;
    target.swbAddCoupon = null;
    target.btnAddCouponConfirm = null;
    target.llAddCouponContainer = null;
    target.edtAddCouponMinGoodsAmount = null;
  }
}
