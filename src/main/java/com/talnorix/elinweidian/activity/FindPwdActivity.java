/*
 * Runs the first step of password recovery: sending an SMS code to a phone number and checking it.
 * The get-code button becomes clickable only when the phone field is non-empty and no countdown is
 * running; a tap validates the number and requests the SMS. A "200" state in the reply starts a
 * 60-second countdown that locks the button and relabels it each second. "Next" validates the
 * phone and code and sends them for checking; on a "200" reply it opens FindPwdStepTwoActivity
 * with the phone and closes this screen.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.ParamsFPwdCodeVerify;
import com.talnorix.elinweidian.model.ParamsFgetVerify;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {
    /**
     * 手机号
     */
    private EditText edt_find_pwd_phone;

    /**
     * 验证码
     */
    private EditText edt_find_pwd_verifycode;

    /**
     * 获取验证码
     */
    private TextView tv_get_verifyCode;
    /**
     * 倒计时
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * True from a successful send until the countdown finishes; the text watcher reads it, so
     * editing the phone cannot unlock the button early.
     */
    private boolean isCountingDown = false;

    private MyProgressDialog progressDialog;

    /**
     * 验证码是否正确
     */
    private boolean isVerifyCodeCorrect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        setImmerseLayout(findViewById(R.id.ll_find_pwd_title));
        initBackButton();
        setTitleBar(R.string.find_pwd);

        edt_find_pwd_phone = (EditText) findViewById(R.id.edt_find_pwd_phone);
        edt_find_pwd_verifycode = (EditText) findViewById(R.id.edt_find_pwd_verify_code);
        edt_find_pwd_phone.addTextChangedListener(new MyTextWatcher());

        tv_get_verifyCode = (TextView) findViewById(R.id.tv_find_pwd_get_verify_code);
        tv_get_verifyCode.setClickable(false);
        tv_get_verifyCode.setOnClickListener(this);
        findViewById(R.id.btn_find_pwd_next).setOnClickListener(this);

        // 60 000 ms in total with a 1 000 ms tick; onTick divides the remaining time by 1000, so
        // the label counts down second by second.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed screen.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_pwd_get_verify_code:
                //获取验证码
                if (testDataGetSMS()) {
                    getVerifyCode();
                }
                break;
            case R.id.btn_find_pwd_next:
                //下一步
                if (testData()) {
                    // Only the local checks have passed here; whether the code is correct is
                    // decided by the server reply.
                    verifySMSCode();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        ParamsFgetVerify paramsGetSms = new ParamsFgetVerify();
        paramsGetSms.setPhone(edt_find_pwd_phone.getText().toString());
        MyHttpClient.obtain(this, paramsGetSms, this)
                .send();
    }

    /**
     * 验证码验证
     */
    private void verifySMSCode() {
        ParamsFPwdCodeVerify params_verify = new ParamsFPwdCodeVerify();
        params_verify.setPhone(edt_find_pwd_phone.getText().toString());
        params_verify.setCode(edt_find_pwd_verifycode.getText().toString());
        MyHttpClient.obtain(this, params_verify, this)
                .send();
    }

    /**
     * 获取验证码判断手机号
     */
    private boolean testDataGetSMS() {
        // Checks run in order and stop at the first failure, so only one toast appears: the empty
        // check first, then the format check.
        boolean result = false;
        if (edt_find_pwd_phone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edt_find_pwd_phone.getText().toString())) {
            showToast("手机号格式不正确");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 判断数据是否为空
     */
    private boolean testData() {
        // Same order as testDataGetSMS with the code check added last; for example, a valid phone
        // with an empty code returns false and shows the code toast.
        boolean result = false;
        if (edt_find_pwd_phone.getText().toString().length() == 0) {
            showToast("请输入手机号码");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edt_find_pwd_phone.getText().toString())) {
            showToast("手机号格式不正确");
        } else if (edt_find_pwd_verifycode.getText().toString() == null || "".equals(edt_find_pwd_verifycode.getText().toString())) {
            showToast("请输入验证码");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.send_sms_forget_pwd:
                //显示短信发送结果
                Log.e("获取验证码Json--》", responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // Only state "200" counts as sent; any other state shows the server's msg and
                    // leaves the button and countdown as they were. A reply without "state", or
                    // one that is not JSON, lands in the catch and is only printed.
                    if (jsonObj.getString("state").equals("200")) {
                        showToast("验证码发送成功");
                        // Set before start so that the watcher sees the lock for any edit made
                        // during the countdown.
                        isCountingDown = true;
                        myCountDownTimer.start();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.verify_sms_forget_pwd:
                //验证短信验证码
                Log.e("验证码校验Json-->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Any state other than "200" keeps the user on this screen with a toast; the
                    // flag is overwritten on each reply.
                    if ("200".equals(jsonObject.getString("state"))) {
                        isVerifyCodeCorrect = true;
                    } else {
                        isVerifyCodeCorrect = false;
                    }
                    if (isVerifyCodeCorrect) {
                        Intent intent = new Intent(this, FindPwdStepTwoActivity.class);
                        intent.putExtra("phone_forget_pwd", edt_find_pwd_phone.getText().toString());
                        startActivity(intent);
                        // Finishing removes this step from the back stack, so going back from step
                        // two skips it.
                        finish();
                    } else {
                        showToast("请输入正确的验证码");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Network failures show a toast; the countdown does not start.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        showToast("网络请求失败，请检查网络后重试");
    }

    /**
     * 自定义对edt_find_pwd_phone进行变化监听的内部类
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text enables the button unless a countdown is running. The phone format
            // is checked only when it is tapped.
            if (edt_find_pwd_phone.getText().toString() != null && !edt_find_pwd_phone.getText().toString().equals("")) {
                tv_get_verifyCode.setBackground(ContextCompat.getDrawable(FindPwdActivity.this, R.drawable.selector_text_get_verify_code));
                // During a countdown, edits keep the button locked even though its background
                // switches to the active selector.
                tv_get_verifyCode.setClickable(!isCountingDown);
            } else {
                tv_get_verifyCode.setBackground(ContextCompat.getDrawable(FindPwdActivity.this, R.drawable.shape_get_verify_code_default));
                // Clearing the field locks the button and restores the default background.
                tv_get_verifyCode.setClickable(false);
            }
        }
    }

    /**
     * 自定义倒计时器（继承了CountDownTimer）
     */
    class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long time) {

            // Integer division drops the remainder; for example, 42 700 ms left shows "42秒".
            tv_get_verifyCode.setText(time / 1000 + "秒");
            // Set on every tick; the watcher also leaves the button locked until the countdown
            // ends.
            tv_get_verifyCode.setClickable(false);
        }

        @Override
        public void onFinish() {

            //cancel():取消计时器
            myCountDownTimer.cancel();
            // Clearing the flag lets the watcher enable the button again on later edits.
            isCountingDown = false;
            tv_get_verifyCode.setClickable(true);
            // The label stays "重新获取" until the next successful send restarts the ticks.
            tv_get_verifyCode.setText("重新获取");


        }


    }
}
