/*
 * Copies the four views of the add-category dialog into that dialog's fields and clears them
 * again. bind looks up each id in source, then casts the view to the field's type, so a missing id
 * or a wrong view type stops binding with an error. unbind sets the same four fields back to null,
 * so the dialog must not touch them afterwards.
 */
package com.talnorix.elinweidian.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class DialogAddSort$$ViewBinder<T extends DialogAddSort> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when an id is missing from source or a view
   * cannot be cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_add_sort_dialog_cancel, "field 'rlAddSortDialogCancel'");
    target.rlAddSortDialogCancel = finder.castView(view, R.id.rl_add_sort_dialog_cancel, "field 'rlAddSortDialogCancel'");
    view = finder.findRequiredView(source, R.id.rl_add_sort_dialog_confirm, "field 'rlAddSortDialogConfirm'");
    target.rlAddSortDialogConfirm = finder.castView(view, R.id.rl_add_sort_dialog_confirm, "field 'rlAddSortDialogConfirm'");
    view = finder.findRequiredView(source, R.id.edt_add_sort_dialog, "field 'edtAddSortDialog'");
    target.edtAddSortDialog = finder.castView(view, R.id.edt_add_sort_dialog, "field 'edtAddSortDialog'");
    view = finder.findRequiredView(source, R.id.tv_add_sort_title, "field 'tvAddSortTitle'");
    target.tvAddSortTitle = finder.castView(view, R.id.tv_add_sort_title, "field 'tvAddSortTitle'");
  }

  @Override public void unbind(T target) {
    target.rlAddSortDialogCancel = null;
    target.rlAddSortDialogConfirm = null;
    target.edtAddSortDialog = null;
    target.tvAddSortTitle = null;
  }
}
