/*
 * Screen for shipping one order. It shows the order and buyer details passed in the starting
 * intent and lets the user pick a delivery employee and a delivery time from two popup windows.
 * Opening the employee popup requests the store's staff. The JSON reply is parsed in onSuccess and
 * turned into a list adapter through mHandler. The adapter reports a pick through getEmpInfo, and
 * the popup's confirm button copies the chosen name into the sender label. The confirm button
 * sends the order id, employee id and delivery time in seconds. On a reply state of "200" the
 * screen broadcasts "sendGoodsSuccess" with the list position and closes. Both requests report to
 * the same callbacks and are told apart by accessId.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.EmpPopupListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Employee;
import com.talnorix.elinweidian.model.Params_Employee;
import com.talnorix.elinweidian.model.Params_Send_Order;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for every clickable view, the callback for both HTTP
 * requests, and the listener the employee adapter reports picks to.
 */
public class SendGoodsActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack, EmpPopupListAdapter.OnEmpItemCheckedListener{
    @Bind(R.id.durian_back_image) ImageView durianBackImage;
    @Bind(R.id.tv_title_center) TextView tvTitleCenter;
    @Bind(R.id.tv_title_right) TextView tvTitleRight;
    /**
     * Can be null when the layout has no such view, so check it before use.
     */
    @Bind(R.id.fl_header_layout) @Nullable FrameLayout flHeaderLayout;
    @Bind(R.id.tv_send_goods_order_num) TextView tvSendGoodsOrderNum;
    @Bind(R.id.tv_send_goods_receiver) TextView tvSendGoodsReceiver;
    @Bind(R.id.tv_send_goods_receive_address) TextView tvSendGoodsReceiveAddress;
    @Bind(R.id.rbtn_send_goods_store) RadioButton rbtnSendGoodsStore;
    @Bind(R.id.rbtn_send_goods_other) RadioButton rbtnSendGoodsOther;
    @Bind(R.id.radiogroup_send_goods) RadioGroup radiogroupSendGoods;
    @Bind(R.id.tv_send_goods_sender_name) TextView tvSendGoodsSenderName;
    @Bind(R.id.ll_send_goods_store_select_sender) LinearLayout llSendGoodsStoreSelectSender;
    @Bind(R.id.tv_send_goods_time) TextView tvSendGoodsTime;
    @Bind(R.id.ll_send_goods_store_select_time) LinearLayout llSendGoodsStoreSelectTime;
    @Bind(R.id.ll_send_goods_store) LinearLayout llSendGoodsStore;
    @Bind(R.id.btn_send_goods_confirm) Button btnSendGoodsConfirm;
    @Bind(R.id.ll_send_goods_other) LinearLayout llSendGoodsOther;
    @Bind(R.id.imv_buyer_phone) ImageView imvBuyerPhone;
    /**
     * Comes from the "buyerPhone" extra and is null when the extra is absent.
     */
    private String buyerPhone;

