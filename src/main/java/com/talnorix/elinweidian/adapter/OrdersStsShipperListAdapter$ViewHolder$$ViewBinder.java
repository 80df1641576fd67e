/*
 * Binds the four views of one shipper statistics row to OrdersStsShipperListAdapter.ViewHolder,
 * and clears them again. bind finds each required id and casts the head image to CircularImage and
 * the other three views to TextView. unbind nulls the same four fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

public class OrdersStsShipperListAdapter$ViewHolder$$ViewBinder<T extends OrdersStsShipperListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row layout; otherwise findRequiredView fails, and the quoted
   * text names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_shipper_sts_head, "field 'rcvShipperStsHead'");
    target.rcvShipperStsHead = finder.castView(view, R.id.rcv_shipper_sts_head, "field 'rcvShipperStsHead'");
    view = finder.findRequiredView(source, R.id.tv_shipper_item_name, "field 'tvShipperItemName'");
    target.tvShipperItemName = finder.castView(view, R.id.tv_shipper_item_name, "field 'tvShipperItemName'");
    view = finder.findRequiredView(source, R.id.tv_shipper_item_price, "field 'tvShipperItemPrice'");
    target.tvShipperItemPrice = finder.castView(view, R.id.tv_shipper_item_price, "field 'tvShipperItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_shipper_ship_count, "field 'tvShipperShipCount'");
    target.tvShipperShipCount = finder.castView(view, R.id.tv_shipper_ship_count, "field 'tvShipperShipCount'");
  }

  /**
   * Only the references are dropped; the holder must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.rcvShipperStsHead = null;
    target.tvShipperItemName = null;
    target.tvShipperItemPrice = null;
    target.tvShipperShipCount = null;
  }
}
