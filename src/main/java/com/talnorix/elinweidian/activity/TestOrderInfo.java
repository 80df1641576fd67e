/*
 * Inflates the activity_order_info layout, then has ButterKnife bind twenty-five view fields to it
 * by layout id. onCreate does nothing beyond inflating and binding, so each view shows only what
 * the layout itself defines and no data is put into it here.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The fields are package-private rather than private because the binder in this package assigns
 * them directly; making one private breaks that assignment.
 */
public class TestOrderInfo extends BaseActivity {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_order_info_status)
    TextView tvOrderInfoStatus;
    @Bind(R.id.tv_order_info_receiver_name)
    TextView tvOrderInfoReceiverName;
    /**
     * Bound to the buyer-nickname id even though the field name says user.
     */
    @Bind(R.id.tv_order_info_buyer_nickname)
    TextView tvOrderInfoUserNickname;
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
    @Bind(R.id.tv_order_info_shipping_fee_down)
    TextView tvOrderInfoShippingFeeDown;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because the lookups search this inflated layout;
        // without it every required view is missing and bind throws.
        setContentView(R.layout.activity_order_info);
        // Finds TestOrderInfo$$ViewBinder and runs its bind with this activity as the source. Once
        // it returns, every annotated field holds its view.
        ButterKnife.bind(this);
    }
}
