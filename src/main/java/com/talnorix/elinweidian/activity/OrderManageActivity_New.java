/*
 * Shows order management as two fragment tabs, delivery and pick-up, in one container switched by
 * a RadioGroup, with back and search buttons in the title bar. onCreate recovers both fragments by
 * tag after a recreation, adds the delivery fragment when none exists, and registers the tab
 * listener. Each tab change builds one transaction that hides every known fragment, then shows the
 * chosen one or adds a new instance, and commits it. The two fragment fields, paired with their
 * tags, keep at most one instance of each tab in the container.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.fragment.GoodPickSelfFragment;
import com.talnorix.elinweidian.fragment.GoodSendingFragment;

import java.util.List;

public class OrderManageActivity_New extends BaseActivity {

    @Bind(R.id.imv_back_order_manage)
    ImageView imvBackOrderManage;
    @Bind(R.id.rb_order_manage)
    RadioGroup rbOrderManage;
    @Bind(R.id.tv_search_right)
    TextView tvSearchRight;
    @Bind(R.id.rl_ordermanage_title)
    RelativeLayout rlOrdermanageTitle;
    @Bind(R.id.fl_ordermanage_container)
    RelativeLayout flOrdermanageContainer;
    /**
     * Set in onCreate before any transaction; the tab listener reuses it for every switch.
     */
    FragmentManager manager;
    GoodSendingFragment goodSendingFragment;
    GoodPickSelfFragment goodPickSelfFragment;
    List<Fragment> fragmentList;
    /**
     * Fixed tags let findFragmentByTag find the fragments the system restores after recreation,
     * instead of adding duplicates on top of them.
     */
    private static final String TAG_SENDING = "tag_good_sending";
    private static final String TAG_PICK_SELF = "tag_good_pick_self";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage__new);
        ButterKnife.bind(this);
        tvSearchRight.setVisibility(View.VISIBLE);
        tvSearchRight.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_search));
        manager = getSupportFragmentManager();
        // Lookups run only on a restore; on a first start both fields are still null here.
        if (savedInstanceState != null) {
            goodSendingFragment = (GoodSendingFragment) manager.findFragmentByTag(TAG_SENDING);
            goodPickSelfFragment = (GoodPickSelfFragment) manager.findFragmentByTag(TAG_PICK_SELF);
        }
        // Delivery is the starting tab, so it is added right away; pick-up is created only when
        // its tab is first chosen.
        if (goodSendingFragment == null) {
            goodSendingFragment = new GoodSendingFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fl_ordermanage_container, goodSendingFragment, TAG_SENDING);
            transaction.commit();
        }
        rbOrderManage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                // Hiding both tabs in the same transaction that shows one means that after commit
                // only the chosen tab is visible.
                hideFragment(fragmentTransaction);
                switch (i){
                    case R.id.rbtn_goods_sending:
                        // An instance that exists but is not added is replaced by a new one added
                        // under the same tag.
                        if(goodSendingFragment!=null&&goodSendingFragment.isAdded()){
                           fragmentTransaction.show(goodSendingFragment);
                        }else{
                            goodSendingFragment = new GoodSendingFragment();
                            fragmentTransaction.add(R.id.fl_ordermanage_container,goodSendingFragment,TAG_SENDING);
                        }
                        break;
                    case R.id.rbtn_goods_pickself:
                        if(goodPickSelfFragment!=null&&goodPickSelfFragment.isAdded()){
                            fragmentTransaction.show(goodPickSelfFragment);
                        }else{
                            goodPickSelfFragment = new GoodPickSelfFragment();
                            fragmentTransaction.add(R.id.fl_ordermanage_container,goodPickSelfFragment,TAG_PICK_SELF);
                        }
                        break;
                }
                // Committed even when the checked id matches neither tab, in which case the
                // transaction only hides fragments.
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Reached through the binder's debounced listeners on the back image and the search text.
     */
    @OnClick({R.id.imv_back_order_manage, R.id.tv_search_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back_order_manage:
                finish();
                break;
            case R.id.tv_search_right:
                startActivity(new Intent(this, OrderSeachActivity.class));
                break;
        }
    }

    /**
     * The null checks matter because goodPickSelfFragment stays null until the pick-up tab is
     * first chosen; the method only queues hides on the transaction passed in and does not commit.
     */
    public void hideFragment(FragmentTransaction tran) {
        if (goodSendingFragment != null) {
            tran.hide(goodSendingFragment);
        }
        if (goodPickSelfFragment != null) {
            tran.hide(goodPickSelfFragment);
        }
    }
}
