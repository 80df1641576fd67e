/*
 * Fills the six view fields of a LoginActivity from an inflated layout and clears them again. bind
 * finds each id in source with findRequiredView and casts it to the field's type, and unbind nulls
 * every field.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout missing any of these ids makes bind fail instead
    // of leaving a field null. The description string names the field in that error.
    view = finder.findRequiredView(source, R.id.rl_login_title, "field 'rlLoginTitle'");
    target.rlLoginTitle = finder.castView(view, R.id.rl_login_title, "field 'rlLoginTitle'");
    view = finder.findRequiredView(source, R.id.edt_login_phone, "field 'edtLoginPhone'");
    target.edtLoginPhone = finder.castView(view, R.id.edt_login_phone, "field 'edtLoginPhone'");
    view = finder.findRequiredView(source, R.id.edt_login_pwd, "field 'edtLoginPwd'");
    target.edtLoginPwd = finder.castView(view, R.id.edt_login_pwd, "field 'edtLoginPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_to_register, "field 'tvLoginToRegister'");
    target.tvLoginToRegister = finder.castView(view, R.id.tv_login_to_register, "field 'tvLoginToRegister'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.rlLoginTitle = null;
    target.edtLoginPhone = null;
    target.edtLoginPwd = null;
    target.btnLogin = null;
    target.tvLoginToRegister = null;
    target.tvForgetPwd = null;
  }
}
