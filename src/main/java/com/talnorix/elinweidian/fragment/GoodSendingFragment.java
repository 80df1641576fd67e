/*
 * Delivery-order screen that pairs a tab strip with a pager of four child list fragments: waiting
 * to ship, delivering, completed and cancelled. The children are built once per fragment instance
 * and kept in order_fragments. Each new view gets a fresh adapter over that same list, and tab
 * titles match pages by index.
 */
package com.talnorix.elinweidian.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnorix.elinweidian.adapter.OrderManageAdapter;
import com.talnorix.elinweidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货上门的订单: 待发货, 配送中 (全部/我的), 已完成, 已取消 四页
 */
public class GoodSendingFragment extends Fragment {

    private TabLayout slidGoodSending;
    private ViewPager viewpagerGoodSending;

    private FragmentWaitSend fragmentWaitSend;
    private FragmentSending fragmentSending;
    private FragmentReceived fragmentReceived;
    private GoodSendCancleFragment fragmentCanceled;

    /**
     * This list outlives the view, and onCreateView reuses it when the view is rebuilt.
     */
    private ArrayList<Fragment> order_fragments = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_sending, container, false);
        slidGoodSending = (TabLayout) view.findViewById(R.id.slid_good_sending);
        viewpagerGoodSending = (ViewPager) view.findViewById(R.id.viewpager_good_sending);

        List<String> titles = new ArrayList<String>();
        titles.add("待发货");
        titles.add("配送中");
        titles.add("已完成");
        titles.add("已取消");
        // The null check stops a rebuilt view from adding a second set of four pages to the list.
        if (fragmentWaitSend == null) {
            fragmentWaitSend = new FragmentWaitSend();
            fragmentSending = new FragmentSending();
            fragmentReceived = new FragmentReceived();
            fragmentCanceled = new GoodSendCancleFragment();
            order_fragments.add(fragmentWaitSend);
            order_fragments.add(fragmentSending);
            order_fragments.add(fragmentReceived);
            order_fragments.add(fragmentCanceled);
        }

        slidGoodSending.setTabMode(TabLayout.MODE_FIXED);
        // 选中的标签文字和指示条同色, 与自取页一致
        slidGoodSending.setTabTextColors(Color.GRAY, Color.rgb(235, 83, 18));
        slidGoodSending.setSelectedTabIndicatorColor(Color.rgb(235, 83, 18));
        // The child fragment manager ties the pages to this fragment rather than to the host
        // activity.
        viewpagerGoodSending.setAdapter(new OrderManageAdapter(getChildFragmentManager(), order_fragments, titles));
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not rebuild
        // any list.
        viewpagerGoodSending.setOffscreenPageLimit(3);
        slidGoodSending.setupWithViewPager(viewpagerGoodSending);
        return view;
    }
}
