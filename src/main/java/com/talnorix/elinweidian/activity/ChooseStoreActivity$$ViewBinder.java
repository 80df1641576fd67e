/*
 * Looks up each view the store-picking screen uses in the given source, casts it to its field's
 * type and stores it in the target ChooseStoreActivity, and unbind clears the same seven fields to
 * null. bind has to run after the layout is set, because findRequiredView fails, naming the quoted
 * field, when an id is absent.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

@SuppressWarnings("unchecked")
public class ChooseStoreActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.ChooseStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up with findOptionalView, so a layout without fl_header_layout
    // does not stop binding; this matches the @Nullable on the field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.mlv_choose_store_names, "field 'mlvChooseStoreNames'");
    target.mlvChooseStoreNames = finder.castView(view, R.id.mlv_choose_store_names, "field 'mlvChooseStoreNames'");
    view = finder.findRequiredView(source, R.id.ll_choose_store_no_store, "field 'llChooseStoreNoStore'");
    target.llChooseStoreNoStore = finder.castView(view, R.id.ll_choose_store_no_store, "field 'llChooseStoreNoStore'");
    view = finder.findRequiredView(source, R.id.btn_go_add_store, "field 'btnGoAddStore'");
    target.btnGoAddStore = finder.castView(view, R.id.btn_go_add_store, "field 'btnGoAddStore'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.mlvChooseStoreNames = null;
    target.llChooseStoreNoStore = null;
    target.btnGoAddStore = null;
  }
}
