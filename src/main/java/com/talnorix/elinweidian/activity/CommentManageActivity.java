/*
 * Shows three comment pages (good, middle and bad) in a ViewPager, with a row of three tab labels
 * above it. onCreate binds the views, builds the fragment list in that order, hands it to the
 * pager adapter, and registers the activity as the pager's page listener and a click listener on
 * each tab that carries its page index. Tapping a tab moves the pager; the pager then calls
 * onPageSelected, which recolors the tabs so only the selected one uses colorPrimary. The fragment
 * order, the tab indices and the switch cases must all stay aligned at 0, 1 and 2.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.MyFragmentPagerAdapter;
import com.talnorix.elinweidian.fragment.FragmentCommentBad;
import com.talnorix.elinweidian.fragment.FragmentCommentGood;
import com.talnorix.elinweidian.fragment.FragmentCommentMiddle;

import java.util.ArrayList;

/**
 * 评价管理的页面
 */

public class CommentManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_tab_comment_good)
    TextView tvTabCommentGood;
    @Bind(R.id.tv_tab_comment_middle)
    TextView tvTabCommentMiddle;
    @Bind(R.id.tv_tab_comment_bad)
    TextView tvTabCommentBad;
    @Bind(R.id.ll_orders_manage_navibars)
    LinearLayout llOrdersManageNavibars;
    @Bind(R.id.vp_comment_manage)
    ViewPager vpCommentManage;
    /**
     * The order in which onCreate adds fragments fixes the page indices: 0 good, 1 middle, 2 bad.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>(); //Fragment的集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the inflated content.
        setContentView(R.layout.activity_comment_manage);

        /**
         * ButterKnife的绑定的初始化
         */
        ButterKnife.bind(this);

        /**
         * 设置返回键
         */
        initBackButton();

        /**
         * 设置头部
         */
        setImmerseLayout(findViewById(R.id.ll_comment_manage_title));

        /**
         * 设置标题
         */
        tvTitleCenter.setText("评价管理");

        /**
         * 添加数据到页面
         */
        fragmentList.add(new FragmentCommentGood());
        fragmentList.add(new FragmentCommentMiddle());
        fragmentList.add(new FragmentCommentBad());

        /**
         * 监听页面的变化
         */
        vpCommentManage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The activity itself receives page events; only onPageSelected does any work.
        vpCommentManage.addOnPageChangeListener(this);

        /**
         * 监听Tab的变化
         */
        tvTabCommentGood.setOnClickListener(new MyGroupSaleClickListener(0));
        // Example: tapping the middle tab calls setCurrentItem(1), and the pager then calls
        // onPageSelected(1), which highlights the middle label and greys out the other two.
        tvTabCommentMiddle.setOnClickListener(new MyGroupSaleClickListener(1));
        tvTabCommentBad.setOnClickListener(new MyGroupSaleClickListener(2));


    }

    /**
     * Left empty because the listener interface requires it; the tabs change only when a page is
     * selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each case sets all three labels, so no highlight from an earlier page is left behind; a
        // position outside 0 to 2 changes nothing.
        switch (position) {

            case 0:
                tvTabCommentGood.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvTabCommentMiddle.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvTabCommentBad.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                break;

            case 1:
                tvTabCommentGood.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvTabCommentMiddle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvTabCommentBad.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                break;

            case 2:
                tvTabCommentGood.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvTabCommentMiddle.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvTabCommentBad.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 点击Tab切换到对应的页面
     */
    class MyGroupSaleClickListener implements View.OnClickListener {
        /**
         * The page index this tab switches to; the no-argument constructor leaves it at 0, which
         * selects the first page.
         */
        private int position;

        public MyGroupSaleClickListener() {

        }

        public MyGroupSaleClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The inner class reads the outer activity's pager, so it works only after onCreate
            // has bound vpCommentManage.
            vpCommentManage.setCurrentItem(position);
        }
    }
}
