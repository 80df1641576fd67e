/*
 * Shows a one-field text editor titled from the "input_title" extra and returns its text to the
 * caller. Tapping the right title button with non-empty text finishes with RESULT_OK and the text
 * under "input_result"; with empty text it shows a toast and the screen stays open.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class EditInputActivity extends BaseActivity {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.edt_edit_input)
    EditText edtEditInput;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    private int inputFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_input);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set; before this call every bound field is null.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_edit_input_title));
        tvTitleCenter.setText(getIntent().getStringExtra("input_title"));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero length is rejected, so whitespace-only input such as " " still
                // counts as content and is returned.
                if (edtEditInput.getText().toString().length() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("input_result", edtEditInput.getText().toString());
                    // The result reaches the caller through onActivityResult once finish closes
                    // the screen; the empty-text branch sets no result at all.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请输入编辑的内容");
                }
            }
        });
        if (inputFlag == 1) {
            edtEditInput.setInputType(1);
        }
        if (inputFlag == 2) {
            edtEditInput.setInputType(2);
        }
        if (inputFlag == 3) {
            edtEditInput.setInputType(3);
        }
    }
}
