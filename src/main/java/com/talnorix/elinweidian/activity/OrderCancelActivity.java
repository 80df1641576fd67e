/*
 * Lets the user cancel one order with a typed reason. onCreate binds the views, creates one
 * progress dialog and reads the order id from the launching intent. A confirm tap with a non-empty
 * reason calls cancelOrder, which shows the dialog and sends a request through MyHttpClient with
 * this activity as the callback. Both onSuccess and onFailure dismiss the dialog. Only onSuccess
 * for the access id R.id.cancel_order reads the JSON reply, closing the screen when the state is
 * "200" and otherwise showing the server's msg.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.talnorix.elinweidian.model.Params_Order_Cancel;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCancelActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.btn_cancel_order_confirm)
    Button btnCancelOrderConfirm;
    @Bind(R.id.edt_cancel_order_reason)
    EditText edtCancelOrderReason;
    /**
     * Rebuilt on every cancelOrder call, so no values from an earlier attempt carry over.
     */
    private Params_Order_Cancel paramsOrderCancel;
    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        // Must follow setContentView so the bound views exist; btnCancelOrderConfirm is still null
        // before this line.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_cancel_order_title));
        setTitleBar(R.string.order_cancel);
        initBackButton();
        // Created once and shared by every request; cancelOrder shows it and both result callbacks
        // dismiss it.
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Null when the launching intent has no "order_id" extra; the value is passed to the
        // request unchanged.
        orderId = getIntent().getStringExtra("order_id");
        btnCancelOrderConfirm.setOnClickListener(this);
    }
    //取消订单
    private void cancelOrder(String orderID, String reason) {
        //显示提示框
        progressDialog.show();
        paramsOrderCancel = new Params_Order_Cancel();
        // Store id and token are read from the application at the moment of each send, not cached
        // in this activity.
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setReason(reason);
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        // Passing this activity as the callback routes the reply to onSuccess or onFailure below.
        httpClient = MyHttpClient.obtain(this, paramsOrderCancel, this).send();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_order_confirm:
                // Only empty input is rejected because the text is not trimmed, so a reason of a
                // single space (length 1) is still sent.
                if (edtCancelOrderReason.getText().toString().length() > 0) {
                    cancelOrder(orderId, edtCancelOrderReason.getText().toString());
                } else {
                    showToast("请输入取消原因");
                }
                break;
        }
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
            case R.id.cancel_order://取消订单
                Log.e("取消订单成功-->", responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // getString turns a numeric state of 200 into "200" as well; a reply without
                    // "state" or "msg" throws JSONException, caught below, which leaves the screen
                    // open with no toast.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("取消订单成功");
                        finish();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Failure is only logged, so the user sees no message, stays on this screen and can tap
        // confirm again.
        Log.e("取消订单失败", error + msg);
    }
}
