/*
 * Gives GroupSaleListFragment group status 1 through groupStatus; nothing else is overridden.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 进行中的拼团
 */
public class GroupSaleNowFragment extends GroupSaleListFragment {

    @Override
    int groupStatus() {
        return 1;
    }
}
