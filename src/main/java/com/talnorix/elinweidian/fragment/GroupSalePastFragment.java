/*
 * Gives GroupSaleListFragment group status 2 through groupStatus; nothing else is overridden.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 已结束的拼团
 */
public class GroupSalePastFragment extends GroupSaleListFragment {

    @Override
    int groupStatus() {
        return 2;
    }
}
