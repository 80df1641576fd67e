/*
 * Connects the receiver-location screen's title-bar views to the activity's fields: bind looks
 * each view up by id in the given source and casts it to the field's type, and unbind clears the
 * same five fields so the activity stops holding the views.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class ReceiverLocationActivity$$ViewBinder<T extends ReceiverLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up as optional, so a layout without fl_header_layout leaves the
    // field null instead of failing; the four lookups above fail, naming the quoted field, when
    // their id is absent.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
  }

  /**
   * Clears exactly the fields set in bind, so none of the title-bar fields may be used after this
   * call.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.imvTitleShare = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
  }
}
