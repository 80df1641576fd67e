/*
 * Looks up the list and swipe layout of GoodSendCancleFragment by resource id and casts them into
 * its fields, then clears those fields on unbind. Each quoted field name is used in the error
 * raised when a view is missing or of the wrong type.
 */
package com.talnorix.elinweidian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;

public class GoodSendCancleFragment$$ViewBinder<T extends com.talnorix.elinweidian.fragment.GoodSendCancleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xlv_good_send_canceled, "field 'xlvGoodSendCanceled'");
    target.xlvGoodSendCanceled = (XListView) finder.castView(view, R.id.xlv_good_send_canceled, "field 'xlvGoodSendCanceled'");
    view = (View) finder.findRequiredView(source, R.id.swipe_good_send_canceled, "field 'swipeGoodSendCanceled'");
    target.swipeGoodSendCanceled = (MySwipeRefreshLayout) finder.castView(view, R.id.swipe_good_send_canceled, "field 'swipeGoodSendCanceled'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what lets the fragment's callbacks tell that its view is gone.
    target.xlvGoodSendCanceled = null;
    target.swipeGoodSendCanceled = null;
  }
}
