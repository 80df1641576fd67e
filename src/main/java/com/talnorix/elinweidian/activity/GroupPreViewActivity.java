/*
 * Shows the web page for one group-buy in a WebView, with the group name from the intent as its
 * title. The page address is the store-specific prefix plus the group id from the intent. A
 * progress dialog stays up until the page finishes loading. The back key moves back through the
 * WebView's history before the default back handling applies.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.view.MyProgressDialog;

public class GroupPreViewActivity extends BaseActivity {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.wbv_goods_preview)
    WebView wbvGoodsPreview;
    private MyProgressDialog progressDialog;
    /**
     * Built when the activity object is constructed, so it uses the store id the application holds
     * at that moment. onCreate appends "/", the group id and ".html"; for a group id "42" the page
     * is this prefix followed by "/42.html".
     */
    private String BaseShare_URL = "http://tuan.shop.example/Home/GroupBuy/groupdetail/store/" +
            BaseApplication.getInstance().getStoreId() + "/group";
    private String groupId;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pre_view);
        ButterKnife.bind(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Touching outside the dialog does not close it; only onPageFinished dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_goods_preview_title));
        progressDialog.show();
        groupName = getIntent().getStringExtra("groupName");
        tvTitleCenter.setText(groupName);
        groupId = getIntent().getStringExtra("groupId");
        if (wbvGoodsPreview != null) {
            wbvGoodsPreview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs when a page finishes loading, including pages reached by links, so
                    // dismissing an already closed dialog is repeated there.
                    progressDialog.dismiss();
                }
            });
            wbvGoodsPreview.loadUrl(BaseShare_URL + "/" + groupId + ".html");
            WebSettings webSettings = wbvGoodsPreview.getSettings();
            // JavaScript is enabled, and the wide viewport with overview mode scales the page to
            // fit the width of the view.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, the back key goes back one page and the event is consumed.
        // Otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wbvGoodsPreview.canGoBack()) {
            wbvGoodsPreview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
