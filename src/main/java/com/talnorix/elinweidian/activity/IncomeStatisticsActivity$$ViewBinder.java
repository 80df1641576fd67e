/*
 * Binds each view field of the income statistics activity to its view in the inflated layout, and
 * later clears those fields. bind looks up every id in source through the finder and casts each
 * view to the field's declared type before storing it. unbind sets the same fifteen fields back to
 * null. Field names and ids here must match the activity's @Bind annotations, because the
 * assignments reach the fields by name.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * T is bounded by the activity so the binder can assign the activity's package-private fields
 * directly, which only works while both classes share this package.
 */
public class IncomeStatisticsActivity$$ViewBinder<T extends IncomeStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each pair of lines finds one view and then stores it under
    // its field.
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.imv_income_goback, "field 'imvIncomeGoback'");
    // castView stores the view as the field's declared type, and fails with the field description
    // if the view is of another class.
    target.imvIncomeGoback = finder.castView(view, R.id.imv_income_goback, "field 'imvIncomeGoback'");
    view = finder.findRequiredView(source, R.id.sp_title_incomes, "field 'spTitleIncomes'");
    target.spTitleIncomes = finder.castView(view, R.id.sp_title_incomes, "field 'spTitleIncomes'");
    // The title layout is looked up as optional, with no description, which matches the @Nullable
    // field in the activity, so code using that field must allow for null.
    view = finder.findOptionalView(source, R.id.ll_rl_income_title, null);
    target.llRlIncomeTitle = finder.castView(view, R.id.ll_rl_income_title, "field 'llRlIncomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_start_time, "field 'tvIncomeStsStartTime'");
    target.tvIncomeStsStartTime = finder.castView(view, R.id.tv_income_sts_start_time, "field 'tvIncomeStsStartTime'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_end_time, "field 'tvIncomeStsEndTime'");
    target.tvIncomeStsEndTime = finder.castView(view, R.id.tv_income_sts_end_time, "field 'tvIncomeStsEndTime'");
    view = finder.findRequiredView(source, R.id.ll_income_start_end_time, "field 'llIncomeStartEndTime'");
    target.llIncomeStartEndTime = finder.castView(view, R.id.ll_income_start_end_time, "field 'llIncomeStartEndTime'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_amount, "field 'tvIncomeStsAmount'");
    target.tvIncomeStsAmount = finder.castView(view, R.id.tv_income_sts_amount, "field 'tvIncomeStsAmount'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_days, "field 'tvIncomeStsDays'");
    target.tvIncomeStsDays = finder.castView(view, R.id.tv_income_sts_days, "field 'tvIncomeStsDays'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_max_day, "field 'tvIncomeStsMaxDay'");
    target.tvIncomeStsMaxDay = finder.castView(view, R.id.tv_income_sts_max_day, "field 'tvIncomeStsMaxDay'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_ave, "field 'tvIncomeStsAve'");
    target.tvIncomeStsAve = finder.castView(view, R.id.tv_income_sts_ave, "field 'tvIncomeStsAve'");
    view = finder.findRequiredView(source, R.id.table_income_info, "field 'tableIncomeInfo'");
    target.tableIncomeInfo = finder.castView(view, R.id.table_income_info, "field 'tableIncomeInfo'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_today_count, "field 'tvIncomeStsTodayCount'");
    target.tvIncomeStsTodayCount = finder.castView(view, R.id.tv_income_sts_today_count, "field 'tvIncomeStsTodayCount'");
    view = finder.findRequiredView(source, R.id.ll_today_incomes, "field 'llTodayIncomes'");
    target.llTodayIncomes = finder.castView(view, R.id.ll_today_incomes, "field 'llTodayIncomes'");
    view = finder.findRequiredView(source, R.id.xlv_income_sts_goods, "field 'xlvIncomeStsGoods'");
    target.xlvIncomeStsGoods = finder.castView(view, R.id.xlv_income_sts_goods, "field 'xlvIncomeStsGoods'");
    view = finder.findRequiredView(source, R.id.line_view_income_sts, "field 'lineViewIncomeSts'");
    target.lineViewIncomeSts = finder.castView(view, R.id.line_view_income_sts, "field 'lineViewIncomeSts'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity no longer holds references to the views
    // after unbinding.
    target.imvIncomeGoback = null;
    target.spTitleIncomes = null;
    target.llRlIncomeTitle = null;
    target.tvIncomeStsStartTime = null;
    target.tvIncomeStsEndTime = null;
    target.llIncomeStartEndTime = null;
    target.tvIncomeStsAmount = null;
    target.tvIncomeStsDays = null;
    target.tvIncomeStsMaxDay = null;
    target.tvIncomeStsAve = null;
    target.tableIncomeInfo = null;
    target.tvIncomeStsTodayCount = null;
    target.llTodayIncomes = null;
    target.xlvIncomeStsGoods = null;
    target.lineViewIncomeSts = null;
  }
}
