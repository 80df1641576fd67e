/*
 * Resolves each view of an order-track row and stores it in the matching
 * OrderTrackListAdapter.ViewHolder field, then clears those fields again in unbind. ButterKnife
 * reaches bind when the holder's constructor calls ButterKnife.bind with the inflated row as
 * source, and the Finder looks each id up under that row. Every lookup is required, so the row
 * layout must contain all ten ids, and each typed field must match the widget class used in the
 * layout.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderTrackListAdapter$ViewHolder$$ViewBinder<T extends OrderTrackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; the view is then either stored as it is or cast to
        // the field's declared type.
        View view;
        // findRequiredView fails with the quoted field description in its message if the id is
        // absent, so a layout that drops an id breaks here rather than leaving a null field for
        // later.
        view = finder.findRequiredView(source, R.id.view_0, "field 'view0'");
        target.view0 = view;
        view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view1 = view;
        // castView checks the found view against the field's type, so a mismatch in the layout
        // reports the id and field name instead of a bare ClassCastException.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.tv_order_track_item_msg, "field 'tvOrderTrackItemMsg'");
        target.tvOrderTrackItemMsg = (TextView) finder.castView(view, R.id.tv_order_track_item_msg, "field 'tvOrderTrackItemMsg'");
        view = finder.findRequiredView(source, R.id.ll_order_track_item_option_user, "field 'llOrderTrackItemOptionUser'");
        target.llOrderTrackItemOptionUser = (LinearLayout) finder.castView(view, R.id.ll_order_track_item_option_user, "field 'llOrderTrackItemOptionUser'");
        view = finder.findRequiredView(source, R.id.tv_order_track_item_option_user, "field 'tvOrderTrackItemOptionUser'");
        target.tvOrderTrackItemOptionUser = (TextView) finder.castView(view, R.id.tv_order_track_item_option_user, "field 'tvOrderTrackItemOptionUser'");
        view = finder.findRequiredView(source, R.id.rl_order_track_item_mack_phone, "field 'rlOrderTrackItemMackPhone'");
        target.rlOrderTrackItemMackPhone = (RelativeLayout) finder.castView(view, R.id.rl_order_track_item_mack_phone, "field 'rlOrderTrackItemMackPhone'");
        view = finder.findRequiredView(source, R.id.tv_order_track_item_time, "field 'tvOrderTrackItemTime'");
        target.tvOrderTrackItemTime = (TextView) finder.castView(view, R.id.tv_order_track_item_time, "field 'tvOrderTrackItemTime'");
        // The field named relative is declared as a LinearLayout, so the element with this id must
        // be a LinearLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = (LinearLayout) finder.castView(view, R.id.relative, "field 'relative'");
    }

    @Override
    public void unbind(T target) {
        target.view0 = null;
        target.view1 = null;
        target.image = null;
        target.view2 = null;
        target.tvOrderTrackItemMsg = null;
        target.llOrderTrackItemOptionUser = null;
        target.tvOrderTrackItemOptionUser = null;
        target.rlOrderTrackItemMackPhone = null;
        target.tvOrderTrackItemTime = null;
        target.relative = null;
    }
}
