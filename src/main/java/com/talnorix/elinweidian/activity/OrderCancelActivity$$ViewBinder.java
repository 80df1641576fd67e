/*
 * Copies the cancel-order screen's views, found by resource id, into the matching fields of an
 * OrderCancelActivity, and clears them again in unbind. bind runs from ButterKnife.bind in the
 * activity's onCreate, so none of these fields can be used before that call. Each required lookup
 * passes a field description that the Finder uses to report a view missing from the layout.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderCancelActivity$$ViewBinder<T extends OrderCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This view is looked up as optional, matching the @Nullable field, so a layout without this
    // id does not fail the bind and flHeaderLayout may be null.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.btn_cancel_order_confirm, "field 'btnCancelOrderConfirm'");
    target.btnCancelOrderConfirm = finder.castView(view, R.id.btn_cancel_order_confirm, "field 'btnCancelOrderConfirm'");
    view = finder.findRequiredView(source, R.id.edt_cancel_order_reason, "field 'edtCancelOrderReason'");
    target.edtCancelOrderReason = finder.castView(view, R.id.edt_cancel_order_reason, "field 'edtCancelOrderReason'");
  }

  /**
   * Nulls all six fields so the activity stops holding its views; any code that reads them after
   * unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.btnCancelOrderConfirm = null;
    target.edtCancelOrderReason = null;
  }
}
