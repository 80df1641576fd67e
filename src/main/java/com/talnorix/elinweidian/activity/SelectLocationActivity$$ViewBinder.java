/*
 * Copies views from an Android source into the fields of a SelectLocationActivity and later clears
 * them. bind looks up each view id through the ButterKnife Finder and casts it to the type of the
 * matching field. unbind sets the same twelve fields back to null, so any field added to one
 * method must also be added to the other.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class SelectLocationActivity$$ViewBinder<T extends SelectLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first finds a view by id and then
    // casts it into the matching field.
    View view;
    // The field description is passed along with the id, so a lookup that fails can be reported by
    // field name rather than by a bare id.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header layout is looked up as optional and with no description. This matches the
    // @Nullable field in the activity, so a layout without this id is not treated as required.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.select_location_mapView, "field 'selectLocationMapView'");
    target.selectLocationMapView = finder.castView(view, R.id.select_location_mapView, "field 'selectLocationMapView'");
    view = finder.findRequiredView(source, R.id.mlv_select_location, "field 'mlvSelectLocation'");
    target.mlvSelectLocation = finder.castView(view, R.id.mlv_select_location, "field 'mlvSelectLocation'");
    view = finder.findRequiredView(source, R.id.edt_search_location_input, "field 'edtSearchLocationInput'");
    target.edtSearchLocationInput = finder.castView(view, R.id.edt_search_location_input, "field 'edtSearchLocationInput'");
    view = finder.findRequiredView(source, R.id.pb_load, "field 'pbLoad'");
    target.pbLoad = finder.castView(view, R.id.pb_load, "field 'pbLoad'");
    view = finder.findRequiredView(source, R.id.search_location_cancel, "field 'searchLocationCancel'");
    target.searchLocationCancel = finder.castView(view, R.id.search_location_cancel, "field 'searchLocationCancel'");
    view = finder.findRequiredView(source, R.id.sv_search_location, "field 'svSearchLocation'");
    target.svSearchLocation = finder.castView(view, R.id.sv_search_location, "field 'svSearchLocation'");
    view = finder.findRequiredView(source, R.id.scv_search_location_2, "field 'scvSearchLocation2'");
    target.scvSearchLocation2 = finder.castView(view, R.id.scv_search_location_2, "field 'scvSearchLocation2'");
    view = finder.findRequiredView(source, R.id.lv_select_location_2, "field 'lvSelectLocation2'");
    target.lvSelectLocation2 = finder.castView(view, R.id.lv_select_location_2, "field 'lvSelectLocation2'");
  }

  /**
   * Dropping every view reference lets the activity stop holding its views once the binding is
   * released; the fields are null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.selectLocationMapView = null;
    target.mlvSelectLocation = null;
    target.edtSearchLocationInput = null;
    target.pbLoad = null;
    target.searchLocationCancel = null;
    target.svSearchLocation = null;
    target.scvSearchLocation2 = null;
    target.lvSelectLocation2 = null;
  }
}
