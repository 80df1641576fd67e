/*
 * Copies views from the coupon screen's layout into the matching fields of BounusActivity: the
 * title bar's back image, centre and right texts, the three tab texts and the ViewPager. unbind
 * clears them again. Each view except the header layout is looked up as required, so ButterKnife
 * fails the bind if one is missing. The description strings name the target field and are used in
 * the error message when a lookup or cast fails.
 */
package com.talnorix.elinweidian.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class BounusActivity$$ViewBinder<T extends BounusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up with findOptionalView and no description, so a layout without
    // it leaves flHeaderLayout null, matching the @Nullable on the field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_bonus_pre, "field 'tvBonusPre'");
    target.tvBonusPre = finder.castView(view, R.id.tv_bonus_pre, "field 'tvBonusPre'");
    view = finder.findRequiredView(source, R.id.tv_bonus_now, "field 'tvBonusNow'");
    target.tvBonusNow = finder.castView(view, R.id.tv_bonus_now, "field 'tvBonusNow'");
    view = finder.findRequiredView(source, R.id.tv_bonus_past, "field 'tvBonusPast'");
    target.tvBonusPast = finder.castView(view, R.id.tv_bonus_past, "field 'tvBonusPast'");
    view = finder.findRequiredView(source, R.id.vp_bonus_manage, "field 'vpBonusManage'");
    target.vpBonusManage = finder.castView(view, R.id.vp_bonus_manage, "field 'vpBonusManage'");
  }

  /**
   * Sets all eight bound fields back to null so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvBonusPre = null;
    target.tvBonusNow = null;
    target.tvBonusPast = null;
    target.vpBonusManage = null;
  }
}
