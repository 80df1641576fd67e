/*
 * Copies the activity's header, map and list views out of an inflated layout into its annotated
 * fields, and clears them again. bind looks up each view by resource id and casts it to the
 * field's type. unbind sets the same six fields back to null so the activity no longer holds the
 * views.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.talnorix.elinweidian.R;

public class ShippingAreaSetActivity$$ViewBinder<T extends ShippingAreaSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field if the id is absent from source, so
   * a layout missing one of these views cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up as optional, so the field stays null rather than failing when
    // the layout has no such view.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.map_view_ship_area_set, "field 'mapViewShipAreaSet'");
    target.mapViewShipAreaSet = finder.castView(view, R.id.map_view_ship_area_set, "field 'mapViewShipAreaSet'");
    view = finder.findRequiredView(source, R.id.mlv_ship_area_loc_selected_set, "field 'mlvShipAreaLocSelectedSet'");
    target.mlvShipAreaLocSelectedSet = finder.castView(view, R.id.mlv_ship_area_loc_selected_set, "field 'mlvShipAreaLocSelectedSet'");
  }

  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.mapViewShipAreaSet = null;
    target.mlvShipAreaLocSelectedSet = null;
  }
}
