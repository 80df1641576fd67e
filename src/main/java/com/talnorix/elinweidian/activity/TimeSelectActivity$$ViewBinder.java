/*
 * Connects TimeSelectActivity's layout views to its fields and routes their clicks to its onClick.
 * bind looks up each view by id in the source, casts it to the field's type and assigns it to the
 * target. The back image, both date rows and the query button also get a listener that forwards to
 * target.onClick, which then picks the action by view id. unbind clears the same seven fields, so
 * the activity drops its view references.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnorix.elinweidian.R;

public class TimeSelectActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.TimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is fetched and assigned before the next id
    // is looked up.
    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so a
    // layout lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage' and method 'onClick'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap on the back image
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_time_select_start, "field 'tvTimeSelectStart'");
    target.tvTimeSelectStart = finder.castView(view, R.id.tv_time_select_start, "field 'tvTimeSelectStart'");
    view = finder.findRequiredView(source, R.id.ll_time_select_start, "field 'llTimeSelectStart' and method 'onClick'");
    target.llTimeSelectStart = finder.castView(view, R.id.ll_time_select_start, "field 'llTimeSelectStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_select_end, "field 'tvTimeSelectEnd'");
    target.tvTimeSelectEnd = finder.castView(view, R.id.tv_time_select_end, "field 'tvTimeSelectEnd'");
    view = finder.findRequiredView(source, R.id.ll_time_select_end, "field 'llTimeSelectEnd' and method 'onClick'");
    target.llTimeSelectEnd = finder.castView(view, R.id.ll_time_select_end, "field 'llTimeSelectEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_trade_statistic, "field 'btnQueryTradeStatistic' and method 'onClick'");
    target.btnQueryTradeStatistic = finder.castView(view, R.id.btn_query_trade_statistic, "field 'btnQueryTradeStatistic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTimeSelectStart = null;
    target.llTimeSelectStart = null;
    target.tvTimeSelectEnd = null;
    target.llTimeSelectEnd = null;
    target.btnQueryTradeStatistic = null;
  }
}
