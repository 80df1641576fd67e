/*
 * Connects the fields of a WaitSendOrdersActivity to the views in its layout, and detaches them
 * again. bind finds each view by id through the finder, casts it to the field's type and stores it
 * on the target. unbind clears the same seven fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;

public class WaitSendOrdersActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.WaitSendOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is looked up as optional, matching its @Nullable field, so a layout without
    // fl_header_layout leaves the field null. The other lookups are required, and the quoted text
    // names the field in the error when a required id is missing.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_wait_send_normal, "field 'tvWaitSendNormal'");
    target.tvWaitSendNormal = finder.castView(view, R.id.tv_wait_send_normal, "field 'tvWaitSendNormal'");
    view = finder.findRequiredView(source, R.id.tv_wait_send_group, "field 'tvWaitSendGroup'");
    target.tvWaitSendGroup = finder.castView(view, R.id.tv_wait_send_group, "field 'tvWaitSendGroup'");
    view = finder.findRequiredView(source, R.id.xlv_wait_send_orders, "field 'xlvWaitSendOrders'");
    target.xlvWaitSendOrders = finder.castView(view, R.id.xlv_wait_send_orders, "field 'xlvWaitSendOrders'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is set to null here, including the optional header, so the
    // activity stops holding its views after unbinding.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvWaitSendNormal = null;
    target.tvWaitSendGroup = null;
    target.xlvWaitSendOrders = null;
  }
}
