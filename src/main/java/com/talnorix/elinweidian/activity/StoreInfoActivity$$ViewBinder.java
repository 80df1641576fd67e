/*
 * Copies view references out of an inflated layout into StoreInfoActivity's fields, and clears
 * them again. ButterKnife.bind(this) in the activity's onCreate leads to bind, which looks up each
 * id on source through the Finder and casts it to the type of the field that receives it. unbind
 * nulls the same 26 fields in the same order, so neither method has to know which views are
 * present. Required lookups fail with the quoted field description when an id is missing from the
 * layout; fl_header_layout is the one optional lookup.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type bound lets the binder fill the package-visible fields of StoreInfoActivity or of any
 * subclass, because the target is typed as T rather than as the activity itself.
 */
public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses one pattern: find the view by id on source, then cast it into the target
   * field. The string argument only names the field in the failure message. Each assignment is
   * independent, so adding a bound field means adding one find-and-cast pair here and one null
   * assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names "field 'durianBackImage'" if the id
    // is absent. Fields before this point would already be set when that happens.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The optional lookup passes no description and returns null when the layout lacks the id.
    // Casting a null view gives null, so flHeaderLayout stays null, which matches its @Nullable
    // declaration in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // The field is declared as CircularImage, so a view of any other class at imv_store_info_logo
    // makes the binding fail.
    view = finder.findRequiredView(source, R.id.imv_store_info_logo, "field 'imvStoreInfoLogo'");
    target.imvStoreInfoLogo = finder.castView(view, R.id.imv_store_info_logo, "field 'imvStoreInfoLogo'");
    view = finder.findRequiredView(source, R.id.ll_store_info_edt_headimg, "field 'llStoreInfoEdtHeadimg'");
    target.llStoreInfoEdtHeadimg = finder.castView(view, R.id.ll_store_info_edt_headimg, "field 'llStoreInfoEdtHeadimg'");
    view = finder.findRequiredView(source, R.id.tv_store_info_name, "field 'tvStoreInfoName'");
    target.tvStoreInfoName = finder.castView(view, R.id.tv_store_info_name, "field 'tvStoreInfoName'");
    view = finder.findRequiredView(source, R.id.ll_store_info_name, "field 'llStoreInfoName'");
    target.llStoreInfoName = finder.castView(view, R.id.ll_store_info_name, "field 'llStoreInfoName'");
    view = finder.findRequiredView(source, R.id.tv_store_info_gonggao, "field 'tvStoreInfoGonggao'");
    target.tvStoreInfoGonggao = finder.castView(view, R.id.tv_store_info_gonggao, "field 'tvStoreInfoGonggao'");
    view = finder.findRequiredView(source, R.id.ll_store_info_gonggao, "field 'llStoreInfoGonggao'");
    target.llStoreInfoGonggao = finder.castView(view, R.id.ll_store_info_gonggao, "field 'llStoreInfoGonggao'");
    view = finder.findRequiredView(source, R.id.tv_store_info_introduction, "field 'tvStoreInfoIntroduction'");
    target.tvStoreInfoIntroduction = finder.castView(view, R.id.tv_store_info_introduction, "field 'tvStoreInfoIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_store_info_introduce, "field 'llStoreInfoIntroduce'");
    target.llStoreInfoIntroduce = finder.castView(view, R.id.ll_store_info_introduce, "field 'llStoreInfoIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_store_info_stuff_list, "field 'tvStoreInfoStuffList'");
    target.tvStoreInfoStuffList = finder.castView(view, R.id.tv_store_info_stuff_list, "field 'tvStoreInfoStuffList'");
    view = finder.findRequiredView(source, R.id.ll_store_info_stuff_list, "field 'llStoreInfoStuffList'");
    target.llStoreInfoStuffList = finder.castView(view, R.id.ll_store_info_stuff_list, "field 'llStoreInfoStuffList'");
    view = finder.findRequiredView(source, R.id.tv_store_info_address, "field 'tvStoreInfoAddress'");
    target.tvStoreInfoAddress = finder.castView(view, R.id.tv_store_info_address, "field 'tvStoreInfoAddress'");
    view = finder.findRequiredView(source, R.id.ll_store_info_address, "field 'llStoreInfoAddress'");
    target.llStoreInfoAddress = finder.castView(view, R.id.ll_store_info_address, "field 'llStoreInfoAddress'");
    view = finder.findRequiredView(source, R.id.tv_store_info_shipping_area, "field 'tvStoreInfoShippingArea'");
    target.tvStoreInfoShippingArea = finder.castView(view, R.id.tv_store_info_shipping_area, "field 'tvStoreInfoShippingArea'");
    view = finder.findRequiredView(source, R.id.ll_store_info_shipping_area, "field 'llStoreInfoShippingArea'");
    target.llStoreInfoShippingArea = finder.castView(view, R.id.ll_store_info_shipping_area, "field 'llStoreInfoShippingArea'");
    view = finder.findRequiredView(source, R.id.tv_store_info_wechat_public, "field 'tvStoreInfoWechatPublic'");
    target.tvStoreInfoWechatPublic = finder.castView(view, R.id.tv_store_info_wechat_public, "field 'tvStoreInfoWechatPublic'");
    view = finder.findRequiredView(source, R.id.ll_store_info_wechat_public, "field 'llStoreInfoWechatPublic'");
    target.llStoreInfoWechatPublic = finder.castView(view, R.id.ll_store_info_wechat_public, "field 'llStoreInfoWechatPublic'");
    view = finder.findRequiredView(source, R.id.tv_store_info_contact, "field 'tvStoreInfoContact'");
    target.tvStoreInfoContact = finder.castView(view, R.id.tv_store_info_contact, "field 'tvStoreInfoContact'");
    view = finder.findRequiredView(source, R.id.ll_store_info_contacts, "field 'llStoreInfoContacts'");
    target.llStoreInfoContacts = finder.castView(view, R.id.ll_store_info_contacts, "field 'llStoreInfoContacts'");
    view = finder.findRequiredView(source, R.id.tv_store_info_tel, "field 'tvStoreInfoTel'");
    target.tvStoreInfoTel = finder.castView(view, R.id.tv_store_info_tel, "field 'tvStoreInfoTel'");
    view = finder.findRequiredView(source, R.id.ll_store_info_tel, "field 'llStoreInfoTel'");
    target.llStoreInfoTel = finder.castView(view, R.id.ll_store_info_tel, "field 'llStoreInfoTel'");
    view = finder.findRequiredView(source, R.id.tv_store_info_wechat, "field 'tvStoreInfoWechat'");
    target.tvStoreInfoWechat = finder.castView(view, R.id.tv_store_info_wechat, "field 'tvStoreInfoWechat'");
    view = finder.findRequiredView(source, R.id.ll_store_info_wechat, "field 'llStoreInfoWechat'");
    target.llStoreInfoWechat = finder.castView(view, R.id.ll_store_info_wechat, "field 'llStoreInfoWechat'");
  }

  /**
   * Drops every reference bind stored, so the target no longer holds views after unbinding. The
   * list must stay in step with bind, one null assignment per bound field.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.imvStoreInfoLogo = null;
    target.llStoreInfoEdtHeadimg = null;
    target.tvStoreInfoName = null;
    target.llStoreInfoName = null;
    target.tvStoreInfoGonggao = null;
    target.llStoreInfoGonggao = null;
    target.tvStoreInfoIntroduction = null;
    target.llStoreInfoIntroduce = null;
    target.tvStoreInfoStuffList = null;
    target.llStoreInfoStuffList = null;
    target.tvStoreInfoAddress = null;
    target.llStoreInfoAddress = null;
    target.tvStoreInfoShippingArea = null;
    target.llStoreInfoShippingArea = null;
    target.tvStoreInfoWechatPublic = null;
    target.llStoreInfoWechatPublic = null;
    target.tvStoreInfoContact = null;
    target.llStoreInfoContacts = null;
    target.tvStoreInfoTel = null;
    target.llStoreInfoTel = null;
    target.tvStoreInfoWechat = null;
    target.llStoreInfoWechat = null;
  }
}
