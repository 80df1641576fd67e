/*
 * Wires the four widgets of one row of the category-management list into its ViewHolder. bind
 * looks up each required view by resource id in the source and casts it to the type of the
 * matching field. unbind clears the same four fields, so the holder no longer points at the row's
 * views.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSortFragmentListAdapter$ViewHolder$$ViewBinder<T extends GoodsSortFragmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_goods_sort_fragment_item_name, "field 'tvGoodsSortFragmentItemName'");
    target.tvGoodsSortFragmentItemName = finder.castView(view, R.id.tv_goods_sort_fragment_item_name, "field 'tvGoodsSortFragmentItemName'");
    view = finder.findRequiredView(source, R.id.tv_goods_sort_fragment_goods_count, "field 'tvGoodsSortFragmentGoodsCount'");
    target.tvGoodsSortFragmentGoodsCount = finder.castView(view, R.id.tv_goods_sort_fragment_goods_count, "field 'tvGoodsSortFragmentGoodsCount'");
    view = finder.findRequiredView(source, R.id.ll_goods_sort_edit, "field 'llGoodsSortEdit'");
    target.llGoodsSortEdit = finder.castView(view, R.id.ll_goods_sort_edit, "field 'llGoodsSortEdit'");
    view = finder.findRequiredView(source, R.id.ll_goods_sort_delete, "field 'llGoodsSortDelete'");
    target.llGoodsSortDelete = finder.castView(view, R.id.ll_goods_sort_delete, "field 'llGoodsSortDelete'");
  }

  /**
   * Resets exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvGoodsSortFragmentItemName = null;
    target.tvGoodsSortFragmentGoodsCount = null;
    target.llGoodsSortEdit = null;
    target.llGoodsSortDelete = null;
  }
}
