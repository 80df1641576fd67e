/*
 * Binds ShippingSetActivity's view fields to the views found by resource id in the given source,
 * and clears them again on unbind. bind looks up each id through the Finder and casts the view to
 * the field's declared type. Every lookup is required except the header layout, which may be
 * absent. unbind nulls the same seven fields, so a binding added to one method must also be added
 * to the other.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class ShippingSetActivity$$ViewBinder<T extends ShippingSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup makes the Finder raise an error when the id is missing from source, and the
   * quoted field description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // findOptionalView returns null when the id is absent, so flHeaderLayout can end up null,
    // matching its @Nullable declaration in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_shipping_set_basic_price, "field 'edtShippingSetBasicPrice'");
    target.edtShippingSetBasicPrice = finder.castView(view, R.id.edt_shipping_set_basic_price, "field 'edtShippingSetBasicPrice'");
    view = finder.findRequiredView(source, R.id.edt_shipping_set_baoyou_price, "field 'edtShippingSetBaoyouPrice'");
    target.edtShippingSetBaoyouPrice = finder.castView(view, R.id.edt_shipping_set_baoyou_price, "field 'edtShippingSetBaoyouPrice'");
    view = finder.findRequiredView(source, R.id.edt_shipping_set_shipping_price, "field 'edtShippingSetShippingPrice'");
    target.edtShippingSetShippingPrice = finder.castView(view, R.id.edt_shipping_set_shipping_price, "field 'edtShippingSetShippingPrice'");
  }

  /**
   * Dropping these references stops the activity holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtShippingSetBasicPrice = null;
    target.edtShippingSetBaoyouPrice = null;
    target.edtShippingSetShippingPrice = null;
  }
}
