/*
 * Wires EditInputActivity's view fields to the views found in its source: bind looks up each id,
 * casts it to the field's type and assigns it, and unbind sets the same five fields back to null.
 * Four lookups are required, so a missing id fails with the quoted field name in the message.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class EditInputActivity$$ViewBinder<T extends EditInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Passing null as the description makes this lookup optional, so a layout without
    // fl_header_layout leaves flHeaderLayout null instead of failing.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_edit_input, "field 'edtEditInput'");
    target.edtEditInput = finder.castView(view, R.id.edt_edit_input, "field 'edtEditInput'");
  }

  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtEditInput = null;
  }
}
