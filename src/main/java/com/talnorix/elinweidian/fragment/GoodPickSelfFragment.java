/*
 * Hosts the four self-pickup order lists as pages of a ViewPager with a fixed TabLayout above it.
 * initViewPager builds the tab titles and the page fragments in matching order and wraps them in
 * an OrderManageAdapter backed by the child fragment manager; onCreateView then styles the tabs,
 * attaches the adapter and links the tabs to the pager.
 */
package com.talnorix.elinweidian.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrderManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodPickSelfFragment extends Fragment {
    @Bind(R.id.slid_good_pickself)
    TabLayout slidGoodPickself;
    @Bind(R.id.viewpager_good_pickself)
    ViewPager viewpagerGoodPickself;

    private FragmentWaitPickSelf fragmentWaitPickSelf;

    private FragmentPickedSelf fragmentPickedSelf;

    private FragmentStock fragmentStock; //备货中
    /**
     * Fragments List
     */
    private ArrayList<Fragment> order_fragments = new ArrayList<Fragment>();

    private GoodPickSelfCancleFragment fragmentCanceled;

    List<String> strings;
    OrderManageAdapter adapter;
    FragmentManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_good_pick_self, container, false);
        ButterKnife.bind(this, view);

        initViewPager();
        slidGoodPickself.setTabMode(TabLayout.MODE_FIXED);

        // Unselected tabs are gray; the selected tab text and the indicator share the same orange.
        slidGoodPickself.setTabTextColors(Color.GRAY, Color.rgb(235, 83, 18));
        slidGoodPickself.setSelectedTabIndicatorColor(Color.rgb(235, 83, 18));

        viewpagerGoodPickself.setAdapter(adapter);

        // A limit of 3 on each side keeps all four pages alive while switching tabs.
        viewpagerGoodPickself.setOffscreenPageLimit(3);
        slidGoodPickself.setupWithViewPager(viewpagerGoodPickself);
        return view;
    }


    private void initViewPager() {

        strings = new ArrayList<String>();
        strings.add("备货中");
        strings.add("待自提");
        strings.add("已取消");
        strings.add("已取货");

        // The null checks create each page once per fragment instance, so a recreated view reuses
        // the pages already in order_fragments without adding them twice.
        if (fragmentStock == null) {
            fragmentStock = new FragmentStock();
            order_fragments.add(fragmentStock);
        }
        if (fragmentWaitPickSelf == null) {
            fragmentWaitPickSelf = new FragmentWaitPickSelf();
            order_fragments.add(fragmentWaitPickSelf);
        }

        if (fragmentCanceled == null) {
            fragmentCanceled = new GoodPickSelfCancleFragment();
            order_fragments.add(fragmentCanceled);
        }
        if (fragmentPickedSelf == null) {
            fragmentPickedSelf = new FragmentPickedSelf();
            order_fragments.add(fragmentPickedSelf);
        }


        // Pages are nested inside this fragment, so they are managed by its child fragment
        // manager.
        manager = getChildFragmentManager();


        adapter = new OrderManageAdapter(manager, order_fragments, strings);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
