/*
 * Connects the layout views of GoodsActivity_new to its fields and later drops them. bind looks up
 * each view by resource id in the given source, casts it to the field's type and stores it on the
 * target. unbind sets the same eight fields back to null. bind must run after the layout is
 * inflated, because every lookup is required.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsActivity_new$$ViewBinder<T extends com.talnorix.elinweidian.activity.GoodsActivity_new> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view, then casts it to the field's type. The quoted text
   * names the field in the error raised when the id is absent from the source or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.rbtn_goods_on_seal, "field 'rbtnGoodsOnSeal'");
    target.rbtnGoodsOnSeal = finder.castView(view, R.id.rbtn_goods_on_seal, "field 'rbtnGoodsOnSeal'");
    view = finder.findRequiredView(source, R.id.rbtn_goods_out_seal, "field 'rbtnGoodsOutSeal'");
    target.rbtnGoodsOutSeal = finder.castView(view, R.id.rbtn_goods_out_seal, "field 'rbtnGoodsOutSeal'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_goods_new_title, "field 'rlGoodsNewTitle'");
    target.rlGoodsNewTitle = finder.castView(view, R.id.rl_goods_new_title, "field 'rlGoodsNewTitle'");
    view = finder.findRequiredView(source, R.id.radiogroup_goods_new, "field 'radiogroupGoodsNew'");
    target.radiogroupGoodsNew = finder.castView(view, R.id.radiogroup_goods_new, "field 'radiogroupGoodsNew'");
    view = finder.findRequiredView(source, R.id.fl_goods_new_container, "field 'flGoodsNewContainer'");
    target.flGoodsNewContainer = finder.castView(view, R.id.fl_goods_new_container, "field 'flGoodsNewContainer'");
    view = finder.findRequiredView(source, R.id.rl_cover, "field 'rlCover'");
    target.rlCover = finder.castView(view, R.id.rl_cover, "field 'rlCover'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to those views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.rbtnGoodsOnSeal = null;
    target.rbtnGoodsOutSeal = null;
    target.tvTitleRight = null;
    target.rlGoodsNewTitle = null;
    target.radiogroupGoodsNew = null;
    target.flGoodsNewContainer = null;
    target.rlCover = null;
  }
}
