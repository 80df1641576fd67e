/*
 * Shows one of two web pages, chosen by the protocol_flag intent extra, in a web view taken from
 * the goods preview layout. onCreate sets the title and URL for the flag and shows a progress
 * dialog, which the web client dismisses when the page finishes loading. It then configures the
 * web view. onKeyDown lets the back key step back through the page history before leaving the
 * screen.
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
import com.talnorix.elinweidian.view.MyProgressDialog;

public class ProtocolActivity extends BaseActivity {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.wbv_goods_preview)
    WebView wbvGoodsPreview;
    private int flag;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pre_view);
        ButterKnife.bind(this);
        // Outside touches do not close the dialog, so it stays up until onPageFinished dismisses
        // it.
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_goods_preview_title));
        flag = getIntent().getIntExtra("protocol_flag", 0);
        // Flag 1 selects the service agreement title and protocol.html; flag 2 selects the product
        // management rules title and standard.html. The default value 0 matches neither case.
        switch (flag) {
            case 1:
                tvTitleCenter.setText("服务协议");
                break;
            case 2:
                tvTitleCenter.setText("商品管理规范");
                break;
        }

        progressDialog.show();
        //webView
        if (wbvGoodsPreview != null) {
            wbvGoodsPreview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressDialog.dismiss();
                }
            });
            if (flag == 1)
                wbvGoodsPreview.loadUrl("http://shop.example/Home/App/protocol.html");
            if (flag == 2)
                wbvGoodsPreview.loadUrl("http://shop.example/Home/App/standard.html");
            //进行一些设置
            WebSettings webSettings = wbvGoodsPreview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // A wide viewport together with overview mode scales the page so its full width fits
            // the screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This local flag holds the return value and shadows the field of the same name.
        boolean flag = true;
        // Example: after following a link inside the page, back returns to the previous page and
        // the key is consumed by returning true; with no history left, the activity's own back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbvGoodsPreview.canGoBack()) {
            wbvGoodsPreview.goBack();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
