/*
 * Binds MyShippingActivity's view fields with Butterknife. bind finds each view by id in source
 * and casts it into the matching field on target. Required lookups carry a field description for
 * their error text. The header frame alone uses findOptionalView, so a layout without it does not
 * stop binding. unbind nulls every field bind sets, releasing the views, and bind must run again
 * before the fields are used.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class MyShippingActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.MyShippingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Optional lookup matching the @Nullable field, so flHeaderLayout may be null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.xlv_my_shipping, "field 'xlvMyShipping'");
    target.xlvMyShipping = finder.castView(view, R.id.xlv_my_shipping, "field 'xlvMyShipping'");
  }

  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.imvTitleShare = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.xlvMyShipping = null;
  }
}
