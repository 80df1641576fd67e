/*
 * Copies views from an inflated layout into the order statistics screen's fields, and later clears
 * them. bind looks up each view id through the ButterKnife finder, casts it to the field's
 * declared type and assigns it. unbind sets the same fields back to null, so the screen holds no
 * view references afterwards. bind must run after the layout is in place, because every lookup
 * searches the given source for the ids.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;
import com.github.mikephil.charting.charts.LineChart;

public class OrdersStatisticsActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.OrdersStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast of the same id, and the quoted text names the field so a
   * failed lookup or cast can report which field was involved. findRequiredView throws when the id
   * is absent, so a layout missing any of these ids fails at bind time rather than on first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_orders_goback, "field 'imvOrdersGoback'");
    target.imvOrdersGoback = finder.castView(view, R.id.imv_orders_goback, "field 'imvOrdersGoback'");
    view = finder.findRequiredView(source, R.id.sp_title_orders, "field 'spTitleOrders'");
    target.spTitleOrders = finder.castView(view, R.id.sp_title_orders, "field 'spTitleOrders'");
    // The title container is the only optional lookup here. findOptionalView yields null when the
    // layout lacks this id, and the cast then leaves the field null, which matches the @Nullable
    // marking on the activity's field.
    view = finder.findOptionalView(source, R.id.ll_rl_orders_title, null);
    target.llRlOrdersTitle = finder.castView(view, R.id.ll_rl_orders_title, "field 'llRlOrdersTitle'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_start_time, "field 'tvOrdersStsStartTime'");
    target.tvOrdersStsStartTime = finder.castView(view, R.id.tv_orders_sts_start_time, "field 'tvOrdersStsStartTime'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_end_time, "field 'tvOrdersStsEndTime'");
    target.tvOrdersStsEndTime = finder.castView(view, R.id.tv_orders_sts_end_time, "field 'tvOrdersStsEndTime'");
    view = finder.findRequiredView(source, R.id.ll_orders_start_end_time, "field 'llOrdersStartEndTime'");
    target.llOrdersStartEndTime = finder.castView(view, R.id.ll_orders_start_end_time, "field 'llOrdersStartEndTime'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_amount, "field 'tvOrdersStsAmount'");
    target.tvOrdersStsAmount = finder.castView(view, R.id.tv_orders_sts_amount, "field 'tvOrdersStsAmount'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_days, "field 'tvOrdersStsDays'");
    target.tvOrdersStsDays = finder.castView(view, R.id.tv_orders_sts_days, "field 'tvOrdersStsDays'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_max_day, "field 'tvOrdersStsMaxDay'");
    target.tvOrdersStsMaxDay = finder.castView(view, R.id.tv_orders_sts_max_day, "field 'tvOrdersStsMaxDay'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_ave, "field 'tvOrdersStsAve'");
    target.tvOrdersStsAve = finder.castView(view, R.id.tv_orders_sts_ave, "field 'tvOrdersStsAve'");
    view = finder.findRequiredView(source, R.id.table_orders_info, "field 'tableOrdersInfo'");
    target.tableOrdersInfo = finder.castView(view, R.id.table_orders_info, "field 'tableOrdersInfo'");
    view = finder.findRequiredView(source, R.id.tv_orders_sts_today_count, "field 'tvOrdersStsTodayCount'");
    target.tvOrdersStsTodayCount = finder.castView(view, R.id.tv_orders_sts_today_count, "field 'tvOrdersStsTodayCount'");
    view = finder.findRequiredView(source, R.id.ll_today_orders, "field 'llTodayOrders'");
    target.llTodayOrders = finder.castView(view, R.id.ll_today_orders, "field 'llTodayOrders'");
    view = finder.findRequiredView(source, R.id.xlv_orders_sts_goods, "field 'xlvOrdersStsGoods'");
    target.xlvOrdersStsGoods = finder.castView(view, R.id.xlv_orders_sts_goods, "field 'xlvOrdersStsGoods'");
    view = finder.findRequiredView(source, R.id.line_view_orders_sts, "field 'lineViewOrdersSts'");
    target.lineViewOrdersSts = finder.castView(view, R.id.line_view_orders_sts, "field 'lineViewOrdersSts'");
  }

  /**
   * Clears the same fifteen fields that bind sets, in the same order. After this the activity's
   * bound views must not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imvOrdersGoback = null;
    target.spTitleOrders = null;
    target.llRlOrdersTitle = null;
    target.tvOrdersStsStartTime = null;
    target.tvOrdersStsEndTime = null;
    target.llOrdersStartEndTime = null;
    target.tvOrdersStsAmount = null;
    target.tvOrdersStsDays = null;
    target.tvOrdersStsMaxDay = null;
    target.tvOrdersStsAve = null;
    target.tableOrdersInfo = null;
    target.tvOrdersStsTodayCount = null;
    target.llTodayOrders = null;
    target.xlvOrdersStsGoods = null;
    target.lineViewOrdersSts = null;
  }
}
