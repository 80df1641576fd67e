/*
 * Connects the two views of FragmentGoodsSort to its fields by resource id. bind looks up each
 * required view in the source and casts it to the field's type, and unbind sets both fields back
 * to null.
 */
package com.talnorix.elinweidian.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class FragmentGoodsSort$$ViewBinder<T extends com.talnorix.elinweidian.fragment.FragmentGoodsSort> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_goods_sort_no_data, "field 'tvGoodsSortNoData'");
    target.tvGoodsSortNoData = finder.castView(view, R.id.tv_goods_sort_no_data, "field 'tvGoodsSortNoData'");
    view = finder.findRequiredView(source, R.id.lv_goods_sort_main, "field 'lvGoodsSortMain'");
    target.lvGoodsSortMain = finder.castView(view, R.id.lv_goods_sort_main, "field 'lvGoodsSortMain'");
  }

  @Override public void unbind(T target) {
    // Run by ButterKnife.unbind in onDestroyView, so the fragment no longer refers to views of a
    // destroyed layout.
    target.tvGoodsSortNoData = null;
    target.lvGoodsSortMain = null;
  }
}
