/*
 * Marketing management menu with four rows: three open the bonus, special-sale goods and game list
 * screens, and the fourth only shows a coming-soon toast. onCreate binds the views, sets the title
 * and registers this activity as the click listener of each row. onClick then routes on the
 * clicked view's id.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class SealingManageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.ll_sealing_bonus)
    LinearLayout llSealingBonus;
    @Bind(R.id.ll_sealing_special_goods)
    LinearLayout llSealingSpecialGoods;
    @Bind(R.id.ll_sealing_games)
    LinearLayout llSealingGames;
    @Bind(R.id.ll_sealing_special_more)
    LinearLayout llSealingSpecialMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sealing_manage);
        ButterKnife.bind(this);
        initBackButton();
        // The title text is set directly on the bound view.
        tvTitleCenter.setText("营销管理");
        setImmerseLayout(findViewById(R.id.ll_sealing_manage_title));
        llSealingBonus.setOnClickListener(this);
        llSealingSpecialGoods.setOnClickListener(this);
        llSealingGames.setOnClickListener(this);
        // All four rows share this activity as their listener, so onClick must separate them by
        // id.
        llSealingSpecialMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each of the three working rows starts a new screen and leaves this menu on the
            // stack.
            case R.id.ll_sealing_bonus://红包
                startActivity(new Intent(SealingManageActivity.this, BounusActivity.class));
                break;
            case R.id.ll_sealing_special_goods://特卖商品
                startActivity(new Intent(SealingManageActivity.this, SpecialSaleGoodsActivity.class));
                break;
            case R.id.ll_sealing_games://游戏
                startActivity(new Intent(SealingManageActivity.this, GameListActivity.class));
                break;
            // The fourth row opens nothing and only shows a toast.
            case R.id.ll_sealing_special_more:
                showToast("敬请期待");
                break;
            // Any other id falls through here and does nothing.
            default:
                break;
        }
    }
}
