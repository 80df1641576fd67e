/*
 * Copies the four views of the employee-name dialog into that dialog's fields and clears them
 * again. bind looks up each id in source and casts the view to the field's type, so a missing id
 * or a wrong type stops binding with an error. unbind sets all four fields back to null, so the
 * dialog must not use them after that call.
 */
package com.talnorix.elinweidian.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class DialogEditEmpName$$ViewBinder<T extends DialogEditEmpName> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when an id is missing from source or a view
   * cannot be cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_emp_title, "field 'tvEditEmpTitle'");
    target.tvEditEmpTitle = finder.castView(view, R.id.tv_edit_emp_title, "field 'tvEditEmpTitle'");
    view = finder.findRequiredView(source, R.id.edt_edit_emp_dialog, "field 'edtEditEmpDialog'");
    target.edtEditEmpDialog = finder.castView(view, R.id.edt_edit_emp_dialog, "field 'edtEditEmpDialog'");
    view = finder.findRequiredView(source, R.id.rl_edit_emp_dialog_cancel, "field 'rlEditEmpDialogCancel'");
    target.rlEditEmpDialogCancel = finder.castView(view, R.id.rl_edit_emp_dialog_cancel, "field 'rlEditEmpDialogCancel'");
    view = finder.findRequiredView(source, R.id.rl_edit_emp_dialog_confirm, "field 'rlEditEmpDialogConfirm'");
    target.rlEditEmpDialogConfirm = finder.castView(view, R.id.rl_edit_emp_dialog_confirm, "field 'rlEditEmpDialogConfirm'");
  }

  @Override public void unbind(T target) {
    target.tvEditEmpTitle = null;
    target.edtEditEmpDialog = null;
    target.rlEditEmpDialogCancel = null;
    target.rlEditEmpDialogConfirm = null;
  }
}
