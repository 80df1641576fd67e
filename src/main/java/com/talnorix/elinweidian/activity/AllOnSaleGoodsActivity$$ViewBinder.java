/*
 * Copies views from the activity's layout into the matching fields of AllOnSaleGoodsActivity, and
 * unbind clears them. Each view except the header layout is looked up as required, so ButterKnife
 * fails the bind if one is missing.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;

public class AllOnSaleGoodsActivity$$ViewBinder<T extends AllOnSaleGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up with findOptionalView and no description, so a layout without
    // it leaves flHeaderLayout null instead of failing; this matches the @Nullable on the field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.xlv_all_on_sale_goods, "field 'xlvAllOnSaleGoods'");
    target.xlvAllOnSaleGoods = finder.castView(view, R.id.xlv_all_on_sale_goods, "field 'xlvAllOnSaleGoods'");
  }

  /**
   * Sets every field bound above back to null so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.xlvAllOnSaleGoods = null;
  }
}
