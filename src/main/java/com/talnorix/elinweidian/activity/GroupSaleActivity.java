/*
 * Shows the group-sale management screen: three tabs for pre, now and past group sales, each
 * backed by a fragment in a ViewPager. Tapping a tab text moves the pager to that index. Every
 * page change then recolors the tabs in onPageSelected, so the selected one uses colorPrimary. The
 * right title button launches AllOnSaleGoodsActivity for a result that is not handled here.
 * onCreate must inflate the layout and bind views before any field is touched.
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
import com.talnorix.elinweidian.fragment.GroupSaleNowFragment;
import com.talnorix.elinweidian.fragment.GroupSalePastFragment;
import com.talnorix.elinweidian.fragment.GroupSalePreFragment;

import java.util.ArrayList;

public class GroupSaleActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_group_sale_pre)
    TextView tvGroupSalePre;
    @Bind(R.id.tv_group_sale_now)
    TextView tvGroupSaleNow;
    @Bind(R.id.tv_group_sale_past)
    TextView tvGroupSalePast;
    @Bind(R.id.vp_group_sale_manage)
    ViewPager vpGroupSaleManage;
    /**
     * Its order sets the page indices: 0 is pre, 1 is now and 2 is past. The click listener
     * positions and the onPageSelected cases rely on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_sale);
        // Binding has to follow setContentView, because the finder searches the views that have
        // already been inflated. Run earlier, the required lookups would throw.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_group_sale_title));
        tvTitleCenter.setText("拼团活动");
        initRightView().setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加");
        // The no-argument constructor leaves position at 0. This is harmless because onClick
        // matches the title id before it ever uses position.
        tvTitleRight.setOnClickListener(new MyGroupSaleClickListener());
        //添加fragment
        fragmentList.add(new GroupSalePreFragment());
        fragmentList.add(new GroupSaleNowFragment());
        fragmentList.add(new GroupSalePastFragment());
        vpGroupSaleManage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        // Swipes and tab taps both go through onPageSelected, so the highlight logic lives in one
        // place.
        vpGroupSaleManage.addOnPageChangeListener(this);
        //设置监听
        tvGroupSalePre.setOnClickListener(new MyGroupSaleClickListener(0));
        tvGroupSaleNow.setOnClickListener(new MyGroupSaleClickListener(1));
        tvGroupSalePast.setOnClickListener(new MyGroupSaleClickListener(2));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 1000 is ignored, so the pages do not refresh after the goods
        // screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        //do nothing
    }

    //view console click listener
    class MyGroupSaleClickListener implements View.OnClickListener{
        /**
         * Only the tab listeners use this field; its default is 0.
         */
        private int position;
        public MyGroupSaleClickListener() {
        }

        public MyGroupSaleClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // One listener class serves both kinds of view, and the view id decides the branch.
            // Only the title button opens the goods screen; every other view moves the pager.
            if(view.getId() == R.id.tv_title_right){
                Intent intent = new Intent(GroupSaleActivity.this, AllOnSaleGoodsActivity.class);
                // Sends goodsFlag 2 and request code 1000 to the goods screen; both are read
                // elsewhere.
                intent.putExtra("goodsFlag",2);
                startActivityForResult(intent,1000);
            }else{
                // ViewPager fires onPageSelected when the page actually changes, so tapping the
                // current tab leaves the colors as they are.
                vpGroupSaleManage.setCurrentItem(position);
            }

        }
    }

    //page change listener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Each case colors exactly one tab with colorPrimary and the other two with
        // text_color_light_dark. Any position outside 0–2 matches no case and leaves the colors
        // unchanged.
        switch (position){
            case 0:
                tvGroupSalePre.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvGroupSaleNow.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGroupSalePast.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                break;
            case 1:
                tvGroupSalePre.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGroupSaleNow.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvGroupSalePast.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                break;
            case 2:
                tvGroupSalePre.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGroupSaleNow.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGroupSalePast.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }
}
