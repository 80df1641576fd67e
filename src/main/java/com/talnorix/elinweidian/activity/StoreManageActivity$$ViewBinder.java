/*
 * Wires the store-management screen's views into StoreManageActivity's fields, and clears them
 * again. ButterKnife.bind(this) in the activity finds this binder by its class name and calls bind
 * with the activity as both target and source. Each field is looked up by its resource id, cast to
 * the field's declared type, and assigned. The quoted "field '...'" text only feeds ButterKnife's
 * error message when a lookup or cast fails.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

/**
 * The type parameter is bound to StoreManageActivity so this same-package class can write the
 * activity's package-private annotated fields directly.
 */
public class StoreManageActivity$$ViewBinder<T extends StoreManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // inflated layout. Renaming an id in the layout without changing the binding therefore breaks
    // onCreate instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is the only optional lookup, matching the @Nullable on flHeaderLayout. If
    // the layout lacks it, the field ends up null, so the activity must not assume it exists.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.cimv_head_store, "field 'cimvHeadStore'");
    target.cimvHeadStore = finder.castView(view, R.id.cimv_head_store, "field 'cimvHeadStore'");
    view = finder.findRequiredView(source, R.id.tv_store_name_storemanage, "field 'tvStoreNameStoremanage'");
    target.tvStoreNameStoremanage = finder.castView(view, R.id.tv_store_name_storemanage, "field 'tvStoreNameStoremanage'");
    view = finder.findRequiredView(source, R.id.tv_store_manage_status, "field 'tvStoreManageStatus'");
    target.tvStoreManageStatus = finder.castView(view, R.id.tv_store_manage_status, "field 'tvStoreManageStatus'");
    view = finder.findRequiredView(source, R.id.ll_strore_manage_go_info, "field 'llStroreManageGoInfo'");
    target.llStroreManageGoInfo = finder.castView(view, R.id.ll_strore_manage_go_info, "field 'llStroreManageGoInfo'");
    view = finder.findRequiredView(source, R.id.ll_store_manage_decoration, "field 'llStoreManageDecoration'");
    target.llStoreManageDecoration = finder.castView(view, R.id.ll_store_manage_decoration, "field 'llStoreManageDecoration'");
    view = finder.findRequiredView(source, R.id.tv_shipping_setting_status, "field 'tvShippingSettingStatus'");
    target.tvShippingSettingStatus = finder.castView(view, R.id.tv_shipping_setting_status, "field 'tvShippingSettingStatus'");
    view = finder.findRequiredView(source, R.id.ll_shipping_setting, "field 'llShippingSetting'");
    target.llShippingSetting = finder.castView(view, R.id.ll_shipping_setting, "field 'llShippingSetting'");
    view = finder.findRequiredView(source, R.id.tv_shipping_time_status, "field 'tvShippingTimeStatus'");
    target.tvShippingTimeStatus = finder.castView(view, R.id.tv_shipping_time_status, "field 'tvShippingTimeStatus'");
    view = finder.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime'");
    target.llOpenTime = finder.castView(view, R.id.ll_open_time, "field 'llOpenTime'");
    view = finder.findRequiredView(source, R.id.ll_store_erwei_code, "field 'llStoreErweiCode'");
    target.llStoreErweiCode = finder.castView(view, R.id.ll_store_erwei_code, "field 'llStoreErweiCode'");
  }

  /**
   * Sets back to null exactly the fields that bind assigns. A view added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.cimvHeadStore = null;
    target.tvStoreNameStoremanage = null;
    target.tvStoreManageStatus = null;
    target.llStroreManageGoInfo = null;
    target.llStoreManageDecoration = null;
    target.tvShippingSettingStatus = null;
    target.llShippingSetting = null;
    target.tvShippingTimeStatus = null;
    target.llOpenTime = null;
    target.llStoreErweiCode = null;
  }
}
