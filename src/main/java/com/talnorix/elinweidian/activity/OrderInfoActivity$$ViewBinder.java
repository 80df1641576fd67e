/*
 * Binds each view field of an OrderInfoActivity to the view with the matching layout id, and
 * clears those fields again. bind looks up each id in the source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. bind must run after the layout has been set, which
 * OrderInfoActivity.onCreate does by calling ButterKnife.bind(this) right after setContentView.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type bound T extends OrderInfoActivity, so subclasses can be bound too. Fields are assigned
 * directly from this class, so every bound field in OrderInfoActivity must stay non-private and
 * visible from this package.
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup, before the view is cast and stored in
    // its own field.
    View view;
    // findRequiredView fails with a message naming the field if the layout has no view with this
    // id. A layout change that drops an id therefore fails here at bind time, not later as a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    // castView casts to the field's declared type, here ImageView. If the id belongs to a
    // different widget class, the failure is reported with the quoted field description.
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup, which matches the @Nullable on flHeaderLayout. With no
    // fl_header_layout in the layout, findOptionalView yields null, nothing throws, and the field
    // ends up null.
    view = (View) finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    target.tvOrderInfoStatus = finder.castView(view, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    target.tvOrderInfoReceiverName = finder.castView(view, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoBuyerNickname'");
    target.tvOrderInfoBuyerNickname = finder.castView(view, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoBuyerNickname'");
    view = (View) finder.findRequiredView(source, R.id.ll_orderinfo_buyer_info, "field 'llOrderinfoBuyerInfo'");
    target.llOrderinfoBuyerInfo = finder.castView(view, R.id.ll_orderinfo_buyer_info, "field 'llOrderinfoBuyerInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    target.tvOrderInfoOrderNum = finder.castView(view, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    target.tvOrderInfoTime = finder.castView(view, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    // lvOrderInfoGoods and lvOrderTrackInfo (below) must be ListViews in the layout, because the
    // activity sets adapters on them.
    view = (View) finder.findRequiredView(source, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    target.lvOrderInfoGoods = finder.castView(view, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    target.tvOrderInfoGoodsCount = finder.castView(view, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    target.tvOrderInfoOrderPrice = finder.castView(view, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    target.tvOrderInfoShippingFee = finder.castView(view, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_real_price, "field 'tvOrderInfoRealPrice'");
    target.tvOrderInfoRealPrice = finder.castView(view, R.id.tv_order_info_real_price, "field 'tvOrderInfoRealPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_pay_type, "field 'tvOrderInfoPayType'");
    target.tvOrderInfoPayType = finder.castView(view, R.id.tv_order_info_pay_type, "field 'tvOrderInfoPayType'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_user_remarks, "field 'tvOrderInfoUserRemarks'");
    target.tvOrderInfoUserRemarks = finder.castView(view, R.id.tv_order_info_user_remarks, "field 'tvOrderInfoUserRemarks'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_shipper_name, "field 'tvOrderInfoShipperName'");
    target.tvOrderInfoShipperName = finder.castView(view, R.id.tv_order_info_shipper_name, "field 'tvOrderInfoShipperName'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_ship_time, "field 'tvOrderInfoShipTime'");
    target.tvOrderInfoShipTime = finder.castView(view, R.id.tv_order_info_ship_time, "field 'tvOrderInfoShipTime'");
    view = (View) finder.findRequiredView(source, R.id.rl_order_info_call_shipper, "field 'rlOrderInfoCallShipper'");
    target.rlOrderInfoCallShipper = finder.castView(view, R.id.rl_order_info_call_shipper, "field 'rlOrderInfoCallShipper'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_info_shipper_info, "field 'llOrderInfoShipperInfo'");
    target.llOrderInfoShipperInfo = finder.castView(view, R.id.ll_order_info_shipper_info, "field 'llOrderInfoShipperInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_cancel_reason, "field 'tvOrderInfoCancelReason'");
    target.tvOrderInfoCancelReason = finder.castView(view, R.id.tv_order_info_cancel_reason, "field 'tvOrderInfoCancelReason'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_info_cancel_reason, "field 'llOrderInfoCancelReason'");
    target.llOrderInfoCancelReason = finder.castView(view, R.id.ll_order_info_cancel_reason, "field 'llOrderInfoCancelReason'");
    view = (View) finder.findRequiredView(source, R.id.rl_order_info_order_track, "field 'rlOrderInfoOrderTrack'");
    target.rlOrderInfoOrderTrack = finder.castView(view, R.id.rl_order_info_order_track, "field 'rlOrderInfoOrderTrack'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
    target.llOrderInfoFooter = finder.castView(view, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
    target.tvOrderInfoShippingFeeDown = finder.castView(view, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
    view = (View) finder.findRequiredView(source, R.id.imv_order_info_track, "field 'imvOrderInfoTrack'");
    target.imvOrderInfoTrack = finder.castView(view, R.id.imv_order_info_track, "field 'imvOrderInfoTrack'");
    view = (View) finder.findRequiredView(source, R.id.lv_order_track_info, "field 'lvOrderTrackInfo'");
    target.lvOrderTrackInfo = finder.castView(view, R.id.lv_order_track_info, "field 'lvOrderTrackInfo'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_track_info, "field 'llOrderTrackInfo'");
    target.llOrderTrackInfo = finder.castView(view, R.id.ll_order_track_info, "field 'llOrderTrackInfo'");
    view = (View) finder.findRequiredView(source, R.id.imv_orderinfo_receiver_phone, "field 'imvOrderinfoReceiverPhone'");
    target.imvOrderinfoReceiverPhone = finder.castView(view, R.id.imv_orderinfo_receiver_phone, "field 'imvOrderinfoReceiverPhone'");
    view = (View) finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    // The buyer avatar must be declared as a CircleImageView in the layout, or this cast fails.
    view = (View) finder.findRequiredView(source, R.id.icv_order_info_buyer_img, "field 'icvOrderInfoBuyerImg'");
    target.icvOrderInfoBuyerImg = finder.castView(view, R.id.icv_order_info_buyer_img, "field 'icvOrderInfoBuyerImg'");
    view = (View) finder.findRequiredView(source, R.id.imv_order_info_buyer_phone, "field 'imvOrderInfoBuyerPhone'");
    target.imvOrderInfoBuyerPhone = finder.castView(view, R.id.imv_order_info_buyer_phone, "field 'imvOrderInfoBuyerPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_orderinfo_receiver_address, "field 'tvOrderinfoReceiverAddress'");
    target.tvOrderinfoReceiverAddress = finder.castView(view, R.id.tv_orderinfo_receiver_address, "field 'tvOrderinfoReceiverAddress'");
    // msvOrderInfo must be declared as the custom MyScrollView at msv_order_info, because the
    // activity calls smoothScrollTo and getScrollY on it.
    view = (View) finder.findRequiredView(source, R.id.msv_order_info, "field 'msvOrderInfo'");
    target.msvOrderInfo = finder.castView(view, R.id.msv_order_info, "field 'msvOrderInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_receiver_phone, "field 'tvOrderInfoReceiverPhone'");
    target.tvOrderInfoReceiverPhone = finder.castView(view, R.id.tv_order_info_receiver_phone, "field 'tvOrderInfoReceiverPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_info_buyer_phone, "field 'tvOrderInfoBuyerPhone'");
    target.tvOrderInfoBuyerPhone = finder.castView(view, R.id.tv_order_info_buyer_phone, "field 'tvOrderInfoBuyerPhone'");
  }

  /**
   * unbind nulls every field that bind assigned, in the same order. Any field added to bind needs
   * a matching line here, or that view stays referenced by the activity object.
   */
  @Override
  public void unbind(T target) {
    // After this method runs, any activity code that touches these fields would dereference null,
    // so it must only be called once the views are no longer used.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvOrderInfoStatus = null;
    target.tvOrderInfoReceiverName = null;
    target.tvOrderInfoBuyerNickname = null;
    target.llOrderinfoBuyerInfo = null;
    target.tvOrderInfoOrderNum = null;
    target.tvOrderInfoTime = null;
    target.lvOrderInfoGoods = null;
    target.tvOrderInfoGoodsCount = null;
    target.tvOrderInfoOrderPrice = null;
    target.tvOrderInfoShippingFee = null;
    target.tvOrderInfoRealPrice = null;
    target.tvOrderInfoPayType = null;
    target.tvOrderInfoUserRemarks = null;
    target.tvOrderInfoShipperName = null;
    target.tvOrderInfoShipTime = null;
    target.rlOrderInfoCallShipper = null;
    target.llOrderInfoShipperInfo = null;
    target.tvOrderInfoCancelReason = null;
    target.llOrderInfoCancelReason = null;
    target.rlOrderInfoOrderTrack = null;
    target.llOrderInfoFooter = null;
    target.tvOrderInfoShippingFeeDown = null;
    target.imvOrderInfoTrack = null;
    target.lvOrderTrackInfo = null;
    target.llOrderTrackInfo = null;
    target.imvOrderinfoReceiverPhone = null;
    target.imvTitleShare = null;
    target.icvOrderInfoBuyerImg = null;
    target.imvOrderInfoBuyerPhone = null;
    target.tvOrderinfoReceiverAddress = null;
    target.msvOrderInfo = null;
    target.tvOrderInfoReceiverPhone = null;
    target.tvOrderInfoBuyerPhone = null;
  }
}
