/*
 * Looks up the list and swipe layout of GoodPickSelfCancleFragment by resource id and casts them
 * into its fields, then clears those fields on unbind. ButterKnife.bind runs this right after the
 * fragment inflates its layout.
 */
package com.talnorix.elinweidian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;

public class GoodPickSelfCancleFragment$$ViewBinder<T extends com.talnorix.elinweidian.fragment.GoodPickSelfCancleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field and only appears in the error raised when the id is
    // missing or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.xlv_good_pickself_canceled, "field 'xlvGoodPickselfCanceled'");
    target.xlvGoodPickselfCanceled = (XListView) finder.castView(view, R.id.xlv_good_pickself_canceled, "field 'xlvGoodPickselfCanceled'");
    view = (View) finder.findRequiredView(source, R.id.swipe_good_pickself_canceled, "field 'swipeGoodPickselfCanceled'");
    target.swipeGoodPickselfCanceled = (MySwipeRefreshLayout) finder.castView(view, R.id.swipe_good_pickself_canceled, "field 'swipeGoodPickselfCanceled'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment's callbacks detect a destroyed view by checking for
    // null.
    target.xlvGoodPickselfCanceled = null;
    target.swipeGoodPickselfCanceled = null;
  }
}
