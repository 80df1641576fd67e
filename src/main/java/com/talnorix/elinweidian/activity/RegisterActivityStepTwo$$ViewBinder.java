/*
 * Connects the second registration screen's views to the matching fields of
 * RegisterActivityStepTwo and clears them again. bind looks up each view by resource id in the
 * given source, casts it and stores it in the target's field. unbind sets the same eight fields
 * back to null. bind has to run before the activity reads any of these fields, or they are still
 * null.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class RegisterActivityStepTwo$$ViewBinder<T extends com.talnorix.elinweidian.activity.RegisterActivityStepTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the layout lacks the id, and the quoted field name identifies
    // which binding was missing.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is looked up as optional, with no description, so a layout without it still
    // binds and the @Nullable field receives null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_register_username, "field 'edtRegisterUsername'");
    target.edtRegisterUsername = finder.castView(view, R.id.edt_register_username, "field 'edtRegisterUsername'");
    view = finder.findRequiredView(source, R.id.edt_register_pwd, "field 'edtRegisterPwd'");
    target.edtRegisterPwd = finder.castView(view, R.id.edt_register_pwd, "field 'edtRegisterPwd'");
    view = finder.findRequiredView(source, R.id.edt_register_pwd_confirm, "field 'edtRegisterPwdConfirm'");
    target.edtRegisterPwdConfirm = finder.castView(view, R.id.edt_register_pwd_confirm, "field 'edtRegisterPwdConfirm'");
    view = finder.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit'");
    target.btnRegisterCommit = finder.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'");
  }

  /**
   * Only the field references are dropped here; listeners the activity attached stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtRegisterUsername = null;
    target.edtRegisterPwd = null;
    target.edtRegisterPwdConfirm = null;
    target.btnRegisterCommit = null;
  }
}
