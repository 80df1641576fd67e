/*
 * Wires the views of EditEmployeeActivity's layout into that activity's fields, and clears them
 * again later. ButterKnife.bind calls bind with a Finder and a source such as the activity. For
 * each id the finder looks up the view and casts it to the field's type. unbind then sets the same
 * sixteen fields to null. The lookups must match the activity's @Bind fields one for one, so a
 * field added there needs a lookup here and a null-out in unbind.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

/**
 * The type bound on T lets this binder serve EditEmployeeActivity or any subclass, since it only
 * writes fields that subclasses inherit.
 */
public class EditEmployeeActivity$$ViewBinder<T extends EditEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id and stores it, so a later field is set only if every
   * earlier required lookup succeeded.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with ButterKnife's error when the id is absent from the source, and
    // the given description names the field in that error, so binding can't finish with any of
    // these fields left null.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Only the header frame may be absent. The optional lookup yields null instead of failing,
    // which matches the @Nullable mark on flHeaderLayout.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_name, "field 'tvEditEmpName'");
    target.tvEditEmpName = finder.castView(view, R.id.tv_edit_emp_name, "field 'tvEditEmpName'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_phone, "field 'tvEditEmpPhone'");
    target.tvEditEmpPhone = finder.castView(view, R.id.tv_edit_emp_phone, "field 'tvEditEmpPhone'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_user_role, "field 'tvEditEmpUserRole'");
    target.tvEditEmpUserRole = finder.castView(view, R.id.tv_edit_emp_user_role, "field 'tvEditEmpUserRole'");
    view = finder.findRequiredView(source, R.id.rl_edit_emp_role, "field 'rlEditEmpRole'");
    target.rlEditEmpRole = finder.castView(view, R.id.rl_edit_emp_role, "field 'rlEditEmpRole'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_status, "field 'tvEditEmpStatus'");
    target.tvEditEmpStatus = finder.castView(view, R.id.tv_edit_emp_status, "field 'tvEditEmpStatus'");
    view = finder.findRequiredView(source, R.id.rl_edit_emp_status, "field 'rlEditEmpStatus'");
    target.rlEditEmpStatus = finder.castView(view, R.id.rl_edit_emp_status, "field 'rlEditEmpStatus'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_add_name, "field 'tvEditEmpAddName'");
    target.tvEditEmpAddName = finder.castView(view, R.id.tv_edit_emp_add_name, "field 'tvEditEmpAddName'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_add_time, "field 'tvEditEmpAddTime'");
    target.tvEditEmpAddTime = finder.castView(view, R.id.tv_edit_emp_add_time, "field 'tvEditEmpAddTime'");
    view = finder.findRequiredView(source, R.id.rl_edit_emp_delete, "field 'rlEditEmpDelete'");
    target.rlEditEmpDelete = finder.castView(view, R.id.rl_edit_emp_delete, "field 'rlEditEmpDelete'");
    view = finder.findRequiredView(source, R.id.tv_edit_emp_nick_name, "field 'tvEditEmpNickName'");
    target.tvEditEmpNickName = finder.castView(view, R.id.tv_edit_emp_nick_name, "field 'tvEditEmpNickName'");
    view = finder.findRequiredView(source, R.id.civ_emp_info_head, "field 'civEmpInfoHead'");
    target.civEmpInfoHead = finder.castView(view, R.id.civ_emp_info_head, "field 'civEmpInfoHead'");
    view = finder.findRequiredView(source, R.id.imv_edit_emp_name, "field 'imvEditEmpName'");
    target.imvEditEmpName = finder.castView(view, R.id.imv_edit_emp_name, "field 'imvEditEmpName'");
  }

  /**
   * Drops every view reference, the optional one too, so the activity no longer holds the views.
   * Reading any of these fields after this gives null.
   */
  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvEditEmpName = null;
    target.tvEditEmpPhone = null;
    target.tvEditEmpUserRole = null;
    target.rlEditEmpRole = null;
    target.tvEditEmpStatus = null;
    target.rlEditEmpStatus = null;
    target.tvEditEmpAddName = null;
    target.tvEditEmpAddTime = null;
    target.rlEditEmpDelete = null;
    target.tvEditEmpNickName = null;
    target.civEmpInfoHead = null;
    target.imvEditEmpName = null;
  }
}
