/*
 * Looks up the thirteen views of one coupon list row by resource id and stores each in the
 * matching field of a CouponListAdapter.ViewHolder. It clears those fields again on unbind. The
 * ViewHolder constructor starts bind through ButterKnife.bind, with the row's root view as source.
 * Each field goes through findRequiredView and then castView. The quoted field name passed with
 * each id labels the error if that view is absent or has the wrong type.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One View local is reused for every lookup. Each assignment casts it to the declared type of
   * the target field, such as ImageView, TextView or RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_coupon_item_title, "field 'imvCouponItemTitle'");
    target.imvCouponItemTitle = finder.castView(view, R.id.imv_coupon_item_title, "field 'imvCouponItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rmb, "field 'tvCouponRmb'");
    target.tvCouponRmb = finder.castView(view, R.id.tv_coupon_rmb, "field 'tvCouponRmb'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_send, "field 'tvCouponItemSend'");
    target.tvCouponItemSend = finder.castView(view, R.id.tv_coupon_item_send, "field 'tvCouponItemSend'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_condition, "field 'tvCouponItemCondition'");
    target.tvCouponItemCondition = finder.castView(view, R.id.tv_coupon_item_condition, "field 'tvCouponItemCondition'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_time_available, "field 'tvCouponItemTimeAvailable'");
    target.tvCouponItemTimeAvailable = finder.castView(view, R.id.tv_coupon_item_time_available, "field 'tvCouponItemTimeAvailable'");
    view = finder.findRequiredView(source, R.id.imv_coupon_item_next, "field 'imvCouponItemNext'");
    target.imvCouponItemNext = finder.castView(view, R.id.imv_coupon_item_next, "field 'imvCouponItemNext'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_counts, "field 'tvCouponItemCounts'");
    target.tvCouponItemCounts = finder.castView(view, R.id.tv_coupon_item_counts, "field 'tvCouponItemCounts'");
    view = finder.findRequiredView(source, R.id.tv_coupon_item_already_used_count, "field 'tvCouponItemAlreadyUsedCount'");
    target.tvCouponItemAlreadyUsedCount = finder.castView(view, R.id.tv_coupon_item_already_used_count, "field 'tvCouponItemAlreadyUsedCount'");
    view = finder.findRequiredView(source, R.id.imv_coupon_item_more, "field 'imvCouponItemMore'");
    target.imvCouponItemMore = finder.castView(view, R.id.imv_coupon_item_more, "field 'imvCouponItemMore'");
    // rlCouponItemMore is the area CouponListAdapter makes clickable and gives the per-row "more"
    // listener, so it has to be bound for types 1 and 2 to work.
    view = finder.findRequiredView(source, R.id.rl_coupon_item_more, "field 'rlCouponItemMore'");
    target.rlCouponItemMore = finder.castView(view, R.id.rl_coupon_item_more, "field 'rlCouponItemMore'");
  }

  /**
   * Sets every field filled in bind back to null, so the holder no longer keeps the row's views. A
   * field added to bind needs its matching line here.
   */
  @Override public void unbind(T target) {
    target.imvCouponItemTitle = null;
    target.tvCouponPrice = null;
    target.tvCouponRmb = null;
    target.tvCouponName = null;
    target.tvCouponType = null;
    target.tvCouponItemSend = null;
    target.tvCouponItemCondition = null;
    target.tvCouponItemTimeAvailable = null;
    target.imvCouponItemNext = null;
    target.tvCouponItemCounts = null;
    target.tvCouponItemAlreadyUsedCount = null;
    target.imvCouponItemMore = null;
    target.rlCouponItemMore = null;
  }
}
