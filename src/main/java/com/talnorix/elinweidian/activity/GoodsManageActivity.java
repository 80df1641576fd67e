/*
 * Runs the goods management screen as a three-page ViewPager whose pages are the on-seal, out-seal
 * and sort fragments, in that order. Tapping a header tab and swiping both end in onPageSelected,
 * which stores the page index in flag, recolours the tabs through initNaviBar and rewrites the
 * footer. Footer clicks then branch on flag. On pages 0 and 1 the left button opens
 * GoodsAddActivity and the right one opens GoodaGroupManageActivity with a status extra, while on
 * page 2 the left button opens a DialogAddSort. Because flag is written by the page listener, the
 * footer actions follow the page actually showing.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.MyFragmentPagerAdapter;
import com.talnorix.elinweidian.fragment.FragmentGoodsOnSeal;
import com.talnorix.elinweidian.fragment.FragmentGoodsOutSeal;
import com.talnorix.elinweidian.fragment.FragmentGoodsSort;
import com.talnorix.elinweidian.view.DialogAddSort;

import java.util.ArrayList;

public class GoodsManageActivity extends BaseActivity implements View.OnClickListener ,DialogAddSort.ConfirmClickCallBack{

    @Bind(R.id.imv_goods_management_back)
    ImageView imvGoodsManagementBack;
    @Bind(R.id.tv_goods_manage_sealing)
    TextView tvGoodsManageSealing;
    @Bind(R.id.tv_goods_out_seal)
    TextView tvGoodsOutSeal;
    @Bind(R.id.tv_goods_manage_sort)
    TextView tvGoodsManageSort;
    @Bind(R.id.ll_goods_management_title)
    LinearLayout llGoodsManagementTitle;
    @Bind(R.id.vp_goods_management)
    ViewPager vpGoodsManagement;
    @Bind(R.id.imv_goods_manage_footer_left)
    ImageView imvGoodsManageFooterLeft;
    @Bind(R.id.ll_goods_management_footer_left)
    LinearLayout llGoodsManagementFooterLeft;
    @Bind(R.id.imv_goods_manage_footer_right)
    ImageView imvGoodsManageFooterRight;
    @Bind(R.id.ll_goods_management_footer_right)
    LinearLayout llGoodsManagementFooterRight;
    @Bind(R.id.tv_goods_manage_footer_left)
    TextView tvGoodsManageFooterLeft;
    @Bind(R.id.tv_goods_manage_footer_right)
    TextView tvGoodsManageFooterRight;
    @Bind(R.id.ll_goods_management_footer)
    LinearLayout llGoodsManagementFooter;
    @Bind(R.id.imv_goods_manage_go_search)
    ImageView imvGoodsManageGoSearch;

    /**
     * List order fixes the page indices that flag, initNaviBar and the footer branches all rely
     * on: 0 is on-seal, 1 is out-seal and 2 is sort.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentTransaction transaction;
    private Intent intent;
    //Fragment切换标记
    public int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_management);
        ButterKnife.bind(this);
        fragments.add(new FragmentGoodsOnSeal());
        fragments.add(new FragmentGoodsOutSeal());
        fragments.add(new FragmentGoodsSort());

        // The adapter receives this same list, so adding or reordering fragments shifts every
        // index-based branch in this class.
        vpGoodsManagement.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        vpGoodsManagement.addOnPageChangeListener(new MyOnPageChangedListener());
        // Page 0 is shown first, which matches the initial value of flag.
        vpGoodsManagement.setCurrentItem(0);

        imvGoodsManagementBack.setOnClickListener(this);
        tvGoodsManageSealing.setOnClickListener(this);
        tvGoodsOutSeal.setOnClickListener(this);
        tvGoodsManageSort.setOnClickListener(this);
        imvGoodsManageGoSearch.setOnClickListener(this);
        llGoodsManagementFooterLeft.setOnClickListener(this);
        llGoodsManagementFooterRight.setOnClickListener(this);
    }

    /**
     * Only onPageSelected does work here; the scroll callbacks are required by the interface and
     * left empty.
     */
    class MyOnPageChangedListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stores the index before the footer checks below, which read flag rather than
            // position.
            flag=position;
            initNaviBar(position);
            // Pages 0 and 1 share one footer, with both buttons visible and the add and
            // batch-manage labels. Visibility and both labels are set each time because leaving
            // page 2 has hidden the right button and relabelled the left one.
            if (flag ==0 ||flag ==1){
                llGoodsManagementFooterLeft.setVisibility(View.VISIBLE);
                llGoodsManagementFooterRight.setVisibility(View.VISIBLE);
                tvGoodsManageFooterLeft.setText("添加商品");
                tvGoodsManageFooterRight.setText("批量管理");
            }else{
                tvGoodsManageFooterLeft.setText("新建分类");
                llGoodsManagementFooterLeft.setVisibility(View.VISIBLE);
                // Page 2 hides the right button, which matches onClick having no right-footer
                // branch for flag 2.
                llGoodsManagementFooterRight.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Highlights the tab for position with colorPrimary and sets the other two to
     * text_color_light_dark. A position outside 0 to 2 matches no case and leaves all colours as
     * they were.
     */
    private void initNaviBar(int position) {
        switch (position) {
            case 0:
                tvGoodsManageSealing.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvGoodsOutSeal.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGoodsManageSort.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                break;
            case 1:
                tvGoodsOutSeal.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvGoodsManageSealing.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGoodsManageSort.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                break;
            case 2:
                tvGoodsManageSort.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvGoodsManageSealing.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                tvGoodsOutSeal.setTextColor(ContextCompat.getColor(this,R.color.text_color_light_dark));
                break;
        }
    }
    @Override
    public void getText(String text, Boolean isAdded) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_goods_management_back:
                finish();
                break;
            case R.id.tv_goods_manage_sealing:
                // Recolours the tab at once; if the page actually changes, onPageSelected
                // recolours it again and also updates flag and the footer.
                initNaviBar(0);
                vpGoodsManagement.setCurrentItem(0);
                break;
            case R.id.tv_goods_out_seal:
                initNaviBar(1);
                vpGoodsManagement.setCurrentItem(1);
                break;
            case R.id.tv_goods_manage_sort:
                initNaviBar(2);
                vpGoodsManagement.setCurrentItem(2);
                break;
            case R.id.imv_goods_manage_go_search:
                startActivity(new Intent(GoodsManageActivity.this, GoodsSearchActivity.class));
                break;
            case R.id.ll_goods_management_footer_left:
                showToast("--flag->"+flag);
                // For example, on the out-seal page flag is 1, so this opens the add-goods screen.
                // The two ifs test different values, so at most one of them runs.
                if (flag==0 || flag ==1){
                    intent = new Intent(this,GoodsAddActivity.class);
                    startActivity(intent);
                }
                if (flag ==2){
                    // This activity is passed as the third argument, the
                    // DialogAddSort.ConfirmClickCallBack it implements through getText.
                    DialogAddSort dialogAddSort = new DialogAddSort(this,R.style.dialog,this);
                    dialogAddSort.setTitle("新建产品分类");
                    dialogAddSort.show();
                }
                break;
            case R.id.ll_goods_management_footer_right:
                // The status extra carries the page: flag 0 sends 1 and flag 1 sends 2, so the
                // group screen receives flag plus one.
                if (flag == 0) {
                    intent = new Intent(this,GoodaGroupManageActivity.class);
                    intent.putExtra("status",1);
                    startActivity(intent);
                }
                if (flag == 1){
                    intent = new Intent(this,GoodaGroupManageActivity.class);
                    intent.putExtra("status",2);
                    startActivity(intent);
                }
                break;
        }
    }

}