    private final int REQUEST_SHIP = 5;
    private MyHttpClient httpClient;
    private PopupWindow pw_emp,pw_shiptime;
    private View pv_emp, pv_ship_time;
    private ListView lv_emp;
    private TextView tv_popu_cancel, tv_popu_confirm;
    private MyProgressDialog dialog;
    private MyProgressDialog progressDialog;
    private String orderId;
    /**
     * empName and empUserId stay null until the adapter calls getEmpInfo. empUserId is sent as the
     * delivery user.
     */
    private String empName;
    private String empUserId;
    private Gson gson = new Gson();
    EmpPopupListAdapter empPopupListAdapter;
    /**
     * Holds the latest parsed staff reply. It is written in onSuccess and read by mHandler when
     * building the adapter.
     */
    private Employee employee;
    /**
     * Delivery time in seconds, sent as reach_time. The default 0x708 is 1800, which matches the
     * "30分钟" option, so an untouched picker still sends 30 minutes.
     */
    private int shipTimeSecond = 0x708;
    /**
     * List index sent back in the success broadcast; it is 0 when the extra is missing.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        // Must come after setContentView and before any bound field is used, such as the radio
        // group a few lines down.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_send_goods_title));
        initRightView().setBackground(ContextCompat.getDrawable(this, R.drawable.icon_search));
        initRightView().setVisibility(View.GONE);
        setTitleBar(R.string.send_goods);
        radiogroupSendGoods.setOnCheckedChangeListener(new MyOnCheckChangedListener());
        dialog = new MyProgressDialog(this, R.style.progress_dialog);
        btnSendGoodsConfirm.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        llSendGoodsStoreSelectSender.setOnClickListener(this);
        llSendGoodsStoreSelectTime.setOnClickListener(this);
        orderId = getIntent().getStringExtra("order_id");
        position = getIntent().getIntExtra("position", 0);
        Log.e("发货获取的order_id---->",orderId);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Concatenating a missing extra gives the text "null" after the label rather than an
        // exception.
        tvSendGoodsOrderNum.setText(getIntent().getStringExtra("order_num"));
        tvSendGoodsReceiver.setText("收货人："+getIntent().getStringExtra("buyerName"));
        tvSendGoodsReceiveAddress.setText("收货地址："+getIntent().getStringExtra("buyerAddress"));
        imvBuyerPhone.setOnClickListener(this);
        buyerPhone = getIntent().getStringExtra("buyerPhone");
        pv_emp = LayoutInflater.from(this).inflate(R.layout.popup_view_employees, null);
        pv_ship_time = LayoutInflater.from(this).inflate(R.layout.popup_view_ship_time, null);
        // Both popups span the full width and wrap their content height; they are shown at the
        // bottom of the window in onClick.
        pw_emp = new PopupWindow(pv_emp, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pw_shiptime = new PopupWindow(pv_ship_time, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击界面外让窗口消失
        pw_emp.setOutsideTouchable(true);
        pw_emp.setFocusable(true);
        pw_shiptime.setOutsideTouchable(true);
        pw_shiptime.setFocusable(true);
        lv_emp = (ListView) pv_emp.findViewById(R.id.lv_popup_emp);
        tv_popu_confirm = (TextView) pv_emp.findViewById(R.id.tv_popup_emp_confirm);
        tv_popu_confirm.setOnClickListener(this);
        tv_popu_cancel = (TextView) pv_emp.findViewById(R.id.tv_popup_emp_cancel);
        tv_popu_cancel.setOnClickListener(this);
        // Both popups share one semi-transparent black background. PopupWindow needs a background
        // for outside touches to dismiss it on older Android releases.
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        pw_emp.setBackgroundDrawable(drawable);
        pw_shiptime.setBackgroundDrawable(drawable);

        // Setting the same listener again replaces the earlier one, so each button still reaches
        // onClick once.
        tv_popu_cancel = (TextView) pv_emp.findViewById(R.id.tv_popup_emp_cancel);
        tv_popu_cancel.setOnClickListener(this);

        tv_popu_confirm = (TextView) pv_emp.findViewById(R.id.tv_popup_emp_confirm);
        tv_popu_confirm.setOnClickListener(this);

        // Every time row is handled in onClick, where its case sets the label text and
        // shipTimeSecond.
        pv_ship_time.findViewById(R.id.tv_ship_time_cancel).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_30min).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_1hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_2hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_3hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_6hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_12hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_24hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_36hour).setOnClickListener(this);
        pv_ship_time.findViewById(R.id.rl_ship_time_48hour).setOnClickListener(this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.order_shipment:
                JSONObject jsonObject = null;
                try{
                    jsonObject = new JSONObject(responseInfo.result);
                    // The server signals success with state "200" as a string. Any other value
                    // shows the server's msg and keeps the screen open for another try. A body
                    // without "state" lands in the catch, which shows a failure toast.
                    if (jsonObject.getString("state").equals("200")){
                        showToast("发货成功");
                        // Any receiver registered for this action gets the position and can update
                        // the matching row.
                        Intent intent = new Intent("sendGoodsSuccess");
                        intent.putExtra("position", position);
                        sendBroadcast(intent);
                        finish();
                    }else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                    showToast("发货失败");
                }
                break;
            case R.id.store_emp:
                Log.e("获取店铺员工Json-->",responseInfo.result);
                // The list is filled through mHandler, whose looper belongs to the thread that
                // built the activity.
                employee = gson.fromJson(responseInfo.result, Employee.class);
                mHandler.sendEmptyMessage(0);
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
        Log.e("发送失败",msg.toString());
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        showToast("连接超时");
    }

    @Override
    public void getEmpInfo(String empName, String empUserId) {
        this.empName = empName;
        this.empUserId = empUserId;
    }

    /*radioButton状态监听*/
    class MyOnCheckChangedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == rbtnSendGoodsStore.getId()){
                llSendGoodsStore.setVisibility(View.VISIBLE);
                llSendGoodsOther.setVisibility(View.GONE);
            }
            if (checkedId == rbtnSendGoodsOther.getId()){
                llSendGoodsOther.setVisibility(View.VISIBLE);
                llSendGoodsStore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For example, picking "2小时" sets shipTimeSecond to 7200, sent as "7200". The confirm button
     * calls this only once the sender label has left its unselected text, which happens only after
     * getEmpInfo has stored a name.
     */
    private void orderToShip(){
        progressDialog.show();
        Params_Send_Order order = new Params_Send_Order();
        order.setToken(BaseApplication.getInstance().getToken());
        order.setStore_id(BaseApplication.getInstance().getStoreId());
        order.setOrder_id(orderId);
        order.setReach_user_id(empUserId);
        order.setReach_time(shipTimeSecond+"");
        httpClient = MyHttpClient.obtain(this, order, this).send();
    }

    /**
     * Message 0 is the only case. It rebuilds the adapter from the latest employee on each staff
     * reply, so reopening the popup refreshes the list.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    empPopupListAdapter = new EmpPopupListAdapter(SendGoodsActivity.this, employee, SendGoodsActivity.this);
                    lv_emp.setAdapter(empPopupListAdapter);
                    break;
            }
        }
    };

    /**
     * Sent each time the employee popup opens, without a progress dialog; its reply arrives in
     * onSuccess under R.id.store_emp.
     */
    private void getEmployee(){
        Params_Employee employee = new Params_Employee();
        employee.setToken(BaseApplication.getInstance().getToken());
        employee.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, employee, this).send();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-right view is hidden in onCreate; clicks on it are ignored.
            case R.id.tv_title_right:
                break;
            case R.id.imv_buyer_phone:
                MobilePhoneUtils.makeCall(buyerPhone,this);
                break;
            case R.id.ll_send_goods_store_select_sender:
                // Tapping the row again while the popup is open closes it instead of reopening it.
                if (pw_emp.isShowing()){
                    pw_emp.dismiss();
                }else {
                    pw_emp.setAnimationStyle(R.style.anim_popwindow);
                    pw_emp.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The popup shows first and its list fills when the staff reply arrives.
                    getEmployee();
                }
                break;
            case R.id.ll_send_goods_store_select_time:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }else {
                    pw_shiptime.setAnimationStyle(R.style.anim_popwindow);
                    pw_shiptime.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.btn_send_goods_confirm:
                // Blocks shipping while the sender label still shows the unselected text.
                if (tvSendGoodsSenderName.getText().equals("未选择")){
                    showToast("请选择配送员");
                }else {
                    orderToShip();
                }
                break;
            case R.id.tv_popup_emp_cancel:
                if (pw_emp.isShowing()){
                    pw_emp.dismiss();
                }
                break;
            case R.id.tv_popup_emp_confirm:
                if (pw_emp.isShowing()){
                    pw_emp.dismiss();
                }
                // With no pick stored, the label keeps its text and shipping stays blocked.
                if (empName != null){
                    tvSendGoodsSenderName.setText(empName);
                }
                break;
            case R.id.tv_ship_time_cancel:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                break;
            // Each time option closes the popup, sets the label and stores hours times 3600
            // seconds, for example 1 hour gives 0xe10, which is 3600.
            case R.id.rl_ship_time_30min:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("30分钟");
                shipTimeSecond = 0x708;
                break;
            case R.id.rl_ship_time_1hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("1小时");
                shipTimeSecond = 0xe10;
                break;
            case R.id.rl_ship_time_2hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("2小时");
                shipTimeSecond = 0x1c20;
                break;
            case R.id.rl_ship_time_3hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("3小时");
                shipTimeSecond = 0x2a30;
                break;
            case R.id.rl_ship_time_6hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("6小时");
                shipTimeSecond = 0x5460;
                break;
            case R.id.rl_ship_time_12hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("12小时");
                shipTimeSecond = 0xa8c0;
                break;
            case R.id.rl_ship_time_24hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("24小时");
                // 24 hours gives 0x15180, which is 86400 seconds.
                shipTimeSecond = 0x15180;
                break;
            case R.id.rl_ship_time_36hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("36小时");
                shipTimeSecond = 0x1fa40;
                break;
            case R.id.rl_ship_time_48hour:
                if (pw_shiptime.isShowing()){
                    pw_shiptime.dismiss();
                }
                tvSendGoodsTime.setText("48小时");
                // 48 hours gives 0x2a300, which is 172800 seconds, the largest value offered.
                shipTimeSecond = 0x2a300;
                break;
        }
    }
}
