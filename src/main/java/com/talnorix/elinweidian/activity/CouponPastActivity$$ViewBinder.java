/*
 * Binds the expired-coupon detail activity's title bar, coupon text fields, layout rows and switch
 * to views found by resource id, and clears them on unbind. bind finds each view through the
 * finder and casts it to the field's type, including the third-party SwitchButton. unbind nulls
 * the same sixteen fields, so the activity no longer keeps the views.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CouponPastActivity$$ViewBinder<T extends CouponPastActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup passes a description naming the field, which the finder uses when
   * reporting a missing id. The order of the lookups does not matter, because each pair only
   * writes its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Only the header frame is optional: it is looked up with findOptionalView and a null
    // description, so it may be absent and flHeaderLayout stays null, matching @Nullable on the
    // field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_price, "field 'tvCouponPastPrice'");
    target.tvCouponPastPrice = finder.castView(view, R.id.tv_coupon_past_price, "field 'tvCouponPastPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_start_time, "field 'tvCouponPastStartTime'");
    target.tvCouponPastStartTime = finder.castView(view, R.id.tv_coupon_past_start_time, "field 'tvCouponPastStartTime'");
    view = finder.findRequiredView(source, R.id.ll_coupon_past_start_time, "field 'llCouponPastStartTime'");
    target.llCouponPastStartTime = finder.castView(view, R.id.ll_coupon_past_start_time, "field 'llCouponPastStartTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_end_time, "field 'tvCouponPastEndTime'");
    target.tvCouponPastEndTime = finder.castView(view, R.id.tv_coupon_past_end_time, "field 'tvCouponPastEndTime'");
    view = finder.findRequiredView(source, R.id.ll_coupon_past_end_time, "field 'llCouponPastEndTime'");
    target.llCouponPastEndTime = finder.castView(view, R.id.ll_coupon_past_end_time, "field 'llCouponPastEndTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_order_price, "field 'tvCouponPastOrderPrice'");
    target.tvCouponPastOrderPrice = finder.castView(view, R.id.tv_coupon_past_order_price, "field 'tvCouponPastOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_pub_count, "field 'tvCouponPastPubCount'");
    target.tvCouponPastPubCount = finder.castView(view, R.id.tv_coupon_past_pub_count, "field 'tvCouponPastPubCount'");
    view = finder.findRequiredView(source, R.id.ll_coupon_past_all_num, "field 'llCouponPastAllNum'");
    target.llCouponPastAllNum = finder.castView(view, R.id.ll_coupon_past_all_num, "field 'llCouponPastAllNum'");
    // The view under swb_coupon_past must really be a SwitchButton, because castView converts it
    // to the field's type.
    view = finder.findRequiredView(source, R.id.swb_coupon_past, "field 'swbCouponPast'");
    target.swbCouponPast = finder.castView(view, R.id.swb_coupon_past, "field 'swbCouponPast'");
    // The share icon is bound after the coupon fields here, but it is set like all the others.
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_use_count, "field 'tvCouponPastUseCount'");
    target.tvCouponPastUseCount = finder.castView(view, R.id.tv_coupon_past_use_count, "field 'tvCouponPastUseCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_past_give_count, "field 'tvCouponPastGiveCount'");
    target.tvCouponPastGiveCount = finder.castView(view, R.id.tv_coupon_past_give_count, "field 'tvCouponPastGiveCount'");
  }

  /**
   * Nulls every field set in bind, including the optional header frame and the switch.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvCouponPastPrice = null;
    target.tvCouponPastStartTime = null;
    target.llCouponPastStartTime = null;
    target.tvCouponPastEndTime = null;
    target.llCouponPastEndTime = null;
    target.tvCouponPastOrderPrice = null;
    target.tvCouponPastPubCount = null;
    target.llCouponPastAllNum = null;
    target.swbCouponPast = null;
    target.imvTitleShare = null;
    target.tvCouponPastUseCount = null;
    target.tvCouponPastGiveCount = null;
  }
}
