/*
 * Lets the user replace the account's phone number: the user types a new number, requests an SMS
 * code, enters it and confirms, and each step becomes a MyHttpClient request that reports back to
 * this activity. onSuccess and onFailure receive every reply and use the access type to tell the
 * code request, the code check and the phone change apart. A 60-second countdown timer, the
 * isCountingDown flag and a text watcher together decide whether the get-code view is clickable
 * and what it shows. onCreate must bind the views before any listener or request uses them, and
 * onDestroy stops the timer.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.talnorix.elinweidian.model.ParamsChangePhone;
import com.talnorix.elinweidian.model.Params_Get_SMS;
import com.talnorix.elinweidian.model.Params_SMS_Verify;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener{
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.edt_user_change_phone)
    EditText edtUserChangePhone;
    @Bind(R.id.edt_user_change_phone_verify_code)
    EditText edtUserChangePhoneVerifyCode;
    @Bind(R.id.tv_user_change_phone_get_verify_code)
    TextView tvUserChangePhoneGetVerifyCode;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.btn_change_phone_confirm)
    Button btnChangePhoneConfirm;

    /**
     * Shown only by changeUserPhone; both callbacks dismiss it only if it is showing, because the
     * code request and the code check never open it.
     */
    private MyProgressDialog progressDialog;
    private MyCountDownTimer myCountDownTimer;
    /**
     * True from a successful code request until the timer's onFinish; the text watcher reads it so
     * that typing during the countdown cannot re-enable the get-code view.
     */
    private boolean isCountingDown = false;
    /**
     * Written only by replies to the code check: "200" sets it true and any other state sets it
     * false, while a reply that fails to parse leaves the previous value.
     */
    private boolean isVerifyCodeCorrect = false; //验证码是否正确

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        // Must run after setContentView, because every field used below is found in the inflated
        // layout.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_change_phone_title));
        tvTitleCenter.setText("修改手机");
        tvTitleRight.setVisibility(View.GONE);

        btnChangePhoneConfirm.setOnClickListener(this);
        tvUserChangePhoneGetVerifyCode.setOnClickListener(this);
        edtUserChangePhone.addTextChangedListener(new MyTextWatcher());

        // 60,000 ms in total with a tick every 1,000 ms, so the label counts down in one-second
        // steps. One instance is created here and restarted by each successful code request.
        myCountDownTimer = new MyCountDownTimer(60 * 1000,1000);
        progressDialog = new MyProgressDialog(this,R.style.progress_dialog);
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(){
        // Sends the phone field's text exactly as typed, without showing the progress dialog;
        // onClick validates the number before calling this.
        Params_Get_SMS params = new Params_Get_SMS();
        params.setPhone(edtUserChangePhone.getText().toString());

        MyHttpClient.obtain(this,params,this).send();
    }

    /**
     * 发送验证码，等待服务器验证
     */
    private void verifySMSCode(){
        // Sends the typed phone number and code; onSuccess uses the reply only to update
        // isVerifyCodeCorrect.
        Params_SMS_Verify params_verify = new Params_SMS_Verify();
        params_verify.setPhone(edtUserChangePhone.getText().toString());
        params_verify.setCode(edtUserChangePhoneVerifyCode.getText().toString());

        MyHttpClient.obtain(this,params_verify,this).send();
    }

    @Override
    public void onStart(int accessType) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessType) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        JSONObject jsonObject;
        switch (accessType){
            // A reply whose "state" is not "200" shows the server's "msg". A body without these
            // keys throws JSONException, which is logged; only the phone change then shows a message.
            case R.id.edit_user_phone: //修改手机号
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("修改失败");
                }
                break;
            case R.id.send_sms: // 获取验证码时
                Log.e("获取验证码Json--》",responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // Only a "200" state starts the countdown. Any other state shows the server's
                    // message, and a parse error is only logged, so in both cases the get-code
                    // view stays clickable.
                    if (jsonObj.getString("state").equals("200")){
                        showToast("验证码发送成功");
                        // Set before start so that a text change arriving during the countdown
                        // already sees the flag and keeps the view disabled.
                        isCountingDown = true;
                        myCountDownTimer.start(); //倒计时开始
                    }else{
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.verify_sms: //校验验证码时
                Log.e("验证码校验Json-->",responseInfo.result);
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))){
                        isVerifyCodeCorrect = true;
                    }else{
                        isVerifyCodeCorrect = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessType) {
        // The same message appears for every access type; a failed code request does not start the
        // countdown, so the user can try again at once.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        showToast("网络请求失败，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep writing to the views of a
        // destroyed activity.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_user_change_phone_get_verify_code: //获取验证码
                // Validation failures only show a toast, and no request is sent.
                if (testDataGetSMS()){
                    getVerifyCode();
                }
                break;
            case R.id.btn_change_phone_confirm: //确定
                // The phone change goes out only after testData passes.
                if (testData()){
                    changeUserPhone();
                }
                break;
        }
    }

    /**
     * 更改用户手机号
     */
    private void changeUserPhone() {
        // The dialog stays up until onSuccess or onFailure dismisses it.
        progressDialog.show();
        ParamsChangePhone paramsChangePhone = new ParamsChangePhone();
        // The token and store id come from the BaseApplication instance; the phone number and code
        // are taken from the fields as typed.
        paramsChangePhone.setToken(BaseApplication.getInstance().getToken());
        paramsChangePhone.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsChangePhone.setPhone(edtUserChangePhone.getText().toString());
        paramsChangePhone.setCode(edtUserChangePhoneVerifyCode.getText().toString());

        MyHttpClient.obtain(this,paramsChangePhone,this).send();
    }

    /**
     * 验证获取验证码时的数据
     */
    private boolean testDataGetSMS() {
        boolean isSuccess = false;
        // The empty check comes first, so an empty field gets its own message instead of the
        // format message.
        if (edtUserChangePhone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edtUserChangePhone.getText().toString())){
            showToast("手机号格式不正确");
        }else {
            isSuccess = true;
        }
        return isSuccess;
    }
    /**
     * 验证修改手机号时的数据
     */
    private boolean testData() {
        boolean isSuccess = false;
        // Applies the same phone checks as testDataGetSMS and also requires a code; it checks that
        // a code is present but not its content.
        if (edtUserChangePhone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edtUserChangePhone.getText().toString())){
            showToast("手机号格式不正确");
        }else if (edtUserChangePhoneVerifyCode.getText().toString().length() == 0){
            showToast("请输入验证码");
        }else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 获取验证码 --> 设置验证码内容倒计时器类
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59500 ms shows "59秒". The button is disabled again
            // on every tick, and a text change does not re-enable it during the countdown.
            tvUserChangePhoneGetVerifyCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            tvUserChangePhoneGetVerifyCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the view whatever the phone field now holds; the next text change applies
            // the watcher's rule again.
            myCountDownTimer.cancel();
            isCountingDown = false;
            tvUserChangePhoneGetVerifyCode.setClickable(true);
            tvUserChangePhoneGetVerifyCode.setText("重新获取");
        }
    }

    /**
     * 监听手机号填写状态的内部类
     */
    class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text gives the button the active background and enables it unless a
            // countdown is running. Emptying the field greys it out and disables it.
            if (edtUserChangePhone.getText().toString() != null && !edtUserChangePhone.getText().toString().equals("")){
                // ContextCompat.getDrawable loads the drawable from the activity's context.
                tvUserChangePhoneGetVerifyCode.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this,R.drawable.selector_text_get_verify_code));
                tvUserChangePhoneGetVerifyCode.setClickable(!isCountingDown);
            }else{
                tvUserChangePhoneGetVerifyCode.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this,R.drawable.shape_get_verify_code_default));
                tvUserChangePhoneGetVerifyCode.setClickable(false);
            }
        }
    }
}
