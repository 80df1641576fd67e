/*
 * Two-tab screen that switches a child container between the all-orders list and the
 * personal-orders list. initView colors the all tab with the primary color, dims the other tab and
 * loads the all-orders fragment. Each tap on a tab repeats the same color swap and replaces the
 * container with a newly created fragment instance, never a reused one.
 */
package com.talnorix.elinweidian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

/**
 * 待发货---除去已收货. (全部---已取货)，  (待发货----个人订单)
 */
public class FragmentSending extends Fragment implements View.OnClickListener{
    /**
     * The two tab labels; their text colors are the only record here of which tab is selected.
     */
    private TextView tv_all_orders,tv_my_orders;
    private FragmentTransaction transaction;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; initView fills the child container before the view is
        // returned.
        view = inflater.inflate(R.layout.fragment_ordermanager_sending,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_all_orders = (TextView) view.findViewById(R.id.tv_order_sending_all);
        tv_all_orders.setOnClickListener(this);
        tv_my_orders = (TextView) view.findViewById(R.id.tv_order_sending_personal);
        tv_my_orders.setOnClickListener(this);
        tv_my_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_light_dark));
        tv_all_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
        // The swap goes through this fragment's child manager, so its back stack stays apart
        // from the screen's: Back leaves the screen and never empties the container.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_order_sending_container,new FragmentOrderSendingAll());
        // Each switch is pushed on that child back stack. Repeated taps on the same tab add
        // repeated entries.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Tapping the tab that is already shown still builds and commits a new transaction
            // with a new fragment.
            case R.id.tv_order_sending_all:
                tv_my_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_light_dark));
                tv_all_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                // A new transaction is begun for each switch, because a committed transaction
                // cannot be committed again.
                transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.rl_order_sending_container,new FragmentOrderSendingAll());
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            // The colors swap the other way, and FragmentOrderSendingPersonal is placed in the
            // container, where it starts its own load in onCreateView.
            case R.id.tv_order_sending_personal:
                tv_all_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_light_dark));
                tv_my_orders.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.rl_order_sending_container,new FragmentOrderSendingPersonal());
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
