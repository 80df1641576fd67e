/*
 * Shows the details of one store order to the seller and offers the actions that the order's
 * status allows. onCreate binds the views, registers a receiver that closes the screen on a
 * sendGoodsSuccess broadcast, and calls initData to request the order; onResume posts that request
 * again. Every request goes through MyHttpClient with this activity as the callback. onSuccess
 * parses an order reply into orderInfo and signals mHandler, which reads the numeric status and
 * calls initView to fill the page and inflate the matching footer. Footer taps go through onClick
 * and confirmation dialogs to stockUp, pickUpSelf, cancelOrder, cancelOrderPickSelf or
 * orderSendedConfirm, whose successful replies close the activity.
 */
package com.talnorix.elinweidian.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.talnorix.elinweidian.model.Params_PickSelf;
import com.talnorix.elinweidian.model.Params_Pick_Self_Order_Cancel;
import com.talnorix.elinweidian.model.Params_StockUp;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.MyScrollView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles the clicks of every button it registers, and the callbacks of every request
 * it sends. Handlers tell the sources apart by view id in onClick, and by accessId in onSuccess.
 */
public class OrderInfoActivity extends BaseActivity implements View.OnClickListener,
        MyHttpClient.HttpCallBack {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must stay non-private. Any
     * use before that call sees null.
     */
    @Bind(R.id.tv_order_info_status)
    TextView tvOrderInfoStatus;
    @Bind(R.id.tv_order_info_receiver_name)
    TextView tvOrderInfoReceiverName;
    @Bind(R.id.tv_order_info_buyer_nickname)
    TextView tvOrderInfoBuyerNickname;
    @Bind(R.id.tv_order_info_order_num)
    TextView tvOrderInfoOrderNum;
    @Bind(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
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
    @Bind(R.id.rl_order_info_order_track)
    RelativeLayout rlOrderInfoOrderTrack;
    @Bind(R.id.ll_order_info_footer)
    LinearLayout llOrderInfoFooter;
    @Bind(R.id.tv_order_info_shipping_fee_down)
    TextView tvOrderInfoShippingFeeDown;
    @Bind(R.id.imv_order_info_track)
    ImageView imvOrderInfoTrack;
    @Bind(R.id.lv_order_track_info)
    ListView lvOrderTrackInfo;
    @Bind(R.id.ll_order_track_info)
    LinearLayout llOrderTrackInfo;
    @Bind(R.id.imv_orderinfo_receiver_phone)
    ImageView imvOrderinfoReceiverPhone;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * This field is optional, so the layout may leave it null. Code that uses it must check for
     * null first.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.icv_order_info_buyer_img)
    CircleImageView icvOrderInfoBuyerImg;
    @Bind(R.id.imv_order_info_buyer_phone)
    ImageView imvOrderInfoBuyerPhone;
    @Bind(R.id.tv_orderinfo_receiver_address)
    TextView tvOrderinfoReceiverAddress;
    /**
     * The page's scroll container. showOrderTrackInfo scrolls it down to reveal the track list
     * once the list is filled.
     */
    @Bind(R.id.msv_order_info)
    MyScrollView msvOrderInfo;
    @Bind(R.id.tv_order_info_receiver_phone)
    TextView tvOrderInfoReceiverPhone;
    @Bind(R.id.tv_order_info_buyer_phone)
    TextView tvOrderInfoBuyerPhone;
    @Bind(R.id.ll_orderinfo_buyer_info)
    LinearLayout llOrderinfoBuyerInfo;
    /**
     * A single builder is shared by the stock-up, pick-up and cancel dialogs. Each use sets its
     * own title, message and buttons before show.
     */
    private AlertDialog.Builder builder;
    /**
     * Read from the "order_id" extra in onCreate. It is sent unchanged in the order, track, cancel
     * and delivery-confirm requests, and forwarded to SendGoodsActivity.
     */
    private String orderId;
    /**
     * Holds only the most recently sent request. Every send replaces it.
     */
    private MyHttpClient httpClient;
    private Gson gson;
    /**
     * Assigned only in onSuccess, and only after the reply's data, order and status have all been
     * checked as non-null. Once set, initView and onClick can read
     * getData().getOrderInfo().getStatus() without a null check.
     */
    private OrderInfo orderInfo;
    private OrderTrack orderTrack;
    /**
     * This is the same footer container as the bound llOrderInfoFooter, looked up again by id in
     * onCreate. initView clears it and adds a newly inflated footer to it.
     */
    private LinearLayout ll_footer;
    private LinearLayout ll_shipper_info;
    private LinearLayout ll_cancel_reason;
    /**
     * The footer that initView inflated for the current status. It is replaced each time initView
     * runs.
     */
    private LinearLayout llFooter;
    /**
     * Set only for statuses 5 and 6, where the wait-send footer is reused and its action button is
     * relabelled.
     */
    private TextView tvCancel;
    private TextView tvOption;
    private MyProgressDialog progressDialog;
    private Params_Order_Cancel paramsOrderCancel;
    private Params_Pick_Self_Order_Cancel paramsPickSelfOrderCancel;
    private Params_PickSelf paramsPickSelf;
    private Params_StockUp paramsStockUp;
    //订单状态
    private int orderStatus;
    /**
     * One Intent object is reused for every navigation in onClick. Extras put for one target
     * therefore remain set when it is later started for another.
     */
    private Intent intent = new Intent();
    /**
     * The reason sent by cancelOrder. showCancelDialog resets it to the first option, so it
     * matches the option that the dialog shows as already checked.
     */
    private String cancelOrderStr = "没有货了";
    private String isComment;
    /**
     * recLat and recLon stay empty until an order reply fills them. They are passed as-is to
     * ReceiverLocationActivity.
     */
    private String recLat = "";
    private String recLon = "";
    /**
     * The item order matters: index 0 places a call and index 1 sends a text message in the
     * buyer-contact dialog.
     */
    private CharSequence[] contactArr = new CharSequence[]{"打电话", "发短信"};
    /**
     * Created with no looper argument while the activity is constructed, so its messages run on
     * the main thread. What 0 rebuilds the page from orderInfo, and what 1 shows the track list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Status arrives as a string. For example, "5" parses to 5 and initView(5)
                    // builds the stock-up footer. A non-numeric status would throw here.
                    orderStatus = Integer.parseInt(orderInfo.getData().getOrderInfo().getStatus());
                    initView(orderStatus);
                    break;
                case 1:
                    showOrderTrackInfo();
                    break;
            }
        }
    };
    /**
     * Read from the "position" extra, with 0 when the extra is absent. It is used only to pass
     * back to SendGoodsActivity.
     */
    private int position;
    /**
     * Tracks whether the track panel is expanded. Each tap on the track row flips it.
     */
    private boolean isTrackShow = false;
    private SendGoodsReceiver receiver;

    /**
     * The order of steps matters. setContentView must come before ButterKnife.bind, and the
     * footer, shipper and cancel-reason containers and progressDialog must exist before initData,
     * because the reply leads to initView and initData shows the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initBackButton();
        initRightView().setBackground(ContextCompat.getDrawable(this, R.drawable.icon_search));
        setTitleBar(R.string.order_info);
        setImmerseLayout(findViewById(R.id.ll_order_info_title));
        orderId = getIntent().getStringExtra("order_id");
        position = getIntent().getIntExtra("position", 0);
        ll_footer = (LinearLayout) findViewById(R.id.ll_order_info_footer);
        ll_shipper_info = (LinearLayout) findViewById(R.id.ll_order_info_shipper_info);
        ll_cancel_reason = (LinearLayout) findViewById(R.id.ll_order_info_cancel_reason);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        rlOrderInfoOrderTrack.setOnClickListener(this);
        imvOrderInfoBuyerPhone.setOnClickListener(this);
        tvOrderinfoReceiverAddress.setOnClickListener(this);
        builder = new AlertDialog.Builder(this);
        msvOrderInfo.smoothScrollTo(0, 20);
        // Keeps the goods list inside the scroll view from taking focus.
        lvOrderInfoGoods.setFocusable(false);

        //注册广播，发货成功后关闭此页面
        receiver = new SendGoodsReceiver();
        // The action string must match the one the sender broadcasts. The receiver is unregistered
        // in onDestroy, which pairs it with this registration.
        IntentFilter filter = new IntentFilter("sendGoodsSuccess");
        registerReceiver(receiver, filter);

        initData();

    }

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
     * 初始化View,根据订单状态确定订单底部操作栏
     *
     * @param status
     */
    private void initView(int status) {
        // The inflated footer is given MATCH_PARENT in both directions, because it is inflated
        // with a null parent and would otherwise have no layout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        if (ll_footer != null) {
            // initView runs once per order reply, and onCreate and onResume can each trigger one.
            // Clearing first keeps the footers from stacking up.
            ll_footer.removeAllViews();
        }
        switch (status) {
            case 1://待发货
                ll_footer.setVisibility(View.VISIBLE);
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_wait_send, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                llFooter.findViewById(R.id.tv_order_info_wait_send_cancel).setOnClickListener(this);
                llFooter.findViewById(R.id.tv_order_info_wait_send_go_send).setOnClickListener(this);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:待发货");
                break;
            case 2://配送中
                ll_footer.setVisibility(View.VISIBLE);
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_sending, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                llFooter.findViewById(R.id.tv_order_info_sending_cancel).setOnClickListener(this);
                llFooter.findViewById(R.id.tv_order_info_sending_received).setOnClickListener(this);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:已发货");
                break;
            case 3://已完成
                ll_footer.setVisibility(View.GONE);
                // The comment state comes from the launching intent's "isComment" extra, not from
                // the order reply. Only the exact string "1" selects the commented footer.
                isComment = getIntent().getStringExtra("isComment");
                tvOrderInfoStatus.setText("订单状态:已送达");
                if ("1".equals(isComment)) {//已评价
                    llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_completed_commented, null);
                    llFooter.setLayoutParams(params);
                    ll_footer.addView(llFooter);
                    llFooter.findViewById(R.id.ll_order_info_commented_contact).setOnClickListener(this);
                    llFooter.findViewById(R.id.ll_order_info_commented_delete_order).setOnClickListener(this);
                    llFooter.findViewById(R.id.ll_order_info_commented_check).setOnClickListener(this);
                } else {//未评价
                    ll_footer.setVisibility(View.VISIBLE);
                    llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_completed_no_comment, null);
                    llFooter.setLayoutParams(params);
                    ll_footer.addView(llFooter);
                    llFooter.findViewById(R.id.ll_order_info_no_comment_contact).setOnClickListener(this);
                }
                break;
            case 4://已取消
                ll_footer.setVisibility(View.VISIBLE);
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_canceled, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                llFooter.findViewById(R.id.ll_order_info_cancel_contact).setOnClickListener(this);
                tvOrderInfoStatus.setText("订单状态:已取消");
                break;
            case 5://备货中
                ll_footer.setVisibility(View.VISIBLE);
                // Stock-up (5) and pick-up (6) reuse the wait-send layout and only relabel its
                // right button. onClick then reads orderStatus to decide what that shared button
                // id does.
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_wait_send, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                tvCancel = (TextView) llFooter.findViewById(R.id.tv_order_info_wait_send_cancel);
                tvCancel.setOnClickListener(this);
                tvOption = (TextView) llFooter.findViewById(R.id.tv_order_info_wait_send_go_send);
                tvOption.setText("备货");
                llFooter.findViewById(R.id.tv_order_info_wait_send_go_send).setOnClickListener(this);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:备货中");
                break;
            case 6://待取货
                ll_footer.setVisibility(View.VISIBLE);
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_wait_send, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                tvCancel = (TextView) llFooter.findViewById(R.id.tv_order_info_wait_send_cancel);
                tvCancel.setOnClickListener(this);
                tvOption = (TextView) llFooter.findViewById(R.id.tv_order_info_wait_send_go_send);
                tvOption.setText("取货");
                llFooter.findViewById(R.id.tv_order_info_wait_send_go_send).setOnClickListener(this);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                tvOrderInfoStatus.setText("订单状态:待自取");
                break;
            case 7://已取货
                ll_footer.setVisibility(View.VISIBLE);
                // Picked-up (7) and both cancelled statuses (4 and 8) share the cancelled footer,
                // whose only wired button contacts the buyer.
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_canceled, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                llFooter.findViewById(R.id.ll_order_info_cancel_contact).setOnClickListener(this);
                tvOrderInfoStatus.setText("订单状态:已取货");
                break;
            case 8://已取消
                ll_footer.setVisibility(View.VISIBLE);
                llFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_info_footer_canceled, null);
                llFooter.setLayoutParams(params);
                ll_footer.addView(llFooter);
                ll_shipper_info.setVisibility(View.GONE);
                ll_cancel_reason.setVisibility(View.GONE);
                llFooter.findViewById(R.id.ll_order_info_cancel_contact).setOnClickListener(this);
                tvOrderInfoStatus.setText("订单状态:已取消");
                break;

        }
        tvOrderInfoReceiverName.setText("收货人：" + orderInfo.getData().getOrderInfo().getBuyer_name());
        // Both the receiver phone and the buyer phone views show buyer_phone from the reply.
        tvOrderInfoReceiverPhone.setText(orderInfo.getData().getOrderInfo().getBuyer_phone());
        tvOrderInfoBuyerPhone.setText(orderInfo.getData().getOrderInfo().getBuyer_phone());
        tvOrderinfoReceiverAddress.setText(orderInfo.getData().getOrderInfo().getBuyer_address());
        // The receiver's coordinates are kept for the map screen, which is opened from the address
        // tap.
        recLat = orderInfo.getData().getOrderInfo().getLat();
        recLon = orderInfo.getData().getOrderInfo().getLng();

        new ImageLoaderHelper(OrderInfoActivity.this)
                .loadImage(orderInfo.getData().getOrderInfo().getHeadpic(), icvOrderInfoBuyerImg);
        llOrderinfoBuyerInfo.setOnClickListener(this);
        tvOrderInfoBuyerNickname.setText("买家昵称：" + orderInfo.getData().getOrderInfo().getPlace_order_name());
        tvOrderInfoOrderNum.setText("订单编号：" + orderInfo.getData().getOrderInfo().getOrder_number());
        tvOrderInfoTime.setText("下单时间：" + orderInfo.getData().getOrderInfo().getOrder_time());
        lvOrderInfoGoods.setAdapter(new OrderInfoGoodsListAdapter(this, orderInfo.getData().getOrderInfo().getGoodsList()));
        Utility.setListViewHeightBasedOnChildren(lvOrderInfoGoods);
        // Builds texts such as "共3件；   " for three goods. goods_num is shown as-is, with no
        // formatting.
        tvOrderInfoGoodsCount.setText("共" + orderInfo.getData().getOrderInfo().getGoods_num() + "件；   ");
        tvOrderInfoOrderPrice.setText("合计￥" + orderInfo.getData().getOrderInfo().getAmount());
        tvOrderInfoShippingFee.setText("（含运费" + orderInfo.getData().getOrderInfo().getTransport_money() + "元）");
        tvOrderInfoShippingFeeDown.setText("￥" + orderInfo.getData().getOrderInfo().getTransport_money());
        tvOrderInfoRealPrice.setText("￥" + orderInfo.getData().getOrderInfo().getAmount());

        // pay_method "1" shows cash on delivery and "2" shows WeChat Pay. Any other value leaves
        // whatever text the view already had.
        if ("1".equals(orderInfo.getData().getOrderInfo().getPay_method())) {
            tvOrderInfoPayType.setText("货到付款");
        }
        if ("2".equals(orderInfo.getData().getOrderInfo().getPay_method())) {
            tvOrderInfoPayType.setText("微信支付");
        }

        tvOrderInfoUserRemarks.setText(orderInfo.getData().getOrderInfo().getRemarks());

        imvOrderinfoReceiverPhone.setOnClickListener(this);
    }

    /**
     * Shows the progress dialog, then sends the order request with the session token and store id
     * from BaseApplication. onSuccess or onFailure dismisses the dialog.
     */
    private void initData() {
        progressDialog.show();
        Params_OrderInfo paramsOrderInfo = new Params_OrderInfo();
        paramsOrderInfo.setToken(BaseApplication.getInstance().getToken());
        paramsOrderInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderInfo.setOrder_id(orderId);
        httpClient = MyHttpClient.obtain(this, paramsOrderInfo, this).send();
    }

    /**
     * Called through mHandler after a track reply. The adapter reads the orderTrack that was
     * parsed just before.
     */
    private void showOrderTrackInfo() {
        lvOrderTrackInfo.setAdapter(new OrderTrackListAdapter(this, orderTrack));
        // The scroll is posted, so it runs after this method has also resized the list. It moves
        // down by the track block's measured height: for example, at scrollY 300 with a 400-pixel
        // block, it scrolls to 700.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                msvOrderInfo.smoothScrollTo(0, llOrderTrackInfo.getMeasuredHeight() + msvOrderInfo.getScrollY());
            }
        });
        Utility.setListViewHeightBasedOnChildren(lvOrderTrackInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_orderinfo_receiver_phone:
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(), OrderInfoActivity.this);
                break;
            // Opens the map screen with the stored coordinates and the address text. Both may
            // still be empty strings if no order has loaded.
            case R.id.tv_orderinfo_receiver_address://收货地址 地图
                intent.setClass(OrderInfoActivity.this, ReceiverLocationActivity.class);
                intent.putExtra("recLat", recLat);
                intent.putExtra("recLon", recLon);
                intent.putExtra("recLoc", orderInfo.getData().getOrderInfo().getBuyer_address());
                startActivity(intent);
                break;
            case R.id.ll_orderinfo_buyer_info:
                intent.setClass(OrderInfoActivity.this, ClientInfoActivity.class);
                // The buyer's user_id from the reply is passed as "client_id" to the client detail
                // screen.
                intent.putExtra("client_id", orderInfo.getData().getOrderInfo().getUser_id());
                startActivity(intent);
                break;
            case R.id.imv_order_info_buyer_phone:
                // 弹出对话框选择联系方式
                new AlertDialog.Builder(OrderInfoActivity.this)
                        .setTitle("操作提示")
                        .setItems(contactArr, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // ACTION_CALL dials without showing the dialer, so it needs
                                    // the CALL_PHONE permission. If the permission is not granted,
                                    // the tap does nothing and no permission request is made.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                            + orderInfo.getData().getOrderInfo().getBuyer_phone()));
                                    if (ActivityCompat.checkSelfPermission(OrderInfoActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        // 没有拨号权限时不拨打
                                        return;
                                    }
                                    startActivity(intent);
                                }
                                if (which == 1) {
                                    MobilePhoneUtils.sendSMS(orderInfo.getData().getOrderInfo().getBuyer_phone(), OrderInfoActivity.this);
                                }

                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.rl_order_info_order_track://查看订单追踪
                // Collapsing only hides the panel. Every expand sends a new track request, so the
                // list is refreshed each time it opens.
                if (isTrackShow) {
                    llOrderTrackInfo.setVisibility(View.GONE);
                    isTrackShow = false;
                    imvOrderInfoTrack.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_arrow_down));
                } else {
                    llOrderTrackInfo.setVisibility(View.VISIBLE);
                    initOrderTrack();
                    isTrackShow = true;
                    imvOrderInfoTrack.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_arrow_up));
                }
                break;
            case R.id.ll_order_info_cancel_contact://已取消订单 联系买家
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(), OrderInfoActivity.this);

                break;
            case R.id.ll_order_info_commented_contact://已评价状态 联系买家
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(), OrderInfoActivity.this);
                break;
            case R.id.ll_order_info_commented_delete_order://删除订单，评价状态
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(OrderInfoActivity.this);
                deleteBuilder.setTitle("操作提示")
                        .setMessage("确定要删除该订单？")
                        .setNegativeButton("否", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton("是", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                        .create();
                deleteBuilder.show();
                break;
            case R.id.ll_order_info_no_comment_contact://联系买家 待评价状态
                MobilePhoneUtils.makeCall(orderInfo.getData().getOrderInfo().getBuyer_phone(), OrderInfoActivity.this);
                break;
            // The in-delivery and wait-send cancel buttons both go to showCancelDialog, which
            // reads orderStatus to choose between a plain confirmation and the reason list.
            case R.id.tv_order_info_sending_cancel://配送中---取消订单
                showCancelDialog();
                break;
            case R.id.tv_order_info_sending_received://配送中---确认已送达
                AlertDialog.Builder receiveBuilder = new AlertDialog.Builder(OrderInfoActivity.this);
                receiveBuilder.setTitle("操作提示")
                        .setMessage("确定买家已收到货？")
                        .setNegativeButton("否", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton("是", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the delivery confirmation only after the user presses yes. "No"
                        // just dismisses the dialog.
                        orderSendedConfirm(orderId);
                    }
                })
                        .create();
                receiveBuilder.show();
                break;
            case R.id.tv_order_info_wait_send_cancel://待发货/备货中/待取货---取消订单
                showCancelDialog();
                break;
            case R.id.tv_order_info_wait_send_go_send://发货/备货/取货
                // The shared action button acts by status. Status 1 opens SendGoodsActivity with
                // the order details, 5 asks to confirm stock-up, and 6 asks to confirm pick-up.
                // Other statuses never show this button.
                if (orderStatus == 1) {

                    intent.setClass(OrderInfoActivity.this, SendGoodsActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("order_num", orderInfo.getData().getOrderInfo().getOrder_number());
                    intent.putExtra("buyerName", orderInfo.getData().getOrderInfo().getBuyer_name());
                    intent.putExtra("buyerAddress", orderInfo.getData().getOrderInfo().getBuyer_address());
                    intent.putExtra("buyerPhone", orderInfo.getData().getOrderInfo().getBuyer_phone());
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
                if (orderStatus == 5) {
                    builder.setTitle("操作提示")
                            .setMessage("确定要备货吗？")
                            .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Uses the order_id from the reply rather than the orderId
                                    // extra.
                                    stockUp(orderInfo.getData().getOrderInfo().getOrder_id());
                                }
                            }).setNegativeButton("取消", null)
                            .create();
                    builder.show();
                }
                if (orderStatus == 6) {
                    builder.setTitle("操作提示")
                            .setMessage("确定买家已取到货吗？")
                            .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    pickUpSelf(orderInfo.getData().getOrderInfo().getOrder_id());
                                }
                            }).setNegativeButton("取消", null)
                            .create();
                    builder.show();
                }

                break;

        }
    }

    /**
     * 备货
     *
     * @param orderID
     */
    private void stockUp(String orderID) {
        progressDialog.show();
        paramsStockUp = new Params_StockUp();
        paramsStockUp.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsStockUp.setToken(BaseApplication.getInstance().getToken());
        paramsStockUp.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsStockUp, this).send();
    }

    /**
     * 买家已取货
     *
     * @param orderID
     */
    private void pickUpSelf(String orderID) {
        progressDialog.show();
        paramsPickSelf = new Params_PickSelf();
        paramsPickSelf.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsPickSelf.setToken(BaseApplication.getInstance().getToken());
        paramsPickSelf.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsPickSelf, this).send();
    }

    /**
     * 买家取货----取消订单
     *
     * @param orderID
     */
    private void cancelOrderPickSelf(String orderID) {
        progressDialog.show();
        paramsPickSelfOrderCancel = new Params_Pick_Self_Order_Cancel();
        paramsPickSelfOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsPickSelfOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsPickSelfOrderCancel.setType("app");
        paramsPickSelfOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsPickSelfOrderCancel, this).send();
    }

    /**
     * 取消订单弹出对话框
     */
    private void showCancelDialog() {
        if (orderStatus == 5) {//备货中---取消订单
            builder.setTitle("操作提示")
                    .setMessage("确定要取消该订单吗？")
                    .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            cancelOrderPickSelf(orderInfo.getData().getOrderInfo().getOrder_id());
                        }
                    }).setNegativeButton("取消", null)
                    .create();
            builder.show();
        } else if (orderStatus == 6) {//待取货----取消订单
            builder.setTitle("操作提示")
                    .setMessage("确定要取消该订单吗？")
                    .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            cancelOrderPickSelf(orderInfo.getData().getOrderInfo().getOrder_id());
                        }
                    }).setNegativeButton("取消", null)
                    .create();
            builder.show();
        } else {//待发货/配送中---选择原因后取消订单
            // Resets the reason each time the dialog opens, so a reason picked in an earlier,
            // abandoned dialog is not sent while the list shows the first option as checked.
            cancelOrderStr = "没有货了";
            builder.setSingleChoiceItems(new String[]{"1.没有货了", "2.不在配送范围内", "3.其他原因"}, 0, new DialogInterface.OnClickListener() {
                // Tapping an item only records the reason text, without the numbered prefix shown
                // in the list. For example, picking index 1 and then pressing OK sends the second
                // reason.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.e("选择性别-->", i + "");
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
            }).setPositiveButton("确定", new AlertDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelOrder(orderId, cancelOrderStr);
                }
            }).setNegativeButton("取消", null)
                    .create();
            builder.show();
        }
    }

    /**
     * 配送中---》》确定送达
     */
    private void orderSendedConfirm(String orderId) {
        progressDialog.show();
        ParamsOrderSendedConfirm paramsOrderSendedConfirm = new ParamsOrderSendedConfirm();
        paramsOrderSendedConfirm.setToken(BaseApplication.getInstance().getToken());
        paramsOrderSendedConfirm.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderSendedConfirm.setOrder_id(orderId);
        paramsOrderSendedConfirm.setType("app");
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsOrderSendedConfirm, this).send();
    }

    /**
     * 待发货---》》取消订单
     *
     * @param orderID
     * @param reason
     */
    private void cancelOrder(String orderID, String reason) {
        progressDialog.show();
        paramsOrderCancel = new Params_Order_Cancel();
        paramsOrderCancel.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderCancel.setToken(BaseApplication.getInstance().getToken());
        paramsOrderCancel.setReason(reason);
        paramsOrderCancel.setType("app");
        paramsOrderCancel.setOrder_id(orderID);
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsOrderCancel, this).send();
    }

    //初始化订单追溯
    private void initOrderTrack() {
        Params_Order_Track paramsOrderTrack = new Params_Order_Track();
        paramsOrderTrack.setToken(BaseApplication.getInstance().getToken());
        paramsOrderTrack.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsOrderTrack.setOrder_id(orderId);
        httpClient = MyHttpClient.obtain(OrderInfoActivity.this, paramsOrderTrack, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 网络请求数据成功后回调该方法，accessId用来区别不同的请求
     *
     * @param responseInfo
     * @param accessId
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.cancel_order:
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    // A "state" of "200" counts as success, which shows a toast and closes the
                    // screen. Any other state shows the server's "msg". If the JSON cannot be
                    // parsed, only the stack trace is printed and the screen stays open.
                    if ("200".equals(jsonObject.getString("state"))) {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, "订单取消成功");
                        finish();
                    } else {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_order_pick_self://待取货----备货中 取消订单
                JSONObject jsonPickSelf = null;
                try {
                    jsonPickSelf = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonPickSelf.getString("state"))) {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, "订单取消成功");
                        finish();
                    } else {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, jsonPickSelf.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_info:
                Log.e("获取订单详情Json--->", responseInfo.result);
                // gson is created only here and is reused by the track case below, so a track
                // reply is parsed with the instance left by an earlier order reply.
                gson = new Gson();
                OrderInfo parsed = gson.fromJson(responseInfo.result, OrderInfo.class);
                // A reply missing its data, order or status leaves the previous orderInfo and page
                // unchanged. This preserves the rule that a set orderInfo always has a status.
                if (parsed == null || parsed.getData() == null || parsed.getData().getOrderInfo() == null
                        || parsed.getData().getOrderInfo().getStatus() == null) {
                    break;
                }
                orderInfo = parsed;
                // The page is rebuilt through mHandler's message 0 instead of directly from this
                // callback.
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.order_pick_self://买家取货成功
                JSONObject jsonObjectPickSelf = null;
                try {
                    jsonObjectPickSelf = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObjectPickSelf.getString("state"))) {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, "买家取货成功");
                        finish();
                    } else {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, jsonObjectPickSelf.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_received_confirm:
                JSONObject receivedJson = null;
                try {
                    receivedJson = new JSONObject(responseInfo.result);
                    if ("200".equals(receivedJson.getString("state"))) {
                        Toast.makeText(this, "确认收货成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Unlike the other action cases, a failed delivery confirmation shows a
                        // fixed retry message instead of the server's "msg".
                        Toast.makeText(this, "收货失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_stock_up://备货
                JSONObject jsonObjectStockUp = null;
                try {
                    jsonObjectStockUp = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObjectStockUp.getString("state"))) {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, "订单备货成功");
                        finish();
                    } else {
                        ToastUtils.ToastMessage(OrderInfoActivity.this, jsonObjectStockUp.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_track:
                Log.e("订单追踪Json--》", responseInfo.result);
                orderTrack = gson.fromJson(responseInfo.result, OrderTrack.class);
                // Message 1 makes mHandler call showOrderTrackInfo with the orderTrack just
                // parsed.
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * 发货成功广播，finish此Activity
     */
    class SendGoodsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to this action, and the check repeats that
            // condition before finishing.
            if ("sendGoodsSuccess".equals(intent.getAction())) {
                OrderInfoActivity.this.finish();
            }
        }
    }
}
