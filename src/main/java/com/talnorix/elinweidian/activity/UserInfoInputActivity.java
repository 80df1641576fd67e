/*
 * Screen where the user edits a nickname of at most six characters and saves it to the server.
 * onCreate fills the input from the "userName" intent extra, limits typing to six characters and
 * wires the right-hand title text as a save button. A save click checks the input and either
 * closes at once, when nothing changed, or calls upDateInfoToServer, which shows the progress
 * dialog and sends the nickname with the app's token and store id through MyHttpClient. The
 * response returns to onSuccess or onFailure, and both hide the dialog. Only a "200" state closes
 * the screen; any other state shows the server's message.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsEditUser;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoInputActivity extends BaseActivity implements MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView  tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView  tvTitleRight;
    @Bind(R.id.edt_store_info_input)
    EditText  edtStoreInfoInput;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    private int     flag;
    private String  title;
    /**
     * Created in onCreate, shown before each request and dismissed in both onSuccess and
     * onFailure.
     */
    MyProgressDialog progressDialog;
    /**
     * The nickname the screen opened with; a save click compares the input against it.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_input);
        ButterKnife.bind(this);
        initBackButton();
        initRightView().setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        setImmerseLayout(findViewById(R.id.ll_title_store_info_input));
        tvTitleCenter.setText("设置昵称");
        userName = getIntent().getStringExtra("userName");
        edtStoreInfoInput.setText(userName);
        // Puts the cursor after the existing name; it reads userName.length(), so the "userName"
        // extra has to be present.
        edtStoreInfoInput.setSelection(userName.length());
        // The filter is set after setText, so it caps only later edits. An initial name longer
        // than six characters is not cut down, which is why the save handler still checks the
        // length.
        edtStoreInfoInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        tvTitleRight.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and the first match wins. With an initial name
                // "abcdefgh", saving it unchanged hits the equality branch and closes. Deleting
                // one character leaves seven, so the length toast is shown instead.
                if (edtStoreInfoInput.getText().toString().length() == 0) {
                    showToast("请输入信息");
                } else if (edtStoreInfoInput.getText().toString().equals
                        (userName)) {
                    // An unchanged name reports success and closes without sending any request.
                    showToast("修改成功");
                    finish();
                } else if (edtStoreInfoInput.getText().toString().length
                        () > 6) {
                    showToast("个人昵称不能超过6个字");
                } else
                    upDateInfoToServer();
            }
        });
    }

    private void upDateInfoToServer() {
        // The dialog goes up before the request; only the callbacks take it down again.
        progressDialog.show();
        ParamsEditUser paramsEditUser = new ParamsEditUser();
        paramsEditUser.setToken(BaseApplication.getInstance().getToken());
        paramsEditUser.setStore_id(BaseApplication.getInstance().getStoreId
                ());
        paramsEditUser.setNickname(edtStoreInfoInput.getText().toString());
        MyHttpClient.obtain(UserInfoInputActivity.this, paramsEditUser,
                this).send();
    }

    @Override
    public void onStart(int accessId) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int
            accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only R.id.edit_user is handled here. A response with any other id just dismisses the
        // dialog.
        switch (accessId) {
            case R.id.edit_user:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo
                            .result);
                    // getString throws a JSONException if "state" or "msg" is missing. The catch
                    // below only prints it, so the screen stays open.
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * On failure the dialog is dismissed and the screen stays open, so the user can press save
     * again.
     */
    @Override
    public void onFailure(HttpException error, String msg, int
            access) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
