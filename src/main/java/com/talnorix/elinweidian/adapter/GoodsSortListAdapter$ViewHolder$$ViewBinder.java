/*
 * Wires the four widgets of one category row in the selection popup into GoodsSortListAdapter's
 * ViewHolder. bind finds each required view by id in the source and casts it to the field's type,
 * including the RadioButton. unbind nulls the same fields, so the holder drops its references to
 * the row.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSortListAdapter$ViewHolder$$ViewBinder<T extends GoodsSortListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing from
    // popup_sort_item.
    view = finder.findRequiredView(source, R.id.cb_goods_sort_item, "field 'cbGoodsSortItem'");
    target.cbGoodsSortItem = finder.castView(view, R.id.cb_goods_sort_item, "field 'cbGoodsSortItem'");
    view = finder.findRequiredView(source, R.id.tv_goods_sort_item_name, "field 'tvGoodsSortItemName'");
    target.tvGoodsSortItemName = finder.castView(view, R.id.tv_goods_sort_item_name, "field 'tvGoodsSortItemName'");
    view = finder.findRequiredView(source, R.id.tv_goods_sort_goods_count, "field 'tvGoodsSortGoodsCount'");
    target.tvGoodsSortGoodsCount = finder.castView(view, R.id.tv_goods_sort_goods_count, "field 'tvGoodsSortGoodsCount'");
    view = finder.findRequiredView(source, R.id.ll_goods_sort_item, "field 'llGoodsSortItem'");
    target.llGoodsSortItem = finder.castView(view, R.id.ll_goods_sort_item, "field 'llGoodsSortItem'");
  }

  /**
   * Clears exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.cbGoodsSortItem = null;
    target.tvGoodsSortItemName = null;
    target.tvGoodsSortGoodsCount = null;
    target.llGoodsSortItem = null;
  }
}
