/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, then
 * submits the code for checking. Both taps validate the fields locally before sending a request
 * through MyHttpClient with this activity as callback, and onSuccess tells the two replies apart
 * by accessId. A successful send starts a 60-second countdown; a successful check opens
 * RegisterActivityStepTwo with the phone number. The countdown and the phone-field watcher share
 * isCountingDown to decide whether the get-code text is clickable.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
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
import com.talnorix.elinweidian.model.Params_Get_SMS;
import com.talnorix.elinweidian.model.Params_SMS_Verify;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    private TextView tv_get_verifyCode;
    private EditText edt_phone, edt_verify_code;
    private Button btn_Reg_Next;
    /**
     * Set only from the verify reply, so it reflects the most recent check.
     */
    private boolean isVerifyCodeCorrect = false;
    private MyHttpClient httpClient;
    private String verifyCode;
    private MyCountDownTimer myCountDownTimer;
    /**
     * True from a successful send until the timer's onFinish; the watcher reads it so editing the
     * number during a countdown cannot re-enable the get-code text.
     */
    private boolean isCountingDown = false;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_register_title));
        tvTitleCenter.setText("注册");

        tv_get_verifyCode = (TextView) findViewById(R.id.tv_register_get_verify_code);
        tv_get_verifyCode.setOnClickListener(this);

        btn_Reg_Next = (Button) findViewById(R.id.btn_register_next);
        btn_Reg_Next.setOnClickListener(this);
        edt_phone = (EditText) findViewById(R.id.edt_register_phone);
        // Only the phone field is watched; the code field affects nothing until the next-step tap.
        edt_phone.addTextChangedListener(new MyTextWatcher());
        edt_verify_code = (EditText) findViewById(R.id.edt_register_verify_code);

        // 60 000 ms total with a 1000 ms tick. The same timer is reused, and each successful send
        // starts it again.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no further ticks write to this screen's views.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Requesting a code needs only a valid phone number; the next step also needs a non-empty
        // code.
        switch (view.getId()) {
            case R.id.tv_register_get_verify_code:
                if (testDataGetSMS())
                    getVerifyCode();
                break;
            case R.id.btn_register_next:
                if (testDataRegister())
                    verifySMSCode();
                break;
            default:
                break;
        }
    }

    public void getVerifyCode() {
        Params_Get_SMS paramsGetSms = new Params_Get_SMS();
        paramsGetSms.setPhone(edt_phone.getText().toString());
        // The reply comes back through onSuccess or onFailure of this activity.
        httpClient = MyHttpClient.obtain(this, paramsGetSms, this).send();

    }

    private void verifySMSCode() {
        Params_SMS_Verify params_verify = new Params_SMS_Verify();
        params_verify.setPhone(edt_phone.getText().toString());
        params_verify.setCode(edt_verify_code.getText().toString());
        // The code is sent as typed; locally it is only checked for being non-empty.
        httpClient = MyHttpClient.obtain(this, params_verify, this).send();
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
            case R.id.send_sms:
                Log.e("获取验证码Json--》", responseInfo.result);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result);
                    // The state is compared as the string "200". If the reply lacks "state" or is
                    // not JSON, the JSONException is caught below and only printed, so no toast
                    // appears.
                    if (jsonObj.getString("state").equals("200")) {
                        showToast("验证码发送成功");
                        // The flag is raised before the timer starts so the watcher keeps the text
                        // unclickable during the countdown.
                        isCountingDown = true;
                        myCountDownTimer.start();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.verify_sms:
                Log.e("验证码校验Json-->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Any state other than "200" shows the wrong-code toast and the user stays on
                    // this screen.
                    if ("200".equals(jsonObject.getString("state"))) {
                        isVerifyCodeCorrect = true;
                    } else {
                        isVerifyCodeCorrect = false;
                    }
                    if (isVerifyCodeCorrect) {
                        Intent intent = new Intent(this, RegisterActivityStepTwo.class);
                        // The phone number reaches step two under the extra phone_reg; this
                        // activity is not finished, so it remains beneath the next one.
                        intent.putExtra("phone_reg", edt_phone.getText().toString());
                        startActivity(intent);
                    } else {
                        showToast("请输入正确的验证码");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Both requests share this one message; neither msg nor accessId changes it.
        showToast("网络请求失败，请检查网络后重试");
    }

    /**
     * Checks run in order and only the first failing one shows a toast: an empty phone gives
     * "请输入手机号码", a number that MobilePhoneUtils.isMoblePhoneNum rejects gives the format toast,
     * and only then is an empty code reported.
     */
    private boolean testDataRegister() {
        boolean result = false;
        if (edt_phone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edt_phone.getText().toString())) {
            showToast("手机号格式不正确");
        } else if (edt_verify_code.getText().toString().length() == 0) {
            showToast("请输入验证码");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * The same phone checks as testDataRegister, without the code check.
     */
    private boolean testDataGetSMS() {
        boolean result = false;
        if (edt_phone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edt_phone.getText().toString())) {
            showToast("手机号格式不正确");
        } else {
            result = true;
        }

        return result;
    }

    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division floors the remaining time, e.g. 59 400 ms shows "59秒"; clickability
            // is switched off again on each tick.
            tv_get_verifyCode.setText(l / 1000 + "秒");
            tv_get_verifyCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Clears the countdown flag and makes the text clickable even if the phone field was
            // emptied meanwhile; onClick's validation still stops an empty number.
            myCountDownTimer.cancel();
            isCountingDown = false;
            tv_get_verifyCode.setClickable(true);
            tv_get_verifyCode.setText("重新获取");
        }
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A non-empty number gives the active background and clickability unless a countdown
            // runs; an empty field gives the default background and blocks clicks.
            if (edt_phone.getText().toString() != null && !edt_phone.getText().toString().equals("")) {
                tv_get_verifyCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.selector_text_get_verify_code));
                tv_get_verifyCode.setClickable(!isCountingDown);
            } else {
                tv_get_verifyCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.shape_get_verify_code_default));
                tv_get_verifyCode.setClickable(false);
            }
        }
    }
}
