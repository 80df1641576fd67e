/*
 * Feeds order-status pages to a ViewPager, taking the pages from the caller's fragment list and
 * the tab titles from a fixed array of seven names in page order.
 */
package com.talnorix.elinweidian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 订单管理的 ViewPager 适配器: 一页一种订单状态, 标题按页的顺序
 * (待发货, 备货中, 配送中, 待自提, 已完成, 已取货, 已取消).
 */
public class MyFragmentOrdersPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待发货", "备货中", "配送中", "待自提", "已完成", "已取货", "已取消"};

    private ArrayList<Fragment> fragmentList;

    public MyFragmentOrdersPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are picked by index from the fixed array, so the fragment list needs at most
        // seven entries, ordered like the titles.
        return TITLES[position];
    }
}
