/*
 * Shows a web preview of one goods item. The launching intent supplies goodsName and goodsId, the
 * name becomes a shortened title, and the web view loads a share page built from the application's
 * store id and goodsId. A progress dialog opened before loading is closed by the web view client
 * when the page finishes, and the back key steps back through web history before leaving the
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
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.view.MyProgressDialog;

public class GoodsPreViewActivity extends BaseActivity {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.wbv_goods_preview)
    WebView wbvGoodsPreview;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    private String goodsName;
    private String goodsId;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pre_view);
        ButterKnife.bind(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_goods_preview_title));
        // Shown before the load starts and not closable by touching outside, so the onPageFinished
        // handler below is what dismisses it.
        progressDialog.show();
        goodsName = getIntent().getStringExtra("goodsName");
        // The intent must carry goodsName, because a missing extra is null and length() then
        // throws. Names longer than six characters are cut, so "ABCDEFGHI" becomes "ABCDEF...".
        if (goodsName.length() > 6) {
            tvTitleCenter.setText(goodsName.substring(0, 6) + "...");
        } else {
            tvTitleCenter.setText(goodsName);
        }
        goodsId = getIntent().getStringExtra("goodsId");
        if (wbvGoodsPreview != null) {
            // onPageFinished runs on every finished load, including later navigation inside the
            // web view, and dismisses the dialog each time.
            wbvGoodsPreview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressDialog.dismiss();
                }
            });
            wbvGoodsPreview.loadUrl("http://shop.example/Home/Index/goodsdetail/type/share/store/"+
                    BaseApplication.getInstance().getStoreId()+"/goods_id/" + goodsId);

            WebSettings webSettings = wbvGoodsPreview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the web view's own history. Only when there is nothing to go back to
        // does the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wbvGoodsPreview.canGoBack()) {
            wbvGoodsPreview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
