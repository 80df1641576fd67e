/*
 * Copies views from the inflated layout into an AboutUsActivity's fields and later clears them.
 * bind looks up each id through the ButterKnife finder and casts the view to the field's type,
 * while unbind sets the same five fields back to null. bind must run before the activity reads
 * these fields, and unbind drops the view references afterwards.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class AboutUsActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Required lookups fail through the finder when the id is absent, and the quoted field name
    // labels that error.
    view = (View) finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = (ImageView) finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This header frame is looked up as optional, matching @Nullable on the field, so a missing id
    // leaves flHeaderLayout null.
    view = (View) finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = (FrameLayout) finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = (View) finder.findRequiredView(source, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
    target.wbvGoodsPreview = (WebView) finder.castView(view, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
  }

  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.wbvGoodsPreview = null;
  }
}
