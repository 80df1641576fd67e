/*
 * Connects TradeStatisticActivity's layout views to its fields: each id is looked up in the
 * source, cast and stored in the target. The back image, the right title text and the details
 * button also get a debouncing listener that forwards to target.onClick, which picks the action by
 * view id. unbind clears the same seven fields.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnorix.elinweidian.R;

public class TradeStatisticActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.TradeStatisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage' and method 'onClick'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // The right title text is bound both as a field and as a click target; it is the entry that
    // opens the time selection screen.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    // Binding fails here if the layout has no details button, before tvDealCount is reached.
    view = finder.findRequiredView(source, R.id.btn_see_details, "field 'btnSeeDetails' and method 'onClick'");
    target.btnSeeDetails = finder.castView(view, R.id.btn_see_details, "field 'btnSeeDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_count, "field 'tvDealCount'");
    target.tvDealCount = finder.castView(view, R.id.tv_deal_count, "field 'tvDealCount'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind remain on the views.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.tvOrderCount = null;
    target.tvProfit = null;
    target.btnSeeDetails = null;
    target.tvDealCount = null;
  }
}
