/*
 * Binds the order-management screen's five views into an OrderManageActivity_New and sends clicks
 * on the back image and the search text to the activity's onClick. bind runs from ButterKnife.bind
 * in onCreate, and unbind nulls the same five fields. Every lookup here is required, so a layout
 * missing any of these ids fails when bind runs rather than later.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnorix.elinweidian.R;

public class OrderManageActivity_New$$ViewBinder<T extends OrderManageActivity_New> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_back_order_manage, "field 'imvBackOrderManage' and method 'onClick'");
    target.imvBackOrderManage = finder.castView(view, R.id.imv_back_order_manage, "field 'imvBackOrderManage'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // dispatched, so a quick double tap does not, for example, open the search screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The RadioGroup only gets its field here; its check-change listener is attached by the
    // activity in onCreate.
    view = finder.findRequiredView(source, R.id.rb_order_manage, "field 'rbOrderManage'");
    target.rbOrderManage = finder.castView(view, R.id.rb_order_manage, "field 'rbOrderManage'");
    view = finder.findRequiredView(source, R.id.tv_search_right, "field 'tvSearchRight' and method 'onClick'");
    target.tvSearchRight = finder.castView(view, R.id.tv_search_right, "field 'tvSearchRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ordermanage_title, "field 'rlOrdermanageTitle'");
    target.rlOrdermanageTitle = finder.castView(view, R.id.rl_ordermanage_title, "field 'rlOrdermanageTitle'");
    // The view is cast to the field's type, RelativeLayout, so the layout element behind this id
    // must be a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.fl_ordermanage_container, "field 'flOrdermanageContainer'");
    target.flOrdermanageContainer = finder.castView(view, R.id.fl_ordermanage_container, "field 'flOrdermanageContainer'");
  }

  @Override
  public void unbind(T target) {
    target.imvBackOrderManage = null;
    target.rbOrderManage = null;
    target.tvSearchRight = null;
    target.rlOrdermanageTitle = null;
    target.flOrdermanageContainer = null;
  }
}
