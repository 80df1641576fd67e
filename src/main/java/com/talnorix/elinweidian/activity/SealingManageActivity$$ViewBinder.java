/*
 * Connects SealingManageActivity's title bar and four menu rows to its fields and clears them
 * again. bind finds each view by id in the source, casts it and assigns it to the target's field.
 * unbind nulls the same eight fields. The activity calls bind right after setting its layout, so
 * every field must resolve there or binding fails.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class SealingManageActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.SealingManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if the layout has no such id, naming the quoted field so the gap
    // is easy to trace.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is optional: with no description given, a missing view leaves the @Nullable
    // field null instead of failing.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // The four menu rows are all required, since onCreate sets a click listener on each one.
    view = finder.findRequiredView(source, R.id.ll_sealing_bonus, "field 'llSealingBonus'");
    target.llSealingBonus = finder.castView(view, R.id.ll_sealing_bonus, "field 'llSealingBonus'");
    view = finder.findRequiredView(source, R.id.ll_sealing_special_goods, "field 'llSealingSpecialGoods'");
    target.llSealingSpecialGoods = finder.castView(view, R.id.ll_sealing_special_goods, "field 'llSealingSpecialGoods'");
    view = finder.findRequiredView(source, R.id.ll_sealing_games, "field 'llSealingGames'");
    target.llSealingGames = finder.castView(view, R.id.ll_sealing_games, "field 'llSealingGames'");
    view = finder.findRequiredView(source, R.id.ll_sealing_special_more, "field 'llSealingSpecialMore'");
    target.llSealingSpecialMore = finder.castView(view, R.id.ll_sealing_special_more, "field 'llSealingSpecialMore'");
  }

  /**
   * Clears references only; the click listeners set on the rows are not removed here.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.llSealingBonus = null;
    target.llSealingSpecialGoods = null;
    target.llSealingGames = null;
    target.llSealingSpecialMore = null;
  }
}
