/*
 * Wires BusinessDetailActivity's view fields to the views of its layout and later releases them.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on target. The back image also gets a click listener that calls target.onClick().
 * unbind undoes bind for the same eleven fields.
 */
package com.talnorix.elinweidian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a missing id shows up at bind time rather than as a null field later. The description
    // names both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage' and method 'onClick'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on the back image does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_total_pay_order, "field 'tvTotalPayOrder'");
    target.tvTotalPayOrder = finder.castView(view, R.id.tv_total_pay_order, "field 'tvTotalPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_total_busniss_count, "field 'tvTotalBusnissCount'");
    target.tvTotalBusnissCount = finder.castView(view, R.id.tv_total_busniss_count, "field 'tvTotalBusnissCount'");
    view = finder.findRequiredView(source, R.id.tv_already_settled, "field 'tvAlreadySettled'");
    target.tvAlreadySettled = finder.castView(view, R.id.tv_already_settled, "field 'tvAlreadySettled'");
    view = finder.findRequiredView(source, R.id.tv_already_settled_money, "field 'tvAlreadySettledMoney'");
    target.tvAlreadySettledMoney = finder.castView(view, R.id.tv_already_settled_money, "field 'tvAlreadySettledMoney'");
    view = finder.findRequiredView(source, R.id.tv_no_settled, "field 'tvNoSettled'");
    target.tvNoSettled = finder.castView(view, R.id.tv_no_settled, "field 'tvNoSettled'");
    view = finder.findRequiredView(source, R.id.tv_no_settled_money, "field 'tvNoSettledMoney'");
    target.tvNoSettledMoney = finder.castView(view, R.id.tv_no_settled_money, "field 'tvNoSettledMoney'");
    // castView casts to the declared field type, so the RecyclerView and MySwipeRefreshLayout
    // fields must match the views' classes in the layout or binding fails here.
    view = finder.findRequiredView(source, R.id.xlv_business_detail, "field 'xlvBusinessDetail'");
    target.xlvBusinessDetail = finder.castView(view, R.id.xlv_business_detail, "field 'xlvBusinessDetail'");
    view = finder.findRequiredView(source, R.id.swipe_business_detail, "field 'swipeBusinessDetail'");
    target.swipeBusinessDetail = finder.castView(view, R.id.swipe_business_detail, "field 'swipeBusinessDetail'");
    view = finder.findRequiredView(source, R.id.tv_empty_business_detail, "field 'tvEmptyBusinessDetail'");
    target.tvEmptyBusinessDetail = finder.castView(view, R.id.tv_empty_business_detail, "field 'tvEmptyBusinessDetail'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be released while the activity object may still be
    // around.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTotalPayOrder = null;
    target.tvTotalBusnissCount = null;
    target.tvAlreadySettled = null;
    target.tvAlreadySettledMoney = null;
    target.tvNoSettled = null;
    target.tvNoSettledMoney = null;
    target.xlvBusinessDetail = null;
    target.swipeBusinessDetail = null;
    target.tvEmptyBusinessDetail = null;
  }
}
