/*
 * Connects each view field of AddStoreActivity to the view with the matching id in the given
 * source, and lets go of them again. bind looks up each id through the Finder and casts the result
 * to the field's type, and unbind sets all seventeen fields back to null. Only the header frame is
 * looked up as optional, so only that lookup accepts a missing id; each other missing view makes
 * the lookup fail.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * Typed to AddStoreActivity or a subclass so that the assignments can reach the package-visible
 * fields declared there from this class in the same package.
 */
public class AddStoreActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.AddStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view: first find the view by id in source, then cast it to
   * the type of the field. The quoted string names the field, so a missing view or a view of the
   * wrong type can be traced back to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Unlike the other lookups, this one gives no description and accepts an absent id, which
    // matches the @Nullable mark on flHeaderLayout in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_add_store_name, "field 'edtAddStoreName'");
    target.edtAddStoreName = finder.castView(view, R.id.edt_add_store_name, "field 'edtAddStoreName'");
    view = finder.findRequiredView(source, R.id.edt_add_store_contact, "field 'edtAddStoreContact'");
    target.edtAddStoreContact = finder.castView(view, R.id.edt_add_store_contact, "field 'edtAddStoreContact'");
    view = finder.findRequiredView(source, R.id.edt_add_store_phone, "field 'edtAddStorePhone'");
    target.edtAddStorePhone = finder.castView(view, R.id.edt_add_store_phone, "field 'edtAddStorePhone'");
    view = finder.findRequiredView(source, R.id.tv_add_store_industry, "field 'tvAddStoreIndustry'");
    target.tvAddStoreIndustry = finder.castView(view, R.id.tv_add_store_industry, "field 'tvAddStoreIndustry'");
    view = finder.findRequiredView(source, R.id.ll_store_industry, "field 'llStoreIndustry'");
    target.llStoreIndustry = finder.castView(view, R.id.ll_store_industry, "field 'llStoreIndustry'");
    view = finder.findRequiredView(source, R.id.tv_add_store_location, "field 'tvAddStoreLocation'");
    target.tvAddStoreLocation = finder.castView(view, R.id.tv_add_store_location, "field 'tvAddStoreLocation'");
    view = finder.findRequiredView(source, R.id.ll_store_location, "field 'llStoreLocation'");
    target.llStoreLocation = finder.castView(view, R.id.ll_store_location, "field 'llStoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_add_store_shipping_area, "field 'tvAddStoreShippingArea'");
    target.tvAddStoreShippingArea = finder.castView(view, R.id.tv_add_store_shipping_area, "field 'tvAddStoreShippingArea'");
    view = finder.findRequiredView(source, R.id.ll_store_shipping_area, "field 'llStoreShippingArea'");
    target.llStoreShippingArea = finder.castView(view, R.id.ll_store_shipping_area, "field 'llStoreShippingArea'");
    view = finder.findRequiredView(source, R.id.tv_add_store_contract_1, "field 'tvAddStoreContract1'");
    target.tvAddStoreContract1 = finder.castView(view, R.id.tv_add_store_contract_1, "field 'tvAddStoreContract1'");
    view = finder.findRequiredView(source, R.id.tv_add_store_contract_2, "field 'tvAddStoreContract2'");
    target.tvAddStoreContract2 = finder.castView(view, R.id.tv_add_store_contract_2, "field 'tvAddStoreContract2'");
    view = finder.findRequiredView(source, R.id.btn_add_store_confirm, "field 'btnAddStoreConfirm'");
    target.btnAddStoreConfirm = finder.castView(view, R.id.btn_add_store_confirm, "field 'btnAddStoreConfirm'");
    view = finder.findRequiredView(source, R.id.ll_add_store_layout, "field 'llAddStoreLayout'");
    target.llAddStoreLayout = finder.castView(view, R.id.ll_add_store_layout, "field 'llAddStoreLayout'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the target no longer holds these
   * views. Nothing else on the target is changed.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtAddStoreName = null;
    target.edtAddStoreContact = null;
    target.edtAddStorePhone = null;
    target.tvAddStoreIndustry = null;
    target.llStoreIndustry = null;
    target.tvAddStoreLocation = null;
    target.llStoreLocation = null;
    target.tvAddStoreShippingArea = null;
    target.llStoreShippingArea = null;
    target.tvAddStoreContract1 = null;
    target.tvAddStoreContract2 = null;
    target.btnAddStoreConfirm = null;
    target.llAddStoreLayout = null;
  }
}
