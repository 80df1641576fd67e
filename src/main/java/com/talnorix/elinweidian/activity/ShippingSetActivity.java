/*
 * Screen where a store edits three amounts: a starting order price, a free-shipping threshold and
 * a delivery fee, prefilled from the launching intent. onCreate binds the views, fills the fields
 * and attaches watchers that pin the delivery fee at "0.00", disabled, while the two prices are
 * numerically equal. The save button in the title runs testData. It then either closes when
 * nothing changed or sends the values through MyHttpClient with this activity as the callback.
 * onSuccess closes the screen on state "200", and every other outcome re-enables the fields.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsSetPackFee;
import com.talnorix.elinweidian.utils.InputUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置运费页面
 */
public class ShippingSetActivity extends BaseActivity implements MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * The generated binder leaves this null when the layout has no fl_header_layout.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.edt_shipping_set_basic_price)
    EditText edtShippingSetBasicPrice;
    @Bind(R.id.edt_shipping_set_baoyou_price)
    EditText edtShippingSetBaoyouPrice;
    @Bind(R.id.edt_shipping_set_shipping_price)
    EditText edtShippingSetShippingPrice;
    private MyHttpClient httpClient;
    private MyProgressDialog dialog;
    /**
     * Number of digits allowed after the decimal point by lengthfilter.
     */
    private static final int DECIMAL_DIGITS = 2;
    /**
     * Values received from the intent, kept as the baseline for the unchanged check on save.
     */
    private String startFee;
    private String packageFee;
    private String shipFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_set);
        // Must run after setContentView so that the bound ids exist; all @Bind fields are null
        // before this call.
        ButterKnife.bind(this);

        setImmerseLayout(findViewById(R.id.ll_shipping_setting_title));
        setTitleBar(R.string.shipping_set);
        initBackButton();

        initRightView().setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        dialog = new MyProgressDialog(ShippingSetActivity.this, R.style.progress_dialog);

        // These seed the three fields and are compared against the edited text when saving.
        startFee = getIntent().getStringExtra("start_money");
        packageFee = getIntent().getStringExtra("package_money");
        shipFee = getIntent().getStringExtra("ship_fee");


        InputUtils.getInstance().setPricePoint(edtShippingSetBasicPrice);
        InputUtils.getInstance().setPricePoint(edtShippingSetBaoyouPrice);
        InputUtils.getInstance().setPricePoint(edtShippingSetShippingPrice);

        edtShippingSetBasicPrice.setText(startFee);
        edtShippingSetBaoyouPrice.setText(packageFee);
        edtShippingSetShippingPrice.setText(shipFee);

        // The watchers are attached after the initial setText calls, so prefilled values do not
        // trigger the equal-price rule when the screen opens. Only the two price fields are
        // watched, and they drive the delivery-fee field.
        edtShippingSetBaoyouPrice.addTextChangedListener(new MyTextWatcher(R.id.edt_shipping_set_baoyou_price));
        edtShippingSetBasicPrice.addTextChangedListener(new MyTextWatcher(R.id.edt_shipping_set_basic_price));


        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(testData()){

                    // The fields stop taking focus while the save runs, and unlockFields restores
                    // this if the request fails or is rejected.
                    edtShippingSetBasicPrice.setFocusable(false);
                    edtShippingSetBaoyouPrice.setFocusable(false);
                    edtShippingSetShippingPrice.setFocusable(false);

                    // Values are compared as numbers, so "5" and "5.00" count as unchanged; an
                    // unchanged form closes without sending a request. A new store's fees come as
                    // "", so its form is always sent.
                    if(!"".equals(startFee)&&Double.parseDouble(edtShippingSetBasicPrice.getText().toString())==Double.parseDouble(startFee)&&Double.parseDouble(edtShippingSetBaoyouPrice.getText().toString())==Double.parseDouble(packageFee)&&Double.parseDouble(edtShippingSetShippingPrice.getText().toString())==Double.parseDouble(shipFee)){
                        showToast("保存成功");
                        finish();

                    }else{
                        // The dialog is shown before sending, and onSuccess and onFailure both
                        // dismiss it.
                        dialog.show();
                        initShipping();
                    }
                }
            }
        });
    }

    /**
     * EditText 监听器
     */
    class MyTextWatcher implements TextWatcher {

        /**
         * Resource id of the EditText this watcher is attached to, used to pick the branch in
         * afterTextChanged.
         */
        private int id;

        public MyTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with a starting price of 20, typing 20 as the free-shipping price sets the
            // fee to "0.00" and disables it. Changing it to 25 re-enables the fee but leaves
            // "0.00" in place.
            switch (id) {
                case R.id.edt_shipping_set_basic_price:
                    // Nothing changes while either price is empty, so the fee keeps its last
                    // enabled state.
                    if (!s.toString().equals("") && edtShippingSetBaoyouPrice.length() > 0) {   //输入框不为空
                        if (Double.parseDouble(s.toString()) == Double.parseDouble(edtShippingSetBaoyouPrice.getText().toString())) {   //包邮价格等于起送价格
                            edtShippingSetShippingPrice.setText("0.00");
                            edtShippingSetShippingPrice.setEnabled(false);
                        } else {
                            edtShippingSetShippingPrice.setEnabled(true);
                        }
                    }
                    break;

                case R.id.edt_shipping_set_baoyou_price:

                    // Same rule as the case above, triggered from the free-shipping field.
                    if (!s.toString().equals("") && edtShippingSetBasicPrice.length() > 0) {  //输入框不为空
                        if (Double.parseDouble(s.toString()) == Double.parseDouble(edtShippingSetBasicPrice.getText().toString())) { //起送价格等于包邮价格
                            edtShippingSetShippingPrice.setText("0.00");
                            edtShippingSetShippingPrice.setEnabled(false);
                        } else {
                            edtShippingSetShippingPrice.setEnabled(true);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 测试各个输入框内容是否合法
     */
    private boolean testData() {
        // Checks run in order, and only the first failure is shown as a toast. The method returns
        // true only when every check passes, for example starting 30 and free-shipping 20 fails
        // because 20 - 30 < 0.
        if (edtShippingSetBasicPrice.getText().toString().length() == 0) {
            showToast("请输入起送价格");
        } else if (edtShippingSetBaoyouPrice.getText().toString().length() == 0) {
            showToast("请输入包邮价格");
        } else if (edtShippingSetShippingPrice.getText().toString().length() == 0) {
            showToast("请输入配送价格");
        } else if (Double.parseDouble(edtShippingSetBaoyouPrice.getText().toString()) - Double.parseDouble(edtShippingSetBasicPrice.getText().toString()) < 0) {  //包邮价格>=起送价格
            showToast("包邮价格须大于等于起送价格");
        } else if (Double.parseDouble(edtShippingSetShippingPrice.getText().toString()) == 0.0 && Double.parseDouble(edtShippingSetBaoyouPrice.getText().toString()) - Double.parseDouble(edtShippingSetBasicPrice.getText().toString()) != 0.0) {  //配送费为0时包邮价格应等于起送价格
            showToast("配送费为0时,包邮价格应等于起送价格");
        } else if (Double.parseDouble(edtShippingSetBaoyouPrice.getText().toString()) == 0.0 && (Double.parseDouble(edtShippingSetBasicPrice.getText().toString()) != 0 || Double.parseDouble(edtShippingSetShippingPrice.getText().toString()) != 0)) {  //包邮价格为0时,配送费以及起送价格应都为0
            showToast("包邮价格为0时,配送费以及起送价格应都为0");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 进行数据请求
     */
    private void initShipping() {
        // The token and store id come from the application object, and the three amounts are sent
        // as the raw field text.
        ParamsSetPackFee params=new ParamsSetPackFee();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setLogistics_start_money(edtShippingSetBasicPrice.getText().toString());
        params.setPinkage_money(edtShippingSetBaoyouPrice.getText().toString());
        params.setPacking_fee(edtShippingSetShippingPrice.getText().toString());

        // The result comes back through onSuccess or onFailure on this activity.
        httpClient = MyHttpClient.obtain(ShippingSetActivity.this,params,ShippingSetActivity.this).send();
    }

    @Override
    public void onStart(int accessCode) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessCode) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Only R.id.set_shipping_fee is handled, and for any other code the dialog is simply
        // dismissed.
        switch (accessCode) {
            case R.id.set_shipping_fee:
                Log.e("设置配送费返回的JSON--->", responseInfo.result);
                try {
                    JSONObject o = new JSONObject(responseInfo.result);
                    // state is compared as the string "200". Any other value shows the server's
                    // msg and keeps the screen open for editing.
                    if ("200".equals(o.getString("state"))) {
                        showToast("保存成功");
                        this.finish();
                    } else {
                        showToast(o.getString("msg"));
                        unlockFields();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                    unlockFields();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s, int accessCode) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        unlockFields();
    }

    /**
     * setFocusableInTouchMode(true) also makes a view focusable again, undoing the
     * setFocusable(false) calls made on save.
     */
    private void unlockFields() {
        edtShippingSetBasicPrice.setFocusableInTouchMode(true);
        edtShippingSetBaoyouPrice.setFocusableInTouchMode(true);
        edtShippingSetShippingPrice.setFocusableInTouchMode(true);
    }

    private Handler mHandler = new Handler();

    /**
     * 有小数点的控制
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // An empty source means characters are being deleted, and returning null keeps the
                // change unchanged.
                return null;
            }

            String dStr = dest.toString();

            String[] splitArray = dStr.split("//.");

            if (splitArray.length > 1) {
                String dotValue = splitArray[1];

                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;

                if (diff > 0) {

                    return source.subSequence(start, end - diff);

                }

            }

            // Null tells the EditText to accept the typed text as it is.
            return null;

        }

    };
}
