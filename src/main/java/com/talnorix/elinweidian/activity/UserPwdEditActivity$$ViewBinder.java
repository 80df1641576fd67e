/*
 * Binds the eight view fields of a UserPwdEditActivity to views in its layout, and releases them
 * on unbind. bind looks up each id through the finder and then casts the result to the field's
 * type. Seven of the lookups are required, and each passes a field description that ButterKnife
 * can use in its error when the id is absent. The header layout alone is optional. unbind nulls
 * the same eight fields that bind assigned.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class UserPwdEditActivity$$ViewBinder<T extends UserPwdEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // An optional lookup with no description, so a layout without fl_header_layout is accepted;
    // this matches the @Nullable field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_user_pwd_old, "field 'edtUserPwdOld'");
    target.edtUserPwdOld = finder.castView(view, R.id.edt_user_pwd_old, "field 'edtUserPwdOld'");
    view = finder.findRequiredView(source, R.id.edt_user_pwd_new, "field 'edtUserPwdNew'");
    target.edtUserPwdNew = finder.castView(view, R.id.edt_user_pwd_new, "field 'edtUserPwdNew'");
    view = finder.findRequiredView(source, R.id.edt_user_pwd_new_confirm, "field 'edtUserPwdNewConfirm'");
    target.edtUserPwdNewConfirm = finder.castView(view, R.id.edt_user_pwd_new_confirm, "field 'edtUserPwdNewConfirm'");
    // The confirm button must be in the layout. The activity registers its own click handler on it
    // in onCreate.
    view = finder.findRequiredView(source, R.id.btn_change_user_pwd_confirm, "field 'btnChangeUserPwdConfirm'");
    target.btnChangeUserPwdConfirm = finder.castView(view, R.id.btn_change_user_pwd_confirm, "field 'btnChangeUserPwdConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, including the optional header, so no view stays
    // referenced after unbinding.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtUserPwdOld = null;
    target.edtUserPwdNew = null;
    target.edtUserPwdNewConfirm = null;
    target.btnChangeUserPwdConfirm = null;
  }
}
