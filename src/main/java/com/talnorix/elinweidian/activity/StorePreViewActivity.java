/*
 * Previews the store's shared storefront page in a WebView, titled with the store name passed in
 * the "storeName" intent extra. A progress dialog shows from onCreate until the WebView reports a
 * finished page. The back key steps back through the WebView's history before leaving the screen.
 * onDestroy closes the dialog and destroys the WebView.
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

public class StorePreViewActivity extends BaseActivity {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.wbv_store_preview)
    WebView wbvStorePreview;
    /**
     * Read from the "storeName" extra; null when the caller omits it.
     */
    private String storeName;
    private MyProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_pre_view);
        ButterKnife.bind(this);

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Touches outside the dialog do not close it, so it stays until a page finishes or the
        // activity is destroyed.
        progressDialog.setCanceledOnTouchOutside(false);

        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_store_preview_title));

        progressDialog.show();

        storeName=getIntent().getStringExtra("storeName");
        tvTitleCenter.setText(storeName);


        if (wbvStorePreview != null) {
            wbvStorePreview.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs for every finished page, including pages opened from links later;
                    // dismissing an already-hidden dialog has no effect.
                    progressDialog.dismiss();

                }

            });
            // The page address ends with the current store id from the application singleton.
            wbvStorePreview.loadUrl("http://tuan.storefront.example/Home/Share/storeShare/store/" + BaseApplication.getInstance().getStoreId());
            WebSettings webSettings = wbvStorePreview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Wide viewport lets the page's own viewport width apply, and overview mode zooms out
            // so the full page width fits the screen.
            webSettings.setUseWideViewPort(true);// 关键点
            webSettings.setLoadWithOverviewMode(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the pages visited inside the WebView. Only when there is no
        // history left does the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wbvStorePreview.canGoBack()) {
            wbvStorePreview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page still loading would leave the dialog's window behind and call back into it.
        progressDialog.dismiss();
        wbvStorePreview.destroy();
        super.onDestroy();
    }
}
