/*
 * Sets a new password for the phone number received from the previous step. A tap on save runs the
 * checks in testData. If they all pass, savePwd shows the progress dialog and sends a
 * ParamsFgetPwdSave request through MyHttpClient, with this activity as the callback. The reply
 * comes back through onSuccess, keyed by the R.id.forget_pwd_save access id, or through onFailure,
 * and both dismiss the dialog first.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.ParamsFgetPwdSave;
import com.talnorix.elinweidian.utils.MD5Util;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.StringSecurityUtil;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码第二步: 输入两次新密码并保存, 成功后关闭本页回到登录页
 * (第一步把验证过的手机号以 "phone_forget_pwd" 传过来)
 */
public class FindPwdStepTwoActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    private EditText edtNewPwd;
    private EditText edtNewPwdConfirm;
    private MyProgressDialog progressDialog;
    /**
     * Null if the previous step sent no "phone_forget_pwd" extra; the value goes into the request
     * unchanged.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_step_two);
        setImmerseLayout(findViewById(R.id.ll_find_pwd_two_title));
        initBackButton();
        setTitleBar(R.string.find_pwd);

        edtNewPwd = (EditText) findViewById(R.id.edt_find_pwd_new_pwd);
        edtNewPwdConfirm = (EditText) findViewById(R.id.edt_find_pwd_new_pwd_confirm);
        findViewById(R.id.btn_find_pwd_save).setOnClickListener(this);

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        phone = getIntent().getStringExtra("phone_forget_pwd");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_find_pwd_save:
                if (testData()) {
                    savePwd();
                }
                break;
        }
    }

    /**
     * 校验两次输入的新密码
     */
    private boolean testData() {
        // The checks run in a fixed order and only the first one that fails shows a toast: empty
        // new password, empty confirmation, mismatch, then length under 6. Example: "abc" in both
        // fields passes the first three checks and fails on length, while "abcdef" and "abcdeg"
        // fail on the mismatch before length is checked.
        boolean flag = false;
        if (edtNewPwd.getText().toString().length() == 0) {
            showToast("请输入新密码");
        } else if (edtNewPwdConfirm.getText().toString().length() == 0) {
            showToast("请确认新密码");
        } else if (!edtNewPwd.getText().toString().equals(edtNewPwdConfirm.getText().toString())) {
            showToast("两次密码输入不一致");
        } else if (edtNewPwd.getText().toString().length() < 6) {
            showToast("密码长度不少于6位");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 保存新密码, 密码和注册时一样加密后发送
     */
    private void savePwd() {
        progressDialog.show();
        ParamsFgetPwdSave params = new ParamsFgetPwdSave();
        params.setPhone(phone);
        // The typed password passes through get32MD5Str, then StringSecurityUtil.getMD5toString,
        // then get32MD5Str again. The order of these three calls decides the value that is sent.
        params.setPassword(MD5Util.get32MD5Str(StringSecurityUtil.getMD5toString(MD5Util.get32MD5Str(edtNewPwd.getText().toString()))));
        MyHttpClient.obtain(this, params, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            // Only this access id is handled. A reply with any other id is ignored, although the
            // dialog above has already been dismissed.
            case R.id.forget_pwd_save:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    showToast(jsonObject.getString("msg"));
                    // The server's msg is shown whether or not the save worked, and "state" is
                    // compared as the string "200". A reply missing either key throws
                    // JSONException and ends in the "保存失败" toast.
                    if ("200".equals(jsonObject.getString("state"))) {
                        // 第一步已关闭, 关闭本页即回到登录页
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nothing is retried; the user can press save again, which runs the checks afresh.
        showToast("保存失败");
    }
}
