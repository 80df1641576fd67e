/*
 * Shows a shop information page inside a WebView, with a progress dialog covering the load.
 * onCreate binds the views, sets up the title bar, shows the dialog and starts loading. The
 * WebViewClient's onPageFinished callback dismisses the dialog. onKeyDown lets the back key step
 * back through the WebView history before the activity handles it.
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

public class AboutUsActivity extends BaseActivity {

    /**
     * 加载进行对话框
     */
    private MyProgressDialog progressDialog;

    @Bind(R.id.wbv_goods_preview)
    WebView wbvGoodsPreview;

    /**
     * 通用头部 中间文字
     */
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Title 右侧按钮
     */
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;

    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pre_view);
        // Binding has to follow setContentView, because the views are found in the layout that was
        // just set.
        ButterKnife.bind(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Outside touches don't close the dialog, so it stays up until a page finishes loading.
        progressDialog.setCanceledOnTouchOutside(false);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_goods_preview_title));
        tvTitleCenter.setText("关于我们");

        //加载数据
        progressDialog.show();
        if(wbvGoodsPreview!=null) {
            wbvGoodsPreview.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This runs for every finished page load, so the dialog shown before loading
                    // closes once the first page is done.
                    progressDialog.dismiss();
                }
            });
            wbvGoodsPreview.loadUrl("http://shop.example/Home/App/aboutus");
            //设置js支持
            WebSettings webSettings = wbvGoodsPreview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open while the WebView has
        // history. Otherwise the default back handling runs.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&wbvGoodsPreview.canGoBack()){
            wbvGoodsPreview.goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }

}
