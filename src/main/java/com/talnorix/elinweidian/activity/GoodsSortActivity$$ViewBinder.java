/*
 * Fills the category screen's eight view fields from source by id and casts each view to the
 * field's declared type; unbind later sets the same eight fields to null. bind has to run before
 * the activity touches any of these views, which GoodsSortActivity does by calling
 * ButterKnife.bind right after setContentView.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsSortActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GoodsSortActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup carries a description naming the field, which ends up in the error
        // if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
        target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // The header frame is looked up as optional, so a layout without fl_header_layout leaves
        // flHeaderLayout null instead of failing. Every other lookup here is required.
        view = finder.findOptionalView(source, R.id.fl_header_layout, null);
        target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
        view = finder.findRequiredView(source, R.id.swip_refresh_goods_sort, "field 'swipRefreshGoodsSort'");
        target.swipRefreshGoodsSort = finder.castView(view, R.id.swip_refresh_goods_sort, "field 'swipRefreshGoodsSort'");
        view = finder.findRequiredView(source, R.id.rl_goods_sort_add, "field 'rlGoodsSortAdd'");
        target.rlGoodsSortAdd = finder.castView(view, R.id.rl_goods_sort_add, "field 'rlGoodsSortAdd'");
        view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
        target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
        view = finder.findRequiredView(source, R.id.xlv_goods_sort_list, "field 'xlvGoodsSortList'");
        target.xlvGoodsSortList = finder.castView(view, R.id.xlv_goods_sort_list, "field 'xlvGoodsSortList'");
    }

    /**
     * Clearing every bound field lets the activity drop its view references once the views are no
     * longer in use.
     */
    @Override public void unbind(T target) {
        target.durianBackImage = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.flHeaderLayout = null;
        target.swipRefreshGoodsSort = null;
        target.rlGoodsSortAdd = null;
        target.imvTitleShare = null;
        target.xlvGoodsSortList = null;
    }
}
