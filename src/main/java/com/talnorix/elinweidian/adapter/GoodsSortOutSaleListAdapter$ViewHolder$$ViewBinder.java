/*
 * Binds the category row holder's views: bind looks up the name text and the marker line by id in
 * the source view and stores them in the target's fields, and unbind sets both fields back to
 * null.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSortOutSaleListAdapter$ViewHolder$$ViewBinder<T extends GoodsSortOutSaleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_sort_new_name, "field 'tvGoodsSortNewName'");
    target.tvGoodsSortNewName = finder.castView(view, R.id.tv_goods_sort_new_name, "field 'tvGoodsSortNewName'");
    // The marker line is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.line_category, "field 'lineCategory'");
    target.lineCategory = view;
  }

  @Override 
  public void unbind(T target) {
    target.tvGoodsSortNewName = null;
    target.lineCategory = null;
  }
}
