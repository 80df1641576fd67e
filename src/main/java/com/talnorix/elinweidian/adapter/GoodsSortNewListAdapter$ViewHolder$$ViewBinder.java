/*
 * Binds the name TextView and the plain marker view of a category row into
 * GoodsSortNewListAdapter's ViewHolder. lineCategory is assigned directly, without castView,
 * because its field is a plain View. unbind clears both fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSortNewListAdapter$ViewHolder$$ViewBinder<T extends GoodsSortNewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_sort_new_name, "field 'tvGoodsSortNewName'");
    target.tvGoodsSortNewName = finder.castView(view, R.id.tv_goods_sort_new_name, "field 'tvGoodsSortNewName'");
    view = finder.findRequiredView(source, R.id.line_category, "field 'lineCategory'");
    target.lineCategory = view;
  }

  @Override public void unbind(T target) {
    target.tvGoodsSortNewName = null;
    target.lineCategory = null;
  }
}
