/*
 * Copies the views of the protocol page layout into ProtocolActivity's annotated fields, and
 * clears them again. bind looks up each id in source, casts the view to the field type and assigns
 * it, naming the field in any failure message. unbind nulls the same five fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

@SuppressWarnings("ALL")
public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
        target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // The header layout is optional, so its absence leaves flHeaderLayout null; the other
        // lookups are required and fail when their id is missing.
        view = finder.findOptionalView(source, R.id.fl_header_layout, null);
        target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
        view = finder.findRequiredView(source, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
        target.wbvGoodsPreview = finder.castView(view, R.id.wbv_goods_preview, "field 'wbvGoodsPreview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views, the web view included, once the activity unbinds.
        target.durianBackImage = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.flHeaderLayout = null;
        target.wbvGoodsPreview = null;
    }
}
