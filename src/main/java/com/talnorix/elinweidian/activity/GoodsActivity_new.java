/*
 * Shows the goods screen with two tabs (on-sale and off-sale goods), a search button and a round
 * floating menu in the lower right. onCreate binds the views, builds the fragment list and the
 * menu, and hands the fragments and the radio group to a tab adapter that uses the container
 * frame. The status field tracks which tab was tapped last, and each tab tap re-registers the
 * menu's click listeners with that status. Opening and closing the menu toggles a cover view and
 * turns the button icon through 45 degrees.
 */
package com.talnorix.elinweidian.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.FragmentTabAdapterForGoods;
import com.talnorix.elinweidian.fragment.FragmentGoodsOnSeal;
import com.talnorix.elinweidian.fragment.FragmentGoodsOutSeal;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity_new extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.rbtn_goods_on_seal)
    RadioButton rbtnGoodsOnSeal;
    @Bind(R.id.rbtn_goods_out_seal)
    RadioButton rbtnGoodsOutSeal;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.rl_goods_new_title)
    RelativeLayout rlGoodsNewTitle;
    @Bind(R.id.radiogroup_goods_new)
    RadioGroup radiogroupGoodsNew;
    @Bind(R.id.fl_goods_new_container)
    FrameLayout flGoodsNewContainer;
    @Bind(R.id.rl_cover)
    RelativeLayout rlCover;
    //友盟
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Built in initRightMenu. Its three sub-items are read back by index 0, 1 and 2 in
     * rightMenuClick, in the order they were added.
     */
    FloatingActionMenu rlMenu = null;
    //三个
    ImageView addGoodsIcon, groupManageIcon, sortManageIcon;
    /**
     * Shared by the menu listeners; each click overwrites it with a new Intent before starting the
     * next activity.
     */
    Intent intent;
    private List<Fragment> fragmentList;
    ImageView fabIcon;
    ColorDrawable drawable, drawable_trans;
    private Bitmap bimapContainer;
    private Bitmap bitmapBlur;

    /**
     * 商品的status  在售：1  下架：2
     */
    private int status = 1;
    private int cateId = 1;
    LinearLayout llGoodsManageContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_activity_new);
        // Binding must follow setContentView, because the generated binder looks up each view in
        // the inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        durianBackImage.setOnClickListener(this);
        tvTitleRight.setVisibility(View.VISIBLE);
        // The search icon is set as the background of the title text view, which is then made a
        // click target.
        tvTitleRight.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_search));
        tvTitleRight.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // List order fixes the tabs: index 0 is the on-sale fragment and index 1 is the off-sale
        // one. The list is handed to the tab adapter along with the radio group.
        // After a recreate the restored tabs are taken back by tag, so no second set is added.
        Fragment onSeal = getSupportFragmentManager().findFragmentByTag(FragmentTabAdapterForGoods.TAG + 0);
        Fragment outSeal = getSupportFragmentManager().findFragmentByTag(FragmentTabAdapterForGoods.TAG + 1);
        fragmentList.add(onSeal != null ? onSeal : new FragmentGoodsOnSeal());
        fragmentList.add(outSeal != null ? outSeal : new FragmentGoodsOutSeal());
        llGoodsManageContainer = (LinearLayout) findViewById(R.id.ll_goods_manage_container);
        //右下角的menu
        initRightMenu();
        // 0xb0000000 is ARGB: alpha 0xb0 (176 of 255) over black, a partly opaque dark layer. The
        // second drawable is fully transparent black.
        drawable = new ColorDrawable(0xb0000000);
        drawable_trans = new ColorDrawable(Color.parseColor("#00000000"));
        rbtnGoodsOnSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the on-sale tab sets status to 1 and re-registers the menu listeners, so
                // the group manage item sends status 1.
                status = 1;
                Log.e("在售商品--->", "status" + status);
                rightMenuClick(1);

            }
        });
        rbtnGoodsOutSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                Log.e("下架商品--->", "status" + status);
                rightMenuClick(2);
            }
        });
        // The adapter receives the two fragments in tab order, the radio group, the fragment
        // manager and the id of the frame the fragments are shown in.
        FragmentTabAdapterForGoods tabAdapter = new FragmentTabAdapterForGoods(fragmentList, radiogroupGoodsNew, getSupportFragmentManager(), R.id.fl_goods_new_container);

        bimapContainer = convertViewToBitmap(flGoodsNewContainer);


    }

    /**
     * Builds the lower-right floating button and attaches a circular menu of three sub-buttons at
     * radius 210, each given 103 and 127 as width and height. The backgrounds are set by index
     * after build, so index 0 is add goods, 1 is group manage and 2 is sort manage.
     */
    private void initRightMenu() {
        //右下角的menu
        fabIcon = new ImageView(this);
        fabIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_new_light));
        FloatingActionButton rightLowerButton = new FloatingActionButton.Builder(this)
                .setContentView(fabIcon)
                .build();

        SubActionButton.Builder rLSubAb = new SubActionButton.Builder(this);
        addGoodsIcon = new ImageView(this);
        groupManageIcon = new ImageView(this);
        sortManageIcon = new ImageView(this);

        rlMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(rLSubAb.setContentView(addGoodsIcon).build(), 103, 127)
                .addSubActionView(rLSubAb.setContentView(groupManageIcon).build(), 103, 127)
                .addSubActionView(rLSubAb.setContentView(sortManageIcon).build(), 103, 127)
                .setRadius(210)
                .attachTo(rightLowerButton)
                .build();
        rlMenu.getSubActionItems().get(0).view.setBackgroundResource(R.drawable.icon_goods_menu_add_goods);
        rlMenu.getSubActionItems().get(1).view.setBackgroundResource(R.drawable.icon_goods_menu_group_manage);
        rlMenu.getSubActionItems().get(2).view.setBackgroundResource(R.drawable.icon_goods_menu_sort_manage);
        rightMenuClick(1);
    }

    /**
     * Sets the click listeners of the three sub-items and the menu state listener. statusNavi is
     * captured when the listeners are set, while the group manage item reads the status field at
     * click time to choose cateId. For example, after tapping the off-sale tab, status and
     * statusNavi are both 2, so the cateId extra comes from
     * FragmentGoodsOutSeal.goodsOutSaleCateId. Calling this again replaces each view's previous
     * click listener.
     */
    private void rightMenuClick(final int statusNavi) {
        //3个menu的监听
        rlMenu.getSubActionItems().get(0).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("第一个menu点击-->", "" + view.getId());
                intent = new Intent(GoodsActivity_new.this, GoodsAddActivity.class);
                startActivity(intent);
            }
        });
        rlMenu.getSubActionItems().get(1).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GoodsActivity_new.this, GoodaGroupManageActivity.class);
                // cateId is taken from a static field of whichever fragment matches the current
                // tab.
                if (status == 1) {
                    intent.putExtra("cateId", FragmentGoodsOnSeal.goodsCateId);
                } else {
                    intent.putExtra("cateId", FragmentGoodsOutSeal.goodsOutSaleCateId);
                }
                intent.putExtra("status", statusNavi);
                startActivity(intent);
            }
        });
        rlMenu.getSubActionItems().get(2).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GoodsActivity_new.this, GoodsSortActivity.class);
                startActivity(intent);
            }
        });
        //menu开合状态监听
        rlMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                // On opening, the dim cover is shown. The rotation starts at 0 and animates to 45.
                fabIcon.setRotation(0);
                rlCover.setVisibility(View.VISIBLE);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIcon, pvhR);
                animation.start();
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                // Reverses the opening: the icon is set to 45 and animated back to 0, and the
                // cover is hidden.
                fabIcon.setRotation(45);
                rlCover.setVisibility(View.GONE);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIcon, pvhR);
                animation.start();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng service looks up a single sign-on handler for this request code. A result with
        // no handler is left to the superclass call above.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image and the search text view use this listener; any other id matches no
        // case and nothing happens.
        switch (view.getId()) {
            case R.id.durian_back_image:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(GoodsActivity_new.this, GoodsSearchActivity.class);
                intent.putExtra("goodsSearchFlag", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the view's drawing cache and returns the cached bitmap, which reflects the view's
     * size and content at the time of the call.
     */
    public static Bitmap convertViewToBitmap(View view) {
        //打开图像缓存
        view.buildDrawingCache();
        //拿到绘图缓存
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


}
