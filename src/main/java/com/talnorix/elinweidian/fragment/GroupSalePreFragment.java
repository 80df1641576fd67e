/*
 * Gives GroupSaleListFragment group status 0 through groupStatus; nothing else is overridden.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 未开始的拼团
 */
public class GroupSalePreFragment extends GroupSaleListFragment {

    @Override
    int groupStatus() {
        return 0;
    }
}
