/*
 * Binds the group preview screen's title bar views and its WebView into fields of the activity,
 * and clears them on unbind. Each view is looked up by id and cast to the type of its field.
 * Required lookups name the field in the error raised when the id is missing.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GroupPreViewActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GroupPreViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is an optional lookup, so a layout without the header frame leaves flHeaderLayout null
    // instead of failing, which matches its @Nullable field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
    target.wbvGoodsPreview = finder.castView(view, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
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
