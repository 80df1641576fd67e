/*
 * Binds the views of a ChangePhoneActivity through ButterKnife's Finder: for each resource id,
 * bind looks up the view in the source, casts it to the field's type and stores it on the target,
 * and unbind sets the same nine fields back to null. The lookups read the inflated layout, so bind
 * is useful only after the activity has called setContentView.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when the id is absent, and the "field '...'" text
    // names the missing field in that error; castView uses the same text if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Only this view uses findOptionalView, with no description, so a layout without this id
    // leaves the field null instead of failing, which matches the @Nullable field in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_user_change_phone, "field 'edtUserChangePhone'");
    target.edtUserChangePhone = finder.castView(view, R.id.edt_user_change_phone, "field 'edtUserChangePhone'");
    view = finder.findRequiredView(source, R.id.edt_user_change_phone_verify_code, "field 'edtUserChangePhoneVerifyCode'");
    target.edtUserChangePhoneVerifyCode = finder.castView(view, R.id.edt_user_change_phone_verify_code, "field 'edtUserChangePhoneVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_user_change_phone_get_verify_code, "field 'tvUserChangePhoneGetVerifyCode'");
    target.tvUserChangePhoneGetVerifyCode = finder.castView(view, R.id.tv_user_change_phone_get_verify_code, "field 'tvUserChangePhoneGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.btn_change_phone_confirm, "field 'btnChangePhoneConfirm'");
    target.btnChangePhoneConfirm = finder.castView(view, R.id.btn_change_phone_confirm, "field 'btnChangePhoneConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so the target holds no view references after
    // unbinding.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtUserChangePhone = null;
    target.edtUserChangePhoneVerifyCode = null;
    target.tvUserChangePhoneGetVerifyCode = null;
    target.imvTitleShare = null;
    target.btnChangePhoneConfirm = null;
  }
}
