/*
 * Finds the tab strip and view pager of GoodPickSelfFragment by resource id, casts them into its
 * fields, and nulls those fields again on unbind. The strings passed along name the target field
 * for the error raised when an id is absent.
 */
package com.talnorix.elinweidian.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodPickSelfFragment$$ViewBinder<T extends com.talnorix.elinweidian.fragment.GoodPickSelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.slid_good_pickself, "field 'slidGoodPickself'");
    target.slidGoodPickself = (TabLayout) finder.castView(view, R.id.slid_good_pickself, "field 'slidGoodPickself'");
    view = (View) finder.findRequiredView(source, R.id.viewpager_good_pickself, "field 'viewpagerGoodPickself'");
    target.viewpagerGoodPickself = (ViewPager) finder.castView(view, R.id.viewpager_good_pickself, "field 'viewpagerGoodPickself'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references on unbind keeps the fragment from holding destroyed views.
    target.slidGoodPickself = null;
    target.viewpagerGoodPickself = null;
  }
}
