/*
 * Shows one order's details, loading them from the server by the id passed in the intent and
 * laying out a footer that depends on the order's status. initData sends the detail request, and
 * onSuccess parses the reply into orderInfo and posts message 0. mHandler then runs initView,
 * which fills the texts, the goods list and the footer. Tapping the track row toggles a panel and
 * requests tracking data; that reply arrives as message 1 and fills the track list. Every request
 * reports back to this activity, and onSuccess picks its branch by accessId.
 */
package com.talnorix.elinweidian.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.OrderInfoGoodsListAdapter;
import com.talnorix.elinweidian.adapter.OrderTrackListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrderInfo;
import com.talnorix.elinweidian.model.OrderTrack;
import com.talnorix.elinweidian.model.ParamsOrderSendedConfirm;
import com.talnorix.elinweidian.model.Params_OrderInfo;
import com.talnorix.elinweidian.model.Params_Order_Cancel;
import com.talnorix.elinweidian.model.Params_Order_Track;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情获取推送时候的页面
 */
public class OrderInfoActivity_Getui extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_order_info_status)
    TextView tvOrderInfoStatus;
    @Bind(R.id.tv_order_info_receiver_name)
    TextView tvOrderInfoReceiverName;
    @Bind(R.id.tv_orderinfo_receiver_address)
    TextView tvOrderinfoReceiverAddress;
    @Bind(R.id.imv_orderinfo_receiver_phone)
    ImageView imvOrderinfoReceiverPhone;
    @Bind(R.id.tv_order_info_buyer_nickname)
    TextView tvOrderInfoBuyerNickname;
    @Bind(R.id.ll_orderinfo_buyer_info)
    LinearLayout llOrderinfoBuyerInfo;
    @Bind(R.id.tv_order_info_order_num)
    TextView tvOrderInfoOrderNum;
    @Bind(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    /**
     * Holds the order's goods. initView gives it a new OrderInfoGoodsListAdapter on every
     * successful detail load.
     */
    @Bind(R.id.lv_order_info_goods)
    ListView lvOrderInfoGoods;
    @Bind(R.id.tv_order_info_goods_count)
    TextView tvOrderInfoGoodsCount;
    @Bind(R.id.tv_order_info_order_price)
    TextView tvOrderInfoOrderPrice;
    @Bind(R.id.tv_order_info_shipping_fee)
    TextView tvOrderInfoShippingFee;
    @Bind(R.id.tv_order_info_real_price)
    TextView tvOrderInfoRealPrice;
    @Bind(R.id.tv_order_info_pay_type)
    TextView tvOrderInfoPayType;
    @Bind(R.id.tv_order_info_user_remarks)
    TextView tvOrderInfoUserRemarks;
    @Bind(R.id.tv_order_info_shipper_name)
    TextView tvOrderInfoShipperName;
    @Bind(R.id.tv_order_info_ship_time)
    TextView tvOrderInfoShipTime;
    @Bind(R.id.rl_order_info_call_shipper)
    RelativeLayout rlOrderInfoCallShipper;
    @Bind(R.id.ll_order_info_shipper_info)
    LinearLayout llOrderInfoShipperInfo;
    @Bind(R.id.tv_order_info_cancel_reason)
    TextView tvOrderInfoCancelReason;
    @Bind(R.id.ll_order_info_cancel_reason)
    LinearLayout llOrderInfoCancelReason;
    /**
     * Row that toggles the tracking panel. Its listener is set in onCreate because its handler
     * needs only orderId, not orderInfo.
     */
    @Bind(R.id.rl_order_info_order_track)
    RelativeLayout rlOrderInfoOrderTrack;
    @Bind(R.id.ll_order_info_footer)
    LinearLayout llOrderInfoFooter;
    @Bind(R.id.tv_order_info_shipping_fee_down)
    TextView tvOrderInfoShippingFeeDown;
    @Bind(R.id.imv_order_info_track)
    ImageView imvOrderInfoTrack;
    /**
     * Filled by showOrderTrackInfo after a tracking reply, and stays empty until the panel is
     * first opened.
     */
    @Bind(R.id.lv_order_track_info)
    ListView lvOrderTrackInfo;
    @Bind(R.id.ll_order_track_info)
    LinearLayout llOrderTrackInfo;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.icv_order_info_buyer_img)
    CircleImageView icvOrderInfoBuyerImg;

    /**
     * ll_footer, ll_shipper_info and ll_cancel_reason are looked up by the same ids as
     * llOrderInfoFooter, llOrderInfoShipperInfo and llOrderInfoCancelReason, so each pair refers
     * to one view.
     */
    private LinearLayout ll_footer;
    private LinearLayout ll_shipper_info;
    private LinearLayout ll_cancel_reason;
    /**
     * The footer most recently inflated by initView. It is replaced on every load, and only the
     * footer buttons wired in initView reach onClick.
     */
    private LinearLayout llFooter;
    /**
     * Taken from the order_id intent extra and null when that extra is absent. Every request built
     * in this class sends it.
     */
    private String orderId;
    /**
     * Assigned only from a detail reply that passes the null checks in onSuccess. initView and the
     * buyer click handlers read it without checks, which is sound because they only run after that
     * assignment.
     */
    private OrderInfo orderInfo;
    /**
     * Replaced by a new instance on each detail reply, and the tracking branch parses with
     * whichever instance is current.
     */
    private Gson gson = new Gson();
    private OrderTrack orderTrack;
    /**
     * Read from the isComment intent extra inside initView for delivered orders. The value "1"
     * selects the commented footer.
     */
    private String isComment;
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    /**
     * Holds the reason chosen in the cancel dialog. It is reset to the first option each time the
     * dialog opens, so it matches the preselected item.
     */
    private String cancelOrderStr;
    private Params_Order_Cancel paramsOrderCancel;
    private int order_status;

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, since required lookups
     * fail on views that do not exist yet. progressDialog must exist before initData, because
     * initData shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initBackButton();
        initRightView().setBackground(ContextCompat.getDrawable(this,R.drawable.icon_search));
        setTitleBar(R.string.order_info);
        setImmerseLayout(findViewById(R.id.ll_order_info_title));
        orderId = getIntent().getStringExtra("order_id");
        ll_footer = (LinearLayout) findViewById(R.id.ll_order_info_footer);
        ll_shipper_info = (LinearLayout) findViewById(R.id.ll_order_info_shipper_info);
        ll_cancel_reason = (LinearLayout) findViewById(R.id.ll_order_info_cancel_reason);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        rlOrderInfoOrderTrack.setOnClickListener(this);
        // This is the first load. onResume schedules another, so on first start the detail request
        // is sent twice.
        initData();
    }

    /**
     * Posting instead of calling directly runs initData after onResume has returned, on the main
     * thread. Each return to this screen therefore re-fetches the order and redraws it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the activity,
     * the main thread, and its messages update views there. Message 0 redraws the order, message 1
     * fills the track list, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The status arrives as a numeric string, e.g. "3" becomes 3 and selects the
                    // delivered branch of initView. onSuccess has already rejected a null status,
                    // but a non-numeric one throws NumberFormatException here.
                    initView(Integer.parseInt(orderInfo.getData().getOrderInfo().getStatus()));
                    break;
                case 1:
                    showOrderTrackInfo();
                    break;
            }
        }
    };
    /**
     * Rebuilds the screen from orderInfo. Each status from 1 to 4 inflates its own footer, and the
     * shared part below fills the receiver, buyer, goods, price, payment and remark fields. A
     * status outside 1 to 4 adds no footer and leaves the status text and the section visibility
     * as they were.
     */
    private void initView(int status) {
        // Inflating with a null parent drops the layout parameters declared on each footer's root,
        // so every case sets these match-parent ones before adding the footer.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 每次重新加载都会走到这里: 先清掉旧的底栏
        ll_footer.removeAllViews();
        // Cases 1, 2 and 4 hide the shipper and cancel-reason sections; case 3 leaves their
        // visibility unchanged.
        switch (status) {
            case 1:
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_wait_send, null);
                llFooter.setLayoutParams(layoutParams);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:待发货");
                break;
            case 2:
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_sending, null);
                llFooter.setLayoutParams(layoutParams);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:已发货");
                break;
            case 3:
                // The comment flag comes from the intent, not from the server reply, so it stays
                // as it was at launch even after a reload. A null value, or anything other than
                // "1", picks the no-comment footer.
                isComment = getIntent().getStringExtra("isComment");
                tvOrderInfoStatus.setText("订单状态:已送达");
                if ("1".equals(isComment)) {
                    llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_completed_commented, null);
                    llFooter.setLayoutParams(layoutParams);
                    ll_footer.addView(llFooter);
                    // Listeners are looked up on the freshly inflated footer, since these ids
                    // exist only inside it and the previous footer has already been removed.
                    llFooter.findViewById(R.id.ll_order_info_commented_contact).setOnClickListener(this);
                    llFooter.findViewById(R.id.ll_order_info_commented_delete_order).setOnClickListener(this);
                    llFooter.findViewById(R.id.ll_order_info_commented_check).setOnClickListener(this);
                } else {
                    llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_completed_no_comment, null);
                    llFooter.setLayoutParams(layoutParams);
                    ll_footer.addView(llFooter);
                    llFooter.findViewById(R.id.ll_order_info_no_comment_contact).setOnClickListener(this);
                }
                break;
            case 4:
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_canceled, null);
                llFooter.setLayoutParams(layoutParams);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                // A canceled order's footer offers only a contact button, which dials the buyer
                // like the other contact buttons.
                llFooter.findViewById(R.id.ll_order_info_cancel_contact).setOnClickListener(this);
                tvOrderInfoStatus.setText("订单状态:已取消");
                break;
        }
        // The shared fields below are filled for every status. They call
        // orderInfo.getData().getOrderInfo() repeatedly and assume it is non-null, which onSuccess
        // guarantees before posting message 0.
        tvOrderInfoReceiverName.setText("收货人：" + orderInfo.getData().getOrderInfo().getBuyer_name());
        tvOrderinfoReceiverAddress.setText(orderInfo.getData().getOrderInfo().getBuyer_address());
        new ImageLoaderHelper(this).loadImage(orderInfo.getData().getOrderInfo().getHeadpic(),icvOrderInfoBuyerImg);
        llOrderinfoBuyerInfo.setOnClickListener(this);
        tvOrderInfoBuyerNickname.setText("买家昵称：" + orderInfo.getData().getOrderInfo().getPlace_order_name());
        tvOrderInfoOrderNum.setText("订单编号：" + orderInfo.getData().getOrderInfo().getOrder_number());
        tvOrderInfoTime.setText(orderInfo.getData().getOrderInfo().getOrder_time());
        lvOrderInfoGoods.setAdapter(new OrderInfoGoodsListAdapter(this,orderInfo.getData().getOrderInfo().getGoodsList()));
        Utility.setListViewHeightBasedOnChildren(lvOrderInfoGoods);
        // With goods_num "3", the text is 共3件； followed by trailing spaces.
        tvOrderInfoGoodsCount.setText("共" + orderInfo.getData().getOrderInfo().getGoods_num() + "件；   ");
        // The amount appears twice, here and in tvOrderInfoRealPrice, and the transport fee twice,
        // in the bracketed note and in tvOrderInfoShippingFeeDown. For example, an amount of 25
        // and a fee of 5 give 合计￥25 and （含运费5元）.
        tvOrderInfoOrderPrice.setText("合计￥" + orderInfo.getData().getOrderInfo().getAmount());
        tvOrderInfoShippingFee.setText("（含运费" + orderInfo.getData().getOrderInfo().getTransport_money() + "元）");
        tvOrderInfoShippingFeeDown.setText("￥" + orderInfo.getData().getOrderInfo().getTransport_money());
        tvOrderInfoRealPrice.setText("￥" + orderInfo.getData().getOrderInfo().getAmount());
        // Pay method "1" is cash on delivery and "2" is WeChat Pay. Any other value leaves the
        // label as the layout or an earlier load set it.
        if ("1".equals(orderInfo.getData().getOrderInfo().getPay_method())) {
            tvOrderInfoPayType.setText("货到付款");
        }
        if ("2".equals(orderInfo.getData().getOrderInfo().getPay_method())) {
            tvOrderInfoPayType.setText("微信支付");
        }
        tvOrderInfoUserRemarks.setText(orderInfo.getData().getOrderInfo().getRemarks());
        // The phone icon is wired only here, after orderInfo exists, because its handler reads the
        // buyer's phone from it.
        imvOrderinfoReceiverPhone.setOnClickListener(this);
    }

    /**
     * Shows the progress dialog, then sends the token, store id and orderId. The reply comes back
     * through onSuccess or onFailure, and both dismiss the dialog.
     */
    private void initData() {
        progressDialog.show();
        Params_OrderInfo params_orderInfo = new Params_OrderInfo();
        params_orderInfo.setToken(BaseApplication.getInstance().getToken());
        params_orderInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        params_orderInfo.setOrder_id(orderId);
        // httpClient keeps only the client of the most recent request, since each send overwrites
        // it.
        httpClient = MyHttpClient.obtain(this,params_orderInfo,this).send();
    }

    /**
     * Runs on message 1 after a tracking reply. orderTrack is whatever the last tracking reply
     * parsed to.
     */
    private void showOrderTrackInfo() {
        lvOrderTrackInfo.setAdapter(new OrderTrackListAdapter(this,orderTrack));
        Utility.setListViewHeightBasedOnChildren(lvOrderTrackInfo);
    }
    /**
     * Tracks whether the track panel is open. It starts closed and flips on each tap of the track
     * row.
     */
    private boolean isTrackShow = false;
    @Override
    public void onClick(View view) {
        // The buyer-related cases read orderInfo, and their listeners are set in initView, so they
        // only fire after a detail load has succeeded. All four phone cases dial the buyer's
        // number.
        switch (view.getId()){
            case R.id.imv_orderinfo_receiver_phone:
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(),this);
                break;
            case R.id.ll_orderinfo_buyer_info:
                // ClientInfoActivity receives the buyer's user id under the key client_id.
                Intent client_info = new Intent(OrderInfoActivity_Getui.this,ClientInfoActivity.class);
                client_info.putExtra("client_id",orderInfo.getData().getOrderInfo().getUser_id());
                startActivity(client_info);
                break;
            // Opening shows the panel and requests tracking data anew every time, while closing
            // only hides it and sends nothing. The arrow icon shows which state the panel is in.
            case R.id.rl_order_info_order_track:
                if (isTrackShow == true) {
                    llOrderTrackInfo.setVisibility(View.GONE);
                    isTrackShow = false;
                    imvOrderInfoTrack.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_arrow_down));
                } else {
                    llOrderTrackInfo.setVisibility(View.VISIBLE);
                    initOrderTrack();
                    isTrackShow = true;
                    imvOrderInfoTrack.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_arrow_up));
                }
                break;
            case R.id.ll_order_info_cancel_contact:
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(),this);
                break;
            case R.id.ll_order_info_commented_contact:
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(),this);
                break;
            case R.id.ll_order_info_no_comment_contact:
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(),this);
                break;
            // Asks for confirmation first; 否 only dismisses the dialog.
            case R.id.ll_order_info_commented_delete_order:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("操作提示")
                        .setMessage("确定要删除该订单？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create();
                builder.show();
                break;
        }
    }
    //订单取消
    private void showCancelDialog() {
        // The reason starts as the first option because setSingleChoiceItems preselects index 0.
        // If the user confirms without tapping an item, that default is the reason sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        cancelOrderStr = "没有货了";
        builder.setSingleChoiceItems(new String[]{"1.没有货了", "2.不在配送范围内", "3.其他原因"}, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.e("选择性别-->", i + "");
                        // Each index maps to its option text without the number prefix. Tapping
                        // "2.不在配送范围内" (index 1) stores 不在配送范围内.
                        if (i == 0) {
                            cancelOrderStr = "没有货了";
                        }
                        if (i == 1) {
                            cancelOrderStr = "不在配送范围内";
                        }
                        if (i == 2) {
                            cancelOrderStr = "其他原因";
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends orderId with whichever reason was chosen last. The reply is
                        // handled by onSuccess, like every other request here.
                        cancelOrder(orderId, cancelOrderStr);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        builder.show();
    }

    /**
     * 商家确认发货
     */
    private void orderSendedConfirm(String orderId) {
        // Sends the same token, store id and order id as the detail request, plus type "app".
        progressDialog.show();
        ParamsOrderSendedConfirm params = new ParamsOrderSendedConfirm();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setOrder_id(orderId);
        params.setType("app");
        httpClient = MyHttpClient.obtain(this,params,this).send();
    }
    /**
     * 取消订单
     */
    private void cancelOrder(String orderID, String reason) {
        progressDialog.show();
        // The cancel parameters are kept in a field, which is replaced on each call.
        paramsOrderCancel = new Params_Order_Cancel();
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setReason(reason);
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(this,paramsOrderCancel,this).send();
    }
    /**
     * 订单追踪
     */
    private void initOrderTrack() {
        // Unlike the other requests, this one does not show the progress dialog. onSuccess still
        // only dismisses the dialog if it is showing.
        Params_Order_Track paramsOrderTrack = new Params_Order_Track();
        paramsOrderTrack.setToken(BaseApplication.getInstance().getToken());
        paramsOrderTrack.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderTrack.setOrder_id(orderId);
        httpClient = MyHttpClient.obtain(this,paramsOrderTrack,this).send();
    }

    /**
     * Nothing happens at request start; the callers show the progress dialog themselves.
     */
    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed before any branch runs, so every reply clears it, including
        // unknown accessIds and replies that fail to parse.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.order_info:
                Log.e("获取订单详情Json--->", responseInfo.result);
                gson = new Gson();
                OrderInfo parsed = gson.fromJson(responseInfo.result, OrderInfo.class);
                // Guards every level that initView dereferences, including the status that message
                // 0 parses. Gson returns null for an empty body, which is caught here too. A reply
                // that fails any check leaves the previous orderInfo and the screen unchanged.
                if (parsed == null || parsed.getData() == null || parsed.getData().getOrderInfo() == null
                        || parsed.getData().getOrderInfo().getStatus() == null) {
                    break;
                }
                orderInfo = parsed;
                // Posting message 0 defers initView to mHandler's queue instead of running it
                // inside this callback.
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.order_track:
                Log.e("订单追踪Json--》",responseInfo.result);
                // Reuses the shared Gson field, which is set when the activity is constructed.
                orderTrack  = gson.fromJson(responseInfo.result,OrderTrack.class);
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.order_received_confirm:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Counts as success only when state is "200"; any other state shows a retry
                    // toast and keeps the screen open. A missing state key throws JSONException,
                    // which is printed, and no toast appears.
                    if ("200".equals(jsonObject.getString("state"))) {
                        Toast.makeText(this,"确认收货成功",Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this,"收货失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_order:
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // On failure, the server's msg text is shown. If msg is missing, the
                    // JSONException is caught and no toast appears.
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(this, "订单取消成功");
                        finish();
                    } else {
                        ToastUtils.ToastMessage(this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only closes the progress dialog. There is no message and no retry, and orderInfo and the
     * screen keep their previous contents.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
