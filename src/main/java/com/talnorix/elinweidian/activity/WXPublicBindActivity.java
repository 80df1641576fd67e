/*
 * Screen for binding a WeChat public account; as shown, it only sets up its title bar. onCreate
 * inflates the layout, binds the views and applies setImmerseLayout to the title container. It
 * then enables the back button and sets the title text.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class WXPublicBindActivity extends BaseActivity {


    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView  tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    /**
     * Bound here but not changed in onCreate, so this view keeps whatever the layout or
     * BaseActivity gives it.
     */
    @Bind(R.id.tv_title_right)
    TextView  tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpublic_bind_activity);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById
                (R.id.ll_wxpublic_bind_title));
        initBackButton();
        tvTitleCenter.setText("微信公众号绑定");


    }

}
