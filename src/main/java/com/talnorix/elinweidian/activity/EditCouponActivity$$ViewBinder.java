/*
 * Copies views from the inflated layout into the view fields of an EditCouponActivity, and clears
 * them again. bind looks up each id through the ButterKnife Finder, casts the view it finds to the
 * field's declared type and stores it on the target, while unbind sets the same fields back to
 * null. The two methods must stay in step: each of the seventeen fields that bind assigns is
 * nulled in unbind. bind must run after the layout is set on the source, because every lookup
 * searches the view tree the source already holds.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import com.talnorix.elinweidian.R;

/**
 * The type parameter T lets one binder serve EditCouponActivity and its subclasses, and because
 * the fields are written directly from this separate class, they cannot be private on the target.
 */
public class EditCouponActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.EditCouponActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source is the object searched for views, here the activity passed through
   * ButterKnife.bind(this), and each quoted description is used only in the error reported when a
   * lookup or cast fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout, so a missing view stops binding here instead of leaving a null field, and
    // castView reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // fl_header_layout is the only view looked up as optional, matching its @Nullable field: when
    // the layout lacks it, findOptionalView yields null, the null passes through castView, and
    // flHeaderLayout stays null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_price, "field 'tvCouponEditPrice'");
    target.tvCouponEditPrice = finder.castView(view, R.id.tv_coupon_edit_price, "field 'tvCouponEditPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_start_time, "field 'tvCouponEditStartTime'");
    target.tvCouponEditStartTime = finder.castView(view, R.id.tv_coupon_edit_start_time, "field 'tvCouponEditStartTime'");
    view = finder.findRequiredView(source, R.id.ll_coupon_edit_start_time, "field 'llCouponEditStartTime'");
    target.llCouponEditStartTime = finder.castView(view, R.id.ll_coupon_edit_start_time, "field 'llCouponEditStartTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_end_time, "field 'tvCouponEditEndTime'");
    target.tvCouponEditEndTime = finder.castView(view, R.id.tv_coupon_edit_end_time, "field 'tvCouponEditEndTime'");
    view = finder.findRequiredView(source, R.id.ll_coupon_edit_end_time, "field 'llCouponEditEndTime'");
    target.llCouponEditEndTime = finder.castView(view, R.id.ll_coupon_edit_end_time, "field 'llCouponEditEndTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_order_price, "field 'tvCouponEditOrderPrice'");
    target.tvCouponEditOrderPrice = finder.castView(view, R.id.tv_coupon_edit_order_price, "field 'tvCouponEditOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_pub_count, "field 'tvCouponEditPubCount'");
    target.tvCouponEditPubCount = finder.castView(view, R.id.tv_coupon_edit_pub_count, "field 'tvCouponEditPubCount'");
    view = finder.findRequiredView(source, R.id.swb_coupon_edit, "field 'swbCouponEdit'");
    target.swbCouponEdit = finder.castView(view, R.id.swb_coupon_edit, "field 'swbCouponEdit'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_to_disable, "field 'tvCouponEditToDisable'");
    target.tvCouponEditToDisable = finder.castView(view, R.id.tv_coupon_edit_to_disable, "field 'tvCouponEditToDisable'");
    view = finder.findRequiredView(source, R.id.tv_coupon_edit_save, "field 'tvCouponEditSave'");
    target.tvCouponEditSave = finder.castView(view, R.id.tv_coupon_edit_save, "field 'tvCouponEditSave'");
    view = finder.findRequiredView(source, R.id.ll_coupon_edit_all_num, "field 'llCouponEditAllNum'");
    target.llCouponEditAllNum = finder.castView(view, R.id.ll_coupon_edit_all_num, "field 'llCouponEditAllNum'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_coupon_min_goods_amount, "field 'tvCouponMinGoodsAmount'");
    target.tvCouponMinGoodsAmount = finder.castView(view, R.id.tv_coupon_min_goods_amount, "field 'tvCouponMinGoodsAmount'");
  }

  /**
   * Drops every view reference so the target no longer holds the old view tree, which leaves even
   * the required fields null after this call.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvCouponEditPrice = null;
    target.tvCouponEditStartTime = null;
    target.llCouponEditStartTime = null;
    target.tvCouponEditEndTime = null;
    target.llCouponEditEndTime = null;
    target.tvCouponEditOrderPrice = null;
    target.tvCouponEditPubCount = null;
    target.swbCouponEdit = null;
    target.tvCouponEditToDisable = null;
    target.tvCouponEditSave = null;
    target.llCouponEditAllNum = null;
    target.imvTitleShare = null;
    target.tvCouponMinGoodsAmount = null;
  }
}
