/*
 * Copies the search screen's views into the activity's fields and clears them again. bind looks up
 * each id in source through finder and casts the view to the field's type. unbind sets the same
 * six fields to null. Calling bind before the activity reads these fields, and unbind once it is
 * done with them, keeps the two in step.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSearchActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup passes a description naming the field, which ButterKnife puts into
        // its error when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.goods_search_back_image, "field 'goodsSearchBackImage'");
        target.goodsSearchBackImage = finder.castView(view, R.id.goods_search_back_image, "field 'goodsSearchBackImage'");
        view = finder.findRequiredView(source, R.id.edt_goods_search_input, "field 'edtGoodsSearchInput'");
        target.edtGoodsSearchInput = finder.castView(view, R.id.edt_goods_search_input, "field 'edtGoodsSearchInput'");
        view = finder.findRequiredView(source, R.id.imv_goods_search_delete, "field 'imvGoodsSearchDelete'");
        target.imvGoodsSearchDelete = finder.castView(view, R.id.imv_goods_search_delete, "field 'imvGoodsSearchDelete'");
        view = finder.findRequiredView(source, R.id.tv_goods_search_title_right, "field 'tvGoodsSearchTitleRight'");
        target.tvGoodsSearchTitleRight = finder.castView(view, R.id.tv_goods_search_title_right, "field 'tvGoodsSearchTitleRight'");
        // The header layout is looked up as optional, so a layout without this id leaves the field
        // null instead of failing, which matches the @Nullable on the activity field.
        view = finder.findOptionalView(source, R.id.fl_goods_search_header_layout, null);
        target.flGoodsSearchHeaderLayout = finder.castView(view, R.id.fl_goods_search_header_layout, "field 'flGoodsSearchHeaderLayout'");
        view = finder.findRequiredView(source, R.id.xlv_goods_search, "field 'xlvGoodsSearch'");
        target.xlvGoodsSearch = finder.castView(view, R.id.xlv_goods_search, "field 'xlvGoodsSearch'");
    }

    @Override public void unbind(T target) {
        target.goodsSearchBackImage = null;
        target.edtGoodsSearchInput = null;
        target.imvGoodsSearchDelete = null;
        target.tvGoodsSearchTitleRight = null;
        target.flGoodsSearchHeaderLayout = null;
        target.xlvGoodsSearch = null;
    }
}
