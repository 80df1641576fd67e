/*
 * Copies the views of the inflated group-sale layout into the activity's annotated fields and
 * clears them again later. bind looks up each id in source through ButterKnife's finder and casts
 * the result to the field's type. unbind nulls the same eight fields, so the activity stops
 * holding its views.
 */
package com.talnorix.elinweidian.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GroupSaleActivity$$ViewBinder<T extends GroupSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required id is missing, findRequiredView throws, and the quoted field description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup. A layout without fl_header_layout does not throw here, so
    // flHeaderLayout may end up null, which matches its @Nullable field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_pre, "field 'tvGroupSalePre'");
    target.tvGroupSalePre = finder.castView(view, R.id.tv_group_sale_pre, "field 'tvGroupSalePre'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_now, "field 'tvGroupSaleNow'");
    target.tvGroupSaleNow = finder.castView(view, R.id.tv_group_sale_now, "field 'tvGroupSaleNow'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_past, "field 'tvGroupSalePast'");
    target.tvGroupSalePast = finder.castView(view, R.id.tv_group_sale_past, "field 'tvGroupSalePast'");
    view = finder.findRequiredView(source, R.id.vp_group_sale_manage, "field 'vpGroupSaleManage'");
    target.vpGroupSaleManage = finder.castView(view, R.id.vp_group_sale_manage, "field 'vpGroupSaleManage'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the binder drops each view reference it created.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvGroupSalePre = null;
    target.tvGroupSaleNow = null;
    target.tvGroupSalePast = null;
    target.vpGroupSaleManage = null;
  }
}
