/*
 * Finds the name text, radio button and clickable layout of one employee row by resource id and
 * stores them in an EmpPopupListAdapter.ViewHolder. findRequiredView and castView label a missing
 * view or wrong type with the quoted field name. unbind sets all three fields back to null.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class EmpPopupListAdapter$ViewHolder$$ViewBinder<T extends EmpPopupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_emp_list_item_name, "field 'tvEmpListItemName'");
    target.tvEmpListItemName = finder.castView(view, R.id.tv_emp_list_item_name, "field 'tvEmpListItemName'");
    view = finder.findRequiredView(source, R.id.rb_emp_list_item, "field 'rbEmpListItem'");
    target.rbEmpListItem = finder.castView(view, R.id.rb_emp_list_item, "field 'rbEmpListItem'");
    view = finder.findRequiredView(source, R.id.ll_emp_item, "field 'llEmpItem'");
    target.llEmpItem = finder.castView(view, R.id.ll_emp_item, "field 'llEmpItem'");
  }

  /**
   * Clears the same three fields that bind sets, so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.tvEmpListItemName = null;
    target.rbEmpListItem = null;
    target.llEmpItem = null;
  }
}
