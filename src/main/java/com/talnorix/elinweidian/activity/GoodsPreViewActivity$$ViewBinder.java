/*
 * Assigns the preview screen's back image, two title texts, optional header frame and web view
 * onto a GoodsPreViewActivity, and unbind nulls the same five fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsPreViewActivity$$ViewBinder<T extends GoodsPreViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is looked up as optional with no description, so a layout without this id
    // leaves flHeaderLayout null instead of failing. The activity marks the field @Nullable to
    // match.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
    target.wbvGoodsPreview = finder.castView(view, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
  }

  /**
   * Sets all five fields bound above back to null.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.wbvGoodsPreview = null;
  }
}
