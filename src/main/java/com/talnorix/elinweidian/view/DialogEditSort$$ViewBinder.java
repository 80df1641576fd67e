/*
 * Copies the four views of the category-rename dialog into that dialog's fields and clears them
 * again. bind looks up each id in source and casts the view to the field's type, so a missing id
 * or a mismatched type stops binding with an error. unbind sets all four fields to null, after
 * which the dialog must not read them.
 */
package com.talnorix.elinweidian.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class DialogEditSort$$ViewBinder<T extends DialogEditSort> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when an id is missing from source or a view
   * cannot be cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_sort_title, "field 'tvEditSortTitle'");
    target.tvEditSortTitle = finder.castView(view, R.id.tv_edit_sort_title, "field 'tvEditSortTitle'");
    view = finder.findRequiredView(source, R.id.edt_edit_sort_dialog, "field 'edtEditSortDialog'");
    target.edtEditSortDialog = finder.castView(view, R.id.edt_edit_sort_dialog, "field 'edtEditSortDialog'");
    view = finder.findRequiredView(source, R.id.rl_edit_sort_dialog_cancel, "field 'rlEditSortDialogCancel'");
    target.rlEditSortDialogCancel = finder.castView(view, R.id.rl_edit_sort_dialog_cancel, "field 'rlEditSortDialogCancel'");
    view = finder.findRequiredView(source, R.id.rl_edit_sort_dialog_confirm, "field 'rlEditSortDialogConfirm'");
    target.rlEditSortDialogConfirm = finder.castView(view, R.id.rl_edit_sort_dialog_confirm, "field 'rlEditSortDialogConfirm'");
  }

  @Override public void unbind(T target) {
    target.tvEditSortTitle = null;
    target.edtEditSortDialog = null;
    target.rlEditSortDialogCancel = null;
    target.rlEditSortDialogConfirm = null;
  }
}
