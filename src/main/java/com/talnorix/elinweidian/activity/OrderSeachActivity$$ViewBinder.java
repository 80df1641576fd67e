/*
 * Binds the order-search screen's views into OrderSeachActivity fields: back image, clear-input
 * icon, right-hand title text, an optional header, the history list and the input field. bind runs
 * from ButterKnife.bind in onCreate, and unbind nulls all six fields. No click listeners are
 * attached here; the activity wires them itself in initView.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class OrderSeachActivity$$ViewBinder<T extends OrderSeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_search_back_image, "field 'orderSearchBackImage'");
    target.orderSearchBackImage = finder.castView(view, R.id.order_search_back_image, "field 'orderSearchBackImage'");
    view = finder.findRequiredView(source, R.id.imv_order_search_delete, "field 'imvOrderSearchDelete'");
    target.imvOrderSearchDelete = finder.castView(view, R.id.imv_order_search_delete, "field 'imvOrderSearchDelete'");
    view = finder.findRequiredView(source, R.id.tv_order_search_title_right, "field 'tvOrderSearchTitleRight'");
    target.tvOrderSearchTitleRight = finder.castView(view, R.id.tv_order_search_title_right, "field 'tvOrderSearchTitleRight'");
    // Optional lookup matching the @Nullable field, so a layout without this header does not fail
    // the bind and the field may stay null.
    view = finder.findOptionalView(source, R.id.fl_order_search_header_layout, null);
    target.flOrderSearchHeaderLayout = finder.castView(view, R.id.fl_order_search_header_layout, "field 'flOrderSearchHeaderLayout'");
    // Cast to the field's ListView type; the activity attaches the adapter and footer to it after
    // binding.
    view = finder.findRequiredView(source, R.id.xlv_order_search, "field 'xlvOrderSearch'");
    target.xlvOrderSearch = finder.castView(view, R.id.xlv_order_search, "field 'xlvOrderSearch'");
    view = finder.findRequiredView(source, R.id.edt_order_search_input, "field 'edtOrderSearchInput'");
    target.edtOrderSearchInput = finder.castView(view, R.id.edt_order_search_input, "field 'edtOrderSearchInput'");
  }

  /**
   * Clears every bound reference; code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.orderSearchBackImage = null;
    target.imvOrderSearchDelete = null;
    target.tvOrderSearchTitleRight = null;
    target.flOrderSearchHeaderLayout = null;
    target.xlvOrderSearch = null;
    target.edtOrderSearchInput = null;
  }
}
