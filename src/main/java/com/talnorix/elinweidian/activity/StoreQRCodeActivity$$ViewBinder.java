/*
 * Binds the activity's view fields from its layout and releases them again. bind looks up each id
 * in the source through the Finder and casts the view into the matching field of the target.
 * unbind nulls the same fields so the views are no longer held after teardown. bind must run after
 * the content view is set, because every lookup searches that hierarchy.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The binder is generic over subclasses of the activity, so the same binder fills inherited
 * fields. The target's fields must not be private, or the direct assignments below would not
 * compile.
 */
public class StoreQRCodeActivity$$ViewBinder<T extends StoreQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is missing, so a layout
    // lacking any of these views breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is the only lookup made with findOptionalView, which matches the Nullable
    // mark on the field. A layout without this id leaves flHeaderLayout null instead of failing
    // the bind.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.imv_store_qr_code, "field 'imvStoreQrCode'");
    target.imvStoreQrCode = finder.castView(view, R.id.imv_store_qr_code, "field 'imvStoreQrCode'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.rbtn_store_qr_code, "field 'rbtnStoreQrCode'");
    target.rbtnStoreQrCode = finder.castView(view, R.id.rbtn_store_qr_code, "field 'rbtnStoreQrCode'");
    view = finder.findRequiredView(source, R.id.rbtn_wx_public_qr_code, "field 'rbtnWxPublicQrCode'");
    target.rbtnWxPublicQrCode = finder.castView(view, R.id.rbtn_wx_public_qr_code, "field 'rbtnWxPublicQrCode'");
    view = finder.findRequiredView(source, R.id.radiogroup_store_qr, "field 'radiogroupStoreQr'");
    target.radiogroupStoreQr = finder.castView(view, R.id.radiogroup_store_qr, "field 'radiogroupStoreQr'");
    view = finder.findRequiredView(source, R.id.rl_qr_code_store, "field 'rlQrCodeStore'");
    target.rlQrCodeStore = finder.castView(view, R.id.rl_qr_code_store, "field 'rlQrCodeStore'");
    view = finder.findRequiredView(source, R.id.imv_wx_public_qr_code, "field 'imvWxPublicQrCode'");
    target.imvWxPublicQrCode = finder.castView(view, R.id.imv_wx_public_qr_code, "field 'imvWxPublicQrCode'");
    view = finder.findRequiredView(source, R.id.rl_qr_code_wx_public, "field 'rlQrCodeWxPublic'");
    target.rlQrCodeWxPublic = finder.castView(view, R.id.rl_qr_code_wx_public, "field 'rlQrCodeWxPublic'");
  }

  /**
   * Clears each of the twelve fields bound above. Only the references are dropped; the views
   * themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.imvStoreQrCode = null;
    target.imvTitleShare = null;
    target.rbtnStoreQrCode = null;
    target.rbtnWxPublicQrCode = null;
    target.radiogroupStoreQr = null;
    target.rlQrCodeStore = null;
    target.imvWxPublicQrCode = null;
    target.rlQrCodeWxPublic = null;
  }
}
