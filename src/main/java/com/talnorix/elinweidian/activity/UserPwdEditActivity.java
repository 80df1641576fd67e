/*
 * Screen that changes the user's password. onCreate hides the right-hand title text and makes the
 * activity itself the confirm button's click listener. A click runs testData, and only if every
 * check passes does editUserPwd send the hashed old and new passwords, with the token and store
 * id, through MyHttpClient. While the request runs, a progress dialog is shown. onSuccess and
 * onFailure both dismiss it, and onSuccess closes the screen only when the server's state is
 * "200".
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsEdtPwd;
import com.talnorix.elinweidian.utils.MD5Util;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.StringSecurityUtil;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPwdEditActivity extends BaseActivity implements View
        .OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView  tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView  tvTitleRight;
    @Bind(R.id.edt_user_pwd_old)
    EditText  edtUserPwdOld;
    @Bind(R.id.edt_user_pwd_new)
    EditText  edtUserPwdNew;
    @Bind(R.id.edt_user_pwd_new_confirm)
    EditText  edtUserPwdNewConfirm;
    @Bind(R.id.btn_change_user_pwd_confirm)
    Button    btnChangeUserPwdConfirm;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    /**
     * Created in onCreate, shown by editUserPwd and dismissed by both result callbacks.
     */
    MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_edit_pwd_title));
        tvTitleCenter.setText("修改密码");
        tvTitleRight.setVisibility(View.GONE);
        btnChangeUserPwdConfirm.setOnClickListener(this);
        myProgressDialog = new MyProgressDialog(this, R.style.progress_dialog);
    }

    private void editUserPwd() {
        myProgressDialog.show();
        ParamsEdtPwd paramsEdtPwd = new ParamsEdtPwd();
        paramsEdtPwd.setToken(BaseApplication.getInstance().getToken());
        paramsEdtPwd.setStore_id(BaseApplication.getInstance().getStoreId());
        // Each password is hashed the same way: MD5Util.get32MD5Str, then
        // StringSecurityUtil.getMD5toString, then get32MD5Str again. Any change here must be
        // applied to both the old and the new password. The confirm field is never sent; it is
        // used only in testData.
        paramsEdtPwd.setOld_pwd(MD5Util.get32MD5Str(StringSecurityUtil
                .getMD5toString(MD5Util.get32MD5Str(edtUserPwdOld.getText().toString()))));
        paramsEdtPwd.setNew_pwd(MD5Util.get32MD5Str(StringSecurityUtil
                .getMD5toString(MD5Util.get32MD5Str(edtUserPwdNew.getText().toString()))));
        MyHttpClient.obtain(this, paramsEdtPwd, this).send();
    }

    /**
     * Returns true only when every check passes, and shows a toast for the first check that fails.
     * Empty fields are tested first, then old equal to new, then a confirm mismatch, then the
     * length. For example, old "abc123" with new and confirm both "abc12" passes the first five
     * checks and fails on length with the "小于6" toast.
     */
    private boolean testData() {
        boolean valid = false;
        if (edtUserPwdOld.getText().toString().length() == 0) {
            showToast("请输入当前密码");
        } else if (edtUserPwdNew.getText().toString().length() == 0) {
            showToast("请输入新密码");
        } else if (edtUserPwdNewConfirm.getText().toString().length() == 0) {
            showToast("请确认新密码");
        } else if (edtUserPwdOld.getText().toString().equals(edtUserPwdNew
                .getText().toString())) {
            showToast("新旧密码不能相同");
        } else if (!edtUserPwdNewConfirm.getText().toString().equals(edtUserPwdNew
                .getText().toString())) {
            showToast("新密码确认错误");
        } else if (edtUserPwdNew.getText().toString().length() < 6) {
            showToast("密码长度不能小于6");
        } else
            valid = true;
        return valid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Any other clicked id is ignored; validation has to pass before a request is built.
            case R.id.btn_change_user_pwd_confirm:
                if (testData()) {
                    editUserPwd();
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int
            accessId) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Only R.id.edit_user_pwd is handled. A non-"200" state shows the server's "msg". A
        // JSONException, including a missing key, is only printed, and the screen stays open.
        switch (accessId) {
            case R.id.edit_user_pwd:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo
                            .result);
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

    @Override
    public void onFailure(HttpException error, String msg, int access) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int i) { }
}
