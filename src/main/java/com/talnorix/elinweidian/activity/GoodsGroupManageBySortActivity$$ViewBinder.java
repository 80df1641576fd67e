/*
 * Binds the activity's view fields to views in its layout by id, and clears those fields again on
 * unbind. bind looks up each id through the finder and casts the view to the field's type. Every
 * lookup is required except fl_header_layout, which is looked up optionally. unbind nulls the same
 * ten fields that bind sets, so the two lists must be kept in step when a field is added or
 * removed.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;

/**
 * The type parameter accepts subclasses of the activity, so one binder serves them all through the
 * same field names.
 */
public class GoodsGroupManageBySortActivity$$ViewBinder<T extends GoodsGroupManageBySortActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One temporary is reused for every lookup; each castView call reads it right after the
        // matching find call.
        View view;
        // A required lookup fails with the quoted field description when the id is absent, so the
        // error names the missing field.
        view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
        target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // This lookup is optional and passes no description, so an absent header id leaves
        // flHeaderLayout null instead of failing. This matches the @Nullable binding on that
        // field.
        view = finder.findOptionalView(source, R.id.fl_header_layout, null);
        target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
        view = finder.findRequiredView(source, R.id.xlv_goods_manage_by_sort, "field 'xlvGoodsManageBySort'");
        target.xlvGoodsManageBySort = finder.castView(view, R.id.xlv_goods_manage_by_sort, "field 'xlvGoodsManageBySort'");
        view = finder.findRequiredView(source, R.id.tv_goods_manage_by_sort_delete, "field 'tvGoodsManageBySortDelete'");
        target.tvGoodsManageBySortDelete = finder.castView(view, R.id.tv_goods_manage_by_sort_delete, "field 'tvGoodsManageBySortDelete'");
        view = finder.findRequiredView(source, R.id.tv_goods_manage_by_sort_to_sort, "field 'tvGoodsManageBySortToSort'");
        target.tvGoodsManageBySortToSort = finder.castView(view, R.id.tv_goods_manage_by_sort_to_sort, "field 'tvGoodsManageBySortToSort'");
        view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
        target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
        view = finder.findRequiredView(source, R.id.tv_out_sale_reload, "field 'tvOutSaleReload'");
        target.tvOutSaleReload = finder.castView(view, R.id.tv_out_sale_reload, "field 'tvOutSaleReload'");
        view = finder.findRequiredView(source, R.id.ll_group_manage_by_sort_bottom, "field 'llGroupManageBySortBottom'");
        target.llGroupManageBySortBottom = finder.castView(view, R.id.ll_group_manage_by_sort_bottom, "field 'llGroupManageBySortBottom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field releases the activity's references to the views; the activity
        // must not touch them after this point.
        target.durianBackImage = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.flHeaderLayout = null;
        target.xlvGoodsManageBySort = null;
        target.tvGoodsManageBySortDelete = null;
        target.tvGoodsManageBySortToSort = null;
        target.imvTitleShare = null;
        target.tvOutSaleReload = null;
        target.llGroupManageBySortBottom = null;
    }
}
