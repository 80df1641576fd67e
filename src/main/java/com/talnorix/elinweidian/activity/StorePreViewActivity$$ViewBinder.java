/*
 * Binds StorePreViewActivity's title bar views and its WebView to the activity's fields, and
 * clears them in unbind. A required id that is missing from the layout throws an error naming the
 * field. Only the header frame is optional and may stay null.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class StorePreViewActivity$$ViewBinder<T extends StorePreViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // The WebView lookup is required, so after bind the field holds the layout's WebView.
    view = finder.findRequiredView(source, R.id.wbv_store_preview, "field 'wbvStorePreview'");
    target.wbvStorePreview = finder.castView(view, R.id.wbv_store_preview, "field 'wbvStorePreview'");
  }

  /**
   * Nulls the same five fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.wbvStorePreview = null;
  }
}
