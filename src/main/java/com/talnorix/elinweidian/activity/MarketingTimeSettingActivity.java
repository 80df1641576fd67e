/*
 * Lets the user edit a store's opening and closing times. onCreate shows the times passed in the
 * launching intent. Tapping either row opens DialogPickerView for a result, and onActivityResult
 * writes the picked hour and minute into the matching TextView. Save checks both fields and
 * finishes at once if nothing changed. Otherwise it requires the close time to be later than the
 * open time and posts both times through MyHttpClient, whose callbacks dismiss the progress dialog
 * and report the outcome.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsSaveNoRes;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DialogPickerView;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketingTimeSettingActivity extends BaseActivity implements View.OnClickListener,MyHttpClient.HttpCallBack {
    TextView tv_open_time;
    TextView tv_close_time;
    private MyHttpClient httpClient;
    /**
     * Result of the last dateCompareStartEnd call; onClick reads it straight after that call, so
     * it is only meaningful in that order.
     */
    boolean isEndTimeTrue;
    private MyProgressDialog progressDialog;
    /**
     * Request codes that route picker results in onActivityResult to the open or close TextView.
     */
    private final int REQUEST_OPEN = 1;
    private final int REQUEST_CLOSE = 2;

    /**
     * Original times from the intent, kept to detect whether the user changed anything before
     * saving.
     */
    private String startTime,endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式背景色
        setContentView(R.layout.open_time_setting);
        setImmerseLayout(findViewById(R.id.ll_open_time_title));
        //标题栏
        initBackButton();
        setTitleBar(R.string.open_time);
        //右侧按钮
        initRightView().setVisibility(View.VISIBLE);
        initRightView().setText("保存");

        findViewById(R.id.ll_open_time_setting).setOnClickListener(this);
        findViewById(R.id.ll_close_time_setting).setOnClickListener(this);
        findViewById(R.id.tv_title_right).setOnClickListener(this);

        tv_open_time = (TextView) findViewById(R.id.tv_open_time_setting);
        tv_close_time = (TextView) findViewById(R.id.tv_close_time_setting);

        // These extras may be absent, in which case the TextViews start empty and testData blocks
        // saving until both are picked.
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");

        tv_open_time.setText(startTime);
        tv_close_time.setText(endTime);

        progressDialog = new MyProgressDialog(this,R.style.progress_dialog);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent (for example a cancelled picker) leaves the displayed time unchanged.
        switch (requestCode) {
            case REQUEST_OPEN:
                if (data !=null) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(data.getStringExtra("hour") + ":");
                    if (data.getStringExtra("minut").length() == 1) {
                        sb.append(data.getStringExtra("minut")+"0");
                    } else {
                        sb.append(data.getStringExtra("minut"));
                    }

                    tv_open_time.setText(sb.toString());
                }
                break;
            case REQUEST_CLOSE:
                if (data !=null) {
                    StringBuffer sb_close = new StringBuffer();
                    sb_close.append(data.getStringExtra("hour") + ":");
                    if (data.getStringExtra("minut").length() == 1) {
                        sb_close.append(data.getStringExtra("minut")+"0");
                    } else {
                        sb_close.append(data.getStringExtra("minut"));
                    }
                    tv_close_time.setText(sb_close.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the open time before the close time, so at most one toast is shown and it names the
     * first missing field.
     */
    private boolean testData() {
        boolean flag = false;

        if (tv_open_time.getText()!= null && !"".equals(tv_open_time.getText().toString())) {
            if (tv_close_time.getText()!= null && !"".equals(tv_close_time.getText().toString())) {
                flag = true;

            }else {
                showToast("请选择关门时间");
            }
        }else {
           showToast("请选择开门时间");
        }
        return flag;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (testData()) {

                    // If both texts still equal the original extras, no request is sent and the
                    // screen just closes.
                    if (tv_open_time.getText().toString().equals(startTime)&&tv_close_time.getText().toString().equals(endTime)) {
                        showToast("保存成功");
                        finish();
                    }else {
                        // The comparison must run first because it sets isEndTimeTrue, which the
                        // next line reads.
                        dateCompareStartEnd(tv_open_time.getText().toString(),tv_close_time.getText().toString());
                        if (isEndTimeTrue) {
                            initOpenTime();
                        }else {
                            showToast("关门时间必须晚于开门时间");
                        }
                    }

                }
                break;
            case R.id.ll_open_time_setting:
                Intent intent_open = new Intent(this, DialogPickerView.class);
                // The flag extra tells the picker which of the two times it is choosing; the
                // result comes back under the matching request code.
                intent_open.putExtra("flag",1);
                startActivityForResult(intent_open,REQUEST_OPEN);
                break;
            case R.id.ll_close_time_setting:
                Intent intent_close = new Intent(this, DialogPickerView.class);
                intent_close.putExtra("flag",2);
                startActivityForResult(intent_close,REQUEST_CLOSE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the token, store id and both displayed times; the progress dialog is shown here and
     * dismissed in onSuccess or onFailure.
     */
    private void initOpenTime() {
        progressDialog.show();
        ParamsSaveNoRes paramsSaveNoRes = new ParamsSaveNoRes();
        paramsSaveNoRes.setToken(BaseApplication.getInstance().getToken());
        paramsSaveNoRes.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSaveNoRes.setWork_start_time(tv_open_time.getText().toString());
        paramsSaveNoRes.setWork_end_time(tv_close_time.getText().toString());


        httpClient = MyHttpClient.obtain(this, paramsSaveNoRes,this).send();
    }

    /**
     * "HH:mm"
     */
    private void dateCompareStartEnd(String startTime,String endTime) {
        // Both strings are parsed with the same pattern onto the same base day, so only the time
        // of day decides the order.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //开始时间
        Date beginTime = null;
        //结束时间
        Date stopTime = null;
        try {
            beginTime = simpleDateFormat.parse(startTime);
            stopTime = simpleDateFormat.parse(endTime);

            Log.e("起始时间beginTime"+beginTime.getTime(),"---结束时间-stopTime->"+stopTime.getTime());

            // The close time must be strictly later: "09:00" to "18:00" gives 32400000 ms > 0 and
            // true, while equal times give 0 and false.
            if (stopTime.getTime()-beginTime.getTime()>0) {
                isEndTimeTrue = true;
            }else {
                isEndTimeTrue = false;
            }

        } catch (ParseException e) {
            // On a parse failure the flag keeps its previous value.
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Only the store update request id is handled; responses for any other id are ignored.
        switch (accessId) {
            case R.id.store_info_update_nores:
                //设置营业时间
                JSONObject jsonObject;
                Log.e("设置营业时间返回的JSON--->",responseInfo.result);
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    // The state field must be the string "200". Success broadcasts a "readMsg"
                    // intent for other screens and closes this one, while any other state shows
                    // the server's msg text.
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("修改成功");
                        Intent intent = new Intent("readMsg");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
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
    public void onStart(int accessId) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Any request failure gives the same generic retry toast and leaves the screen open so the
        // user can save again.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        showToast("网络连接失败，请重试");
    }


}
