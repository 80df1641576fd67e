/*
 * Generated ButterKnife binder that finds six views in the ShippingAreaActivity layout by id and
 * assigns them to the activity's fields. bind only works after the layout is set, so that the ids
 * resolve. unbind clears the same six fields.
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

public class ShippingAreaActivity$$ViewBinder<T extends ShippingAreaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails with the quoted field description when its id is missing from the
   * layout. castView then casts each found view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up as optional, so a missing id gives null instead of failing.
    // This matches the @Nullable field in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.map_view_ship_area, "field 'mapViewShipArea'");
    target.mapViewShipArea = finder.castView(view, R.id.map_view_ship_area, "field 'mapViewShipArea'");
    view = finder.findRequiredView(source, R.id.mlv_ship_area_loc_selected, "field 'mlvShipAreaLocSelected'");
    target.mlvShipAreaLocSelected = finder.castView(view, R.id.mlv_ship_area_loc_selected, "field 'mlvShipAreaLocSelected'");
  }

  /**
   * Sets every bound field to null so the activity no longer refers to the bound views.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.mapViewShipArea = null;
    target.mlvShipAreaLocSelected = null;
  }
}
