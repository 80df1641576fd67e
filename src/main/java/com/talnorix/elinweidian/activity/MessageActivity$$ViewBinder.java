/*
 * Binds MessageActivity's view fields with Butterknife. bind finds each view by id in source and
 * casts it into the matching field on target, while unbind sets those same fields back to null.
 * Required lookups carry a field description for their error text. The header frame alone is
 * looked up with findOptionalView, so a layout without it does not stop binding.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class MessageActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Only optional lookup here, matching the @Nullable field, so flHeaderLayout may end up null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.xlv_msg, "field 'xlvMsg'");
    target.xlvMsg = finder.castView(view, R.id.xlv_msg, "field 'xlvMsg'");
  }

  /**
   * Clears every field set in bind so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.xlvMsg = null;
  }
}
