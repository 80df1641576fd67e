/*
 * Hosts the order management screen: seven order-status fragments in a ViewPager, driven by a
 * sliding tab strip, plus a search button in the title bar. onCreate sets up the title, reads the
 * isPatching extra and then calls initViewPager. initViewPager builds the fragment list, attaches
 * the pager adapter, styles the tabs and picks the starting tab. The order in which fragments are
 * added to order_fragments fixes which page each tab index opens.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.MyFragmentOrdersPagerAdapter;
import com.talnorix.elinweidian.fragment.FragmentCanceled;
import com.talnorix.elinweidian.fragment.FragmentOrderSendingAll;
import com.talnorix.elinweidian.fragment.FragmentPickedSelf;
import com.talnorix.elinweidian.fragment.FragmentReceived;
import com.talnorix.elinweidian.fragment.FragmentStock;
import com.talnorix.elinweidian.fragment.FragmentWaitPickSelf;
import com.talnorix.elinweidian.fragment.FragmentWaitSend;
import com.talnorix.elinweidian.view.SlidingTabLayout;

import java.util.ArrayList;

public class OrdersManagementActivity extends BaseActivity {

    private TextView   tv_right;

    private ViewPager    vp_orders;
    private ImageView imv_navi_bar;
    private TextView   tv_waiting_send;
    private TextView   tv_sending;
    private TextView   tv_completed;
    private TextView   tv_canceled;

    private int currIndex = 0;
    private int bottomLineWidth;
    private int offset = 0;
    private int position_one;
    private int position_two;
    private int position_three;

    //订单管理的各个Fragment
    private ArrayList<Fragment> order_fragments            = new ArrayList<>();
    private FragmentOrderSendingAll fragmentOrderSendingAll;
    private FragmentCanceled        fragmentCanceled;
    private FragmentStock           fragmentStock;
    private FragmentWaitSend        fragmentWaitSend;
    private FragmentReceived        fragmentReceived;
    private FragmentWaitPickSelf fragmentWaitPickSelf;
    private FragmentPickedSelf   fragmentPickedSelf;

    private MyFragmentOrdersPagerAdapter myFragmentOrdersPagerAdapter;
    /**
     * Chooses the starting tab; it is read from the intent extra of the same name and is false
     * when the extra is absent.
     */
    private boolean isPatching = false;
    private SlidingTabLayout slidingTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_management);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slid_my_orders_status);
        vp_orders = (ViewPager) findViewById(R.id.viewpager_orders_manage);
        setImmerseLayout(findViewById(R.id.ll_orders_manage_title));
        initBackButton();
        //初始化中间的标题
        setTitleBar(R.string.order_management);
        isPatching = getIntent().getBooleanExtra("isPatching",false);
        // The right-hand title view is reused as a search button: it is made visible and given the
        // search icon and the click listener that opens OrderSeachActivity.
        tv_right = initRightView();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_search));
        tv_right.setOnClickListener(new MyClickListener());

        initViewPager();
    }


    private void initViewPager() {
        // Each null check creates a fragment only once, so a repeated call would not append
        // duplicates to order_fragments; the order of these blocks sets the page order.
        if (fragmentWaitSend == null) {
            fragmentWaitSend = new FragmentWaitSend();
            order_fragments.add(fragmentWaitSend);
        }
        if (fragmentStock == null) {
            fragmentStock = new FragmentStock();
            order_fragments.add(fragmentStock);
        }
        if (fragmentOrderSendingAll == null) {
            fragmentOrderSendingAll = new FragmentOrderSendingAll();
            order_fragments.add(fragmentOrderSendingAll);
        }
        if (fragmentWaitPickSelf == null) {
            fragmentWaitPickSelf = new FragmentWaitPickSelf();
            order_fragments.add(fragmentWaitPickSelf);
        }
        if (fragmentReceived == null) {
            fragmentReceived = new FragmentReceived();
            order_fragments.add(fragmentReceived);
        }
        if (fragmentPickedSelf == null) {
            fragmentPickedSelf = new FragmentPickedSelf();
            order_fragments.add(fragmentPickedSelf);
        }
        if (fragmentCanceled == null) {
            fragmentCanceled = new FragmentCanceled();
            order_fragments.add(fragmentCanceled);
        }

        // The adapter receives the support fragment manager and the list built above, and the tab
        // layout is linked to the pager only after the adapter is attached.
        myFragmentOrdersPagerAdapter = new MyFragmentOrdersPagerAdapter(getSupportFragmentManager(), order_fragments);
        vp_orders.setAdapter(myFragmentOrdersPagerAdapter);
        slidingTabLayout.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
        slidingTabLayout.setTextColorSelected(ContextCompat.getColor(this,R.color.colorPrimary));
        slidingTabLayout.setDistributeEvenly();
        slidingTabLayout.setViewPager(vp_orders);
        // Example: an intent with isPatching true opens on tab 1, the FragmentStock page; without
        // the extra, the first tab, FragmentWaitSend, is shown.
        if (isPatching){
            slidingTabLayout.setTabSelected(1);

        }else {
            slidingTabLayout.setTabSelected(0);
        }
        // The colorizer returns colorPrimary for every position, so the indicator has the same
        // color on all tabs.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(OrdersManagementActivity.this,R.color.colorPrimary);
            }
        });
    }

    /**
     * Handles title-bar clicks by switching on the clicked view's id.
     */
    class MyClickListener implements View.OnClickListener {
        private int index = 0;

        public MyClickListener() {
        }

        public MyClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Only a view whose id is R.id.tv_title_right reacts, by opening the order search
                // screen; clicks on views with other ids do nothing.
                case R.id.tv_title_right:
                    startActivity(new Intent(OrdersManagementActivity.this , OrderSeachActivity.class));
                break;
            }
        }
    }
}
