/*
 * Binds the client-details screen. Each lookup finds a view by id in source, casts it to its
 * field's type and stores it in the target ClientInfoActivity. unbind sets the same eleven fields
 * back to null.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

@SuppressWarnings("unchecked")
public class ClientInfoActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.ClientInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The first four lookups use the same title-bar ids that the store-picking screen binds; the
   * rest are the customer-detail views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Looked up as optional, so a layout without fl_header_layout still binds; the field is marked
    // @Nullable to match.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // castView converts the found view to the field's declared type, here CircularImage for the
    // head picture.
    view = finder.findRequiredView(source, R.id.civ_client_info_head_img, "field 'civClientInfoHeadImg'");
    target.civClientInfoHeadImg = finder.castView(view, R.id.civ_client_info_head_img, "field 'civClientInfoHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_client_info_nickname, "field 'tvClientInfoNickname'");
    target.tvClientInfoNickname = finder.castView(view, R.id.tv_client_info_nickname, "field 'tvClientInfoNickname'");
    view = finder.findRequiredView(source, R.id.tv_client_info_phone, "field 'tvClientInfoPhone'");
    target.tvClientInfoPhone = finder.castView(view, R.id.tv_client_info_phone, "field 'tvClientInfoPhone'");
    view = finder.findRequiredView(source, R.id.tv_client_info_gender, "field 'tvClientInfoGender'");
    target.tvClientInfoGender = finder.castView(view, R.id.tv_client_info_gender, "field 'tvClientInfoGender'");
    // Pay count and pay times are two separate text views; the activity fills them from the sum
    // and count values.
    view = finder.findRequiredView(source, R.id.tv_client_info_pay_count, "field 'tvClientInfoPayCount'");
    target.tvClientInfoPayCount = finder.castView(view, R.id.tv_client_info_pay_count, "field 'tvClientInfoPayCount'");
    view = finder.findRequiredView(source, R.id.tv_client_info_pay_times, "field 'tvClientInfoPayTimes'");
    target.tvClientInfoPayTimes = finder.castView(view, R.id.tv_client_info_pay_times, "field 'tvClientInfoPayTimes'");
    view = finder.findRequiredView(source, R.id.tv_client_info_buy_last_time, "field 'tvClientInfoBuyLastTime'");
    target.tvClientInfoBuyLastTime = finder.castView(view, R.id.tv_client_info_buy_last_time, "field 'tvClientInfoBuyLastTime'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.civClientInfoHeadImg = null;
    target.tvClientInfoNickname = null;
    target.tvClientInfoPhone = null;
    target.tvClientInfoGender = null;
    target.tvClientInfoPayCount = null;
    target.tvClientInfoPayTimes = null;
    target.tvClientInfoBuyLastTime = null;
  }
}
