/*
 * Shows a waiting dialog whose content is the my_progress_dialog layout; its look comes from the
 * theme passed to the constructor, and the layout is set in onCreate.
 */
package com.talnorix.elinweidian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.talnorix.elinweidian.R;

/**
 * 等待框: 转圈加一行提示文字, 样式用 R.style.progress_dialog
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_progress_dialog);
    }
}
