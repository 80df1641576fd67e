/*
 * Coupon screen with a ViewPager of three fragments and three tab texts. Clicking a tab moves the
 * pager to that page, and selecting a page recolours the tabs so only the current one uses the
 * primary colour. The right title button opens AddCouponActivity for result with request code
 * 1000. A returned "isAdd" extra is then written to the static FragmentBounsPre.isEdit.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.MyFragmentPagerAdapter;
import com.talnorix.elinweidian.fragment.FragmentBounsNow;
import com.talnorix.elinweidian.fragment.FragmentBounsPast;
import com.talnorix.elinweidian.fragment.FragmentBounsPre;

import java.util.ArrayList;

/**
 * 优惠卷界面
 */
public class BounusActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The order of these fragments sets the page indexes 0, 1 and 2 used by the tab listeners and
     * onPageSelected.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_bonus_pre)
    TextView tvBonusPre;
    @Bind(R.id.tv_bonus_now)
    TextView tvBonusNow;
    @Bind(R.id.tv_bonus_past)
    TextView tvBonusPast;
    @Bind(R.id.vp_bonus_manage)
    ViewPager vpBonusManage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounus);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_bonus_title));

        tvTitleCenter.setText("优惠券");
        initRightView().setVisibility(View.VISIBLE);
        //设置右标题上的添加字样
        tvTitleRight.setText("添加");
        // The no-arg listener leaves position at 0. That is harmless here, because a click on the
        // title button is matched by view id and starts the add screen.
        tvTitleRight.setOnClickListener(new MyBonusClickListener());

        //添加fragment视图页的数据,供viewPager的数据适配器使用
        fragmentList.add(new FragmentBounsPre());
        fragmentList.add(new FragmentBounsNow());
        fragmentList.add(new FragmentBounsPast());


        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpBonusManage.setAdapter(myFragmentPagerAdapter);
        vpBonusManage.addOnPageChangeListener(this);
        // These positions match the order in which the fragments are added to fragmentList.
        tvBonusPre.setOnClickListener(new MyBonusClickListener(0));
        tvBonusNow.setOnClickListener(new MyBonusClickListener(1));
        tvBonusPast.setOnClickListener(new MyBonusClickListener(2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves FragmentBounsPre.isEdit unchanged. The "isAdd" extra defaults to false
        // when the data is present but lacks it.
        if (data != null) {
            if (1000 == requestCode) {
                //若是添加界面传回的信息
                FragmentBounsPre.isEdit = data.getBooleanExtra("isAdd", false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面改变后切换标签的文字颜色
     */
    @Override
    public void onPageSelected(int position) {
        // Each case gives the selected tab the primary colour and the other two the light-dark
        // text colour. Any position other than 0 to 2 changes nothing.
        switch (position) {
            case 0:
                tvBonusPre.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvBonusNow.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvBonusPast.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                break;
            case 1:
                tvBonusPre.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvBonusNow.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvBonusPast.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                break;
            case 2:
                tvBonusPre.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvBonusNow.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_dark));
                tvBonusPast.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 右标题的添加按钮与三个标签共用的点击监听
     */
    class MyBonusClickListener implements View.OnClickListener {
        /**
         * Stays 0 for the title-button listener, whose clicks never reach the pager branch.
         */
        private int position;/*封装点击对象的位置,以调用对象的事件*/


        public MyBonusClickListener() {
        }

        public MyBonusClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Tab clicks only move the pager. The tab colours then change through onPageSelected
            // when the page actually changes.
            if (view.getId() == R.id.tv_title_right) {
                Intent intent = new Intent(BounusActivity.this, AddCouponActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                vpBonusManage.setCurrentItem(position);/*根据调用该点击事件的不同对象来调用viewPager滑动到对应视图*/
            }
        }
    }
}
