/*
 * Looks up the bottom navigation bar by its resource id and stores it in the activity's
 * bottomNaviBar field on bind; unbind clears that field again.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnorix.elinweidian.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navi_bar, "field 'bottomNaviBar'");
    target.bottomNaviBar = finder.castView(view, R.id.bottom_navi_bar, "field 'bottomNaviBar'");
  }

  @Override public void unbind(T target) {
    target.bottomNaviBar = null;
  }
}
