/*
 * Supplies shared helpers for subclasses: a back button, a centre title and a right-hand text view
 * in the title bar, each found by a fixed id, plus a translucent status bar that pushes the title
 * bar down by the status bar's height, short toasts and plain activity starts. The title helpers
 * look those ids up in the current content view, so a subclass must call setContentView before
 * using them.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnorix.elinweidian.R;

/**
 * Activity 基类: 公共标题栏 (返回键、标题、右侧按钮)、沉浸式状态栏、Toast 和跳转.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 返回 View (非泛型): 子类把结果直接传给 showAtLocation(View, ...) 等重载方法时不会产生歧义
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 标题栏返回键: 关闭当前界面 */
    protected void initBackButton() {
        // The cast and the listener need R.id.durian_back_image in the content view. Called before
        // setContentView, findViewById returns null and setOnClickListener throws.
        ImageView backImage = (ImageView) findViewById(R.id.durian_back_image);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** 标题栏中间的标题 */
    protected void setTitleBar(int titleResId) {
        TextView titleCenter = (TextView) findViewById(R.id.tv_title_center);
        titleCenter.setText(titleResId);
    }

    /** 标题栏右侧的文字按钮 */
    protected TextView initRightView() {
        return (TextView) findViewById(R.id.tv_title_right);
    }

    /**
     * 沉浸式状态栏: 状态栏透明, 给标题栏加上状态栏高度的顶部内边距
     */
    protected void setImmerseLayout(View titleView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar height is added to the existing top padding instead of replacing it.
            // Example: 8 px of padding plus a 24 px status bar gives 32 px, and a second call on
            // the same view would add another 24.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + getStatusBarHeight(),
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name. If that resource is missing, the
        // id is 0, the height falls back to 0, and the padding stays as it was.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
