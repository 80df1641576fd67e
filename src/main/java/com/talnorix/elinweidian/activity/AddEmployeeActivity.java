/*
 * Drives the screen that creates a store employee. The user enters a phone number, requests an SMS
 * code, then enters the code and a name, picks a role and submits. Clicks go through onClick,
 * which validates the input and only then sends one of two requests through MyHttpClient, with
 * this activity as the callback. onSuccess tells the replies apart by accessId: an SMS success
 * starts a 60-second countdown, and an add success returns result code 2000 with isUserAdd set and
 * closes the screen. The countdown, the phone text watcher and the SMS reply share isCountingDown
 * to decide whether the code button may be clicked.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsAddEmp;
import com.talnorix.elinweidian.model.Params_AddUser_SMS;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the HTTP callback and the click listener, so network replies and button
 * taps are handled by the methods of this class.
 */
public class AddEmployeeActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    @Bind(R.id.edt_add_emp_phone)
    EditText edtAddEmpPhone;
    @Bind(R.id.edt_add_emp_verify_code)
    EditText edtAddEmpVerifyCode;
    @Bind(R.id.tv_add_emp_get_verify_code)
    TextView tvAddEmpGetVerifyCode;
    @Bind(R.id.edt_add_emp_name)
    EditText edtAddEmpName;
    @Bind(R.id.rbt_add_emp_manager)
    RadioButton rbtAddEmpManager;
    @Bind(R.id.rbt_add_emp_worker)
    RadioButton rbtAddEmpWorker;

    @Bind(R.id.btn_add_emp)
    Button btnAddEmp;

    @Bind(R.id.ll_add_emp_store_manager)
    LinearLayout llAddEmpStoreManager;

    @Bind(R.id.ll_add_emp_store_employee)
    LinearLayout llAddEmpStoreEmployee;

    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set to true when an SMS request succeeds and back to false in the timer's onFinish. The text
     * watcher reads it so that editing the phone number cannot re-enable the code button
     * mid-countdown.
     */
    private boolean isCountingDown = false;

    /**
     * Stays 0 until one of the role radios is checked. testData refuses to submit while neither
     * radio is checked, so addEmp only ever sends 2 or 3.
     */
    private int roles = 0; // 新建员工的角色：2、店铺主管；3、店铺员工

    /**
     * Taken from the "current_roles" intent extra, and 1 when the extra is missing.
     */
    private int current_roles;  // 当前用户的角色，1 时可以新建主管或员工；2 时只能新建员工


    private boolean isVerifyCodeCorrect = false;// 验证码是否正确


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        // Binding has to come after setContentView so the lookups find the inflated views. Every
        // annotated field is used only after this line.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_add_emp_title));

        initBackButton();
        tvTitleCenter.setText("创建员工");

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);

        tvAddEmpGetVerifyCode.setOnClickListener(this);
        btnAddEmp.setOnClickListener(this);

        edtAddEmpName.setOnClickListener(this);
        edtAddEmpPhone.setOnClickListener(this);
        edtAddEmpVerifyCode.setOnClickListener(this);
        btnAddEmp.setOnClickListener(this);

        current_roles = getIntent().getIntExtra("current_roles", 1);

        // Only the values 1 and 2 change the manager row. Any other value leaves it at the
        // visibility the layout declares.
        if (current_roles == 1) {
            // 显示出选择新建员工是店铺主管还是员工的选择项目
            llAddEmpStoreManager.setVisibility(View.VISIBLE);
        }
        if (current_roles == 2) {
            llAddEmpStoreManager.setVisibility(View.GONE);
        }

        // One 60-second timer ticking each second is created here and reused. It is started only
        // from a successful SMS reply.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        edtAddEmpPhone.addTextChangedListener(new MyTextWatcher());

        // The two radios are kept mutually exclusive by hand: checking one unchecks the other and
        // records its role. For example, checking manager sets roles to 2, and then checking
        // worker sets roles to 3 and clears manager. Unchecking a radio never resets roles.
        rbtAddEmpManager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbtAddEmpWorker.setChecked(false);
                    roles = 2;
                }
            }
        });

        rbtAddEmpWorker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    roles = 3;
                    rbtAddEmpManager.setChecked(false);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from updating views of a destroyed activity.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 网络请求——添加员工
     */
    private void addEmp() {
        // Only the add request shows the progress dialog. onSuccess and onFailure both dismiss it.
        progressDialog.show();
        ParamsAddEmp paramsAddEmp = new ParamsAddEmp();
        paramsAddEmp.setToken(BaseApplication.getInstance().getToken());
        paramsAddEmp.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsAddEmp.setPhone(edtAddEmpPhone.getText().toString().trim());
        paramsAddEmp.setVerify(edtAddEmpVerifyCode.getText().toString().trim());
        paramsAddEmp.setReal_name(edtAddEmpName.getText().toString().trim());
        // Concatenating with empty strings turns the int into its decimal text, so a roles value
        // of 3 is sent as "3".
        paramsAddEmp.setRoles(roles + "" + "");
        httpClient = MyHttpClient.obtain(this, paramsAddEmp, this).send();
    }

    /**
     * 获得验证码
     */
    public void getVerifyCode() {
        // Unlike addEmp, this sends the phone untrimmed and shows no progress dialog.
        Params_AddUser_SMS paramsGetSms = new Params_AddUser_SMS();
        paramsGetSms.setToken(BaseApplication.getInstance().getToken());
        paramsGetSms.setPhone(edtAddEmpPhone.getText().toString());
        httpClient = MyHttpClient.obtain(this, paramsGetSms, this).send();
    }

    /**
     * 网络请求前，测试添加员工的数据
     */
    private boolean testData() {
        // The checks run in order and only the first failing one shows a toast. For example, a
        // valid phone with an empty code stops at "请输入验证码" and the name is never checked. Only the
        // name is trimmed, so a code made only of spaces passes.
        boolean canRequest = false;
        if (edtAddEmpPhone.getText().toString().length() == 0) {
            showToast("请输入员工手机号");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edtAddEmpPhone.getText().toString())) {
            showToast("请输入正确的手机号");
        } else if (edtAddEmpVerifyCode.getText().toString().length() == 0) {
            showToast("请输入验证码");
        } else if (edtAddEmpName.getText().toString().trim().length() == 0) {
            showToast("请输入员工的姓名");
        }else if (!rbtAddEmpManager.isChecked()&&! rbtAddEmpWorker.isChecked()){
            showToast("请选择员工角色");
        }else {
            canRequest = true;
        }
        return canRequest;
    }

    /**
     * 网络请求前测试手机号
     */
    private boolean testPhone() {
        // Runs the same two phone checks as testData, so the code can be requested before the
        // other fields are filled in.
        boolean canRequest = false;
        if (edtAddEmpPhone.getText().toString().length() == 0) {
            showToast("请输入员工手机号");
        } else if (!MobilePhoneUtils.isMoblePhoneNum(edtAddEmpPhone.getText().toString())) {
            showToast("请输入正确的手机号");
        } else
            canRequest = true;
        return canRequest;
    }

    /**
     * Http通讯成功回调
     *
     * @param responseInfo
     * @param accessId     请求标识
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed before the switch, whichever request replied.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.add_emp:
                Log.e("添加员工Json---》", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The state is compared as the string "200". Any other state shows the
                    // server's msg. A response that fails to parse is logged and reported, and the
                    // screen stays open.
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("添加成功");
                        Intent intent = new Intent();
                        intent.putExtra("isUserAdd", true);
                        setResult(2000, intent);
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("添加失败");
                }
                break;

            // A successful reply both marks the countdown active and starts the timer. A reply
            // that fails to parse is only logged, so the user sees no message and the button stays
            // usable.
            case R.id.send_sms_user: //获得验证码

                Log.e("获取验证码Json--》", responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    if (jsonObj.getString("state").equals("200")) {
                        showToast("验证码发送成功");
                        isCountingDown = true;
                        myCountDownTimer.start();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败，用于释放资源
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failed request only dismisses the dialog: no toast appears, and for an SMS request no
        // countdown starts, so the user can tap again.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onClick(View view) {
        // Only the code button and the submit button are handled. Clicks from any other view fall
        // through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_add_emp_get_verify_code:

                if (testPhone()) {
                    getVerifyCode();
                }

                break;
            case R.id.btn_add_emp:

                if (testData()) {
                    addEmp();
                }

                break;
        }
    }

    /**
     * 验证码倒计时
     */
    class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 等待时间
         */
        @Override
        public void onTick(long v) {

            // The remaining milliseconds are cut to whole seconds by integer division, so 59,400
            // ms shows "59秒". The button is made unclickable again on every tick.
            tvAddEmpGetVerifyCode.setText(v / 1000 + "秒");
            tvAddEmpGetVerifyCode.setClickable(false);
        }

        /**
         * 完成等待
         */
        @Override
        public void onFinish() {

            // Clears the flag and re-enables the button whatever the phone field holds. From then
            // on the text watcher decides its state again on the next edit.
            myCountDownTimer.cancel();
            isCountingDown = false;
            tvAddEmpGetVerifyCode.setClickable(true);
            tvAddEmpGetVerifyCode.setText("重新获取");
        }
    }

    /**
     * 手机号编辑框监听对象
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A non-empty phone gives the code button its active background and enables it unless a
            // countdown is running; an empty one greys it out and disables it.
            if (edtAddEmpPhone.getText().toString() != null && !edtAddEmpPhone.getText().toString().equals("")) {

                tvAddEmpGetVerifyCode.setBackground(ContextCompat.getDrawable(AddEmployeeActivity.this, R.drawable.selector_text_get_verify_code));
                tvAddEmpGetVerifyCode.setClickable(!isCountingDown);
            } else {
                tvAddEmpGetVerifyCode.setBackground(ContextCompat.getDrawable(AddEmployeeActivity.this, R.drawable.shape_get_verify_code_default));
                tvAddEmpGetVerifyCode.setClickable(false);
            }
        }
    }
}
