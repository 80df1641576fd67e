/*
 * Serves a ViewPager from two parallel lists, fragments for the pages and strings for the tab
 * titles, matched by index.
 */
package com.talnorix.elinweidian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 送货/自取订单里的 ViewPager 适配器: 页和标题按位置一一对应
 */
public class OrderManageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public OrderManageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only the fragments decide the page count, so titles needs at least as many entries as
        // fragments.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
