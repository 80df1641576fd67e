/*
 * Copies the views of OrderSearchListActivity's layout into that activity's annotated fields, and
 * clears them again. bind looks up each id in source, casts the view to the field's declared type
 * and stores it. The quoted field name is used in the message if a lookup fails. unbind nulls the
 * same six fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;

@SuppressWarnings("ALL")
public class OrderSearchListActivity$$ViewBinder<T extends OrderSearchListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
        target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // The header layout is looked up as optional, so a layout without it leaves flHeaderLayout
        // null instead of failing, which matches the field's @Nullable mark.
        view = finder.findOptionalView(source, R.id.fl_header_layout, null);
        target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
        view = finder.findRequiredView(source, R.id.xlv_order_search_list, "field 'xlvOrderSearchList'");
        target.xlvOrderSearchList = finder.castView(view, R.id.xlv_order_search_list, "field 'xlvOrderSearchList'");
        view = finder.findRequiredView(source, R.id.swip_refresh_order_search_list, "field 'swipRefreshOrderSearchList'");
        target.swipRefreshOrderSearchList = finder.castView(view, R.id.swip_refresh_order_search_list, "field 'swipRefreshOrderSearchList'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference on unbind stops the activity from holding on to views of a
        // layout it no longer uses.
        target.durianBackImage = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.flHeaderLayout = null;
        target.xlvOrderSearchList = null;
        target.swipRefreshOrderSearchList = null;
    }
}
