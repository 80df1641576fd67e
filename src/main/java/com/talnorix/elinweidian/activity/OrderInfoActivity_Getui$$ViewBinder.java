/*
 * Copies each view of the order-detail layout into the matching field of an
 * OrderInfoActivity_Getui, and clears those fields again. ButterKnife.bind(activity) runs bind
 * with the activity as both target and source. Each step looks a view up by resource id through
 * the finder, then casts it to the field's type and stores it on the target. unbind nulls the same
 * fields, so the binder and the activity share nothing but those fields. bind has to run after the
 * content view is set, since the required lookups need the views to exist already.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * Generic over T, so the same binder serves OrderInfoActivity_Getui and any subclass. It writes
 * the target's fields directly, which is why those fields carry no private modifier and the binder
 * lives in the same package.
 */
public class OrderInfoActivity_Getui$$ViewBinder<T extends com.talnorix.elinweidian.activity.OrderInfoActivity_Getui> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds 33 fields in a fixed sequence. A required lookup that finds no view with its id throws
   * and stops binding there, so fields later in the sequence stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines overwrites it before
    // reading it, so no view carries over from one field to the next.
    View view;
    // The quoted string names the field being bound, so a failed lookup or cast can report which
    // one it was. Here durianBackImage receives the view with id durian_back_image.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is the only optional lookup, matching the @Nullable on flHeaderLayout. When
    // the layout has no such id, findOptionalView yields null instead of failing, and no field
    // description is needed, so null is passed.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    // Casting a null view yields null, so flHeaderLayout is simply left null when the header is
    // absent. Code that uses this field must allow for that.
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    target.tvOrderInfoStatus = finder.castView(view, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    target.tvOrderInfoReceiverName = finder.castView(view, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_orderinfo_receiver_address, "field 'tvOrderinfoReceiverAddress'");
    target.tvOrderinfoReceiverAddress = finder.castView(view, R.id.tv_orderinfo_receiver_address, "field 'tvOrderinfoReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoBuyerNickname'");
    target.tvOrderInfoBuyerNickname = finder.castView(view, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoBuyerNickname'");
    view = finder.findRequiredView(source, R.id.ll_orderinfo_buyer_info, "field 'llOrderinfoBuyerInfo'");
    target.llOrderinfoBuyerInfo = finder.castView(view, R.id.ll_orderinfo_buyer_info, "field 'llOrderinfoBuyerInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    target.tvOrderInfoOrderNum = finder.castView(view, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    target.tvOrderInfoTime = finder.castView(view, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    // Only the ListView itself is bound here. The activity gives it a fresh adapter after each
    // successful detail reply.
    view = finder.findRequiredView(source, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    target.lvOrderInfoGoods = finder.castView(view, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    target.tvOrderInfoGoodsCount = finder.castView(view, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    target.tvOrderInfoOrderPrice = finder.castView(view, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    target.tvOrderInfoShippingFee = finder.castView(view, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    view = finder.findRequiredView(source, R.id.tv_order_info_real_price, "field 'tvOrderInfoRealPrice'");
    target.tvOrderInfoRealPrice = finder.castView(view, R.id.tv_order_info_real_price, "field 'tvOrderInfoRealPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_info_pay_type, "field 'tvOrderInfoPayType'");
    target.tvOrderInfoPayType = finder.castView(view, R.id.tv_order_info_pay_type, "field 'tvOrderInfoPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_info_user_remarks, "field 'tvOrderInfoUserRemarks'");
    target.tvOrderInfoUserRemarks = finder.castView(view, R.id.tv_order_info_user_remarks, "field 'tvOrderInfoUserRemarks'");
    view = finder.findRequiredView(source, R.id.tv_order_info_shipper_name, "field 'tvOrderInfoShipperName'");
    target.tvOrderInfoShipperName = finder.castView(view, R.id.tv_order_info_shipper_name, "field 'tvOrderInfoShipperName'");
    view = finder.findRequiredView(source, R.id.tv_order_info_ship_time, "field 'tvOrderInfoShipTime'");
    target.tvOrderInfoShipTime = finder.castView(view, R.id.tv_order_info_ship_time, "field 'tvOrderInfoShipTime'");
    view = finder.findRequiredView(source, R.id.rl_order_info_call_shipper, "field 'rlOrderInfoCallShipper'");
    target.rlOrderInfoCallShipper = finder.castView(view, R.id.rl_order_info_call_shipper, "field 'rlOrderInfoCallShipper'");
    view = finder.findRequiredView(source, R.id.ll_order_info_shipper_info, "field 'llOrderInfoShipperInfo'");
    target.llOrderInfoShipperInfo = finder.castView(view, R.id.ll_order_info_shipper_info, "field 'llOrderInfoShipperInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_info_cancel_reason, "field 'tvOrderInfoCancelReason'");
    target.tvOrderInfoCancelReason = finder.castView(view, R.id.tv_order_info_cancel_reason, "field 'tvOrderInfoCancelReason'");
    view = finder.findRequiredView(source, R.id.ll_order_info_cancel_reason, "field 'llOrderInfoCancelReason'");
    target.llOrderInfoCancelReason = finder.castView(view, R.id.ll_order_info_cancel_reason, "field 'llOrderInfoCancelReason'");
    view = finder.findRequiredView(source, R.id.rl_order_info_order_track, "field 'rlOrderInfoOrderTrack'");
    target.rlOrderInfoOrderTrack = finder.castView(view, R.id.rl_order_info_order_track, "field 'rlOrderInfoOrderTrack'");
    // This is the same container the activity also fetches itself into ll_footer. Both fields
    // point at one LinearLayout, into which initView swaps the footer for the current status.
    view = finder.findRequiredView(source, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
    target.llOrderInfoFooter = finder.castView(view, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
    view = finder.findRequiredView(source, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
    target.tvOrderInfoShippingFeeDown = finder.castView(view, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
    view = finder.findRequiredView(source, R.id.imv_order_info_track, "field 'imvOrderInfoTrack'");
    target.imvOrderInfoTrack = finder.castView(view, R.id.imv_order_info_track, "field 'imvOrderInfoTrack'");
    view = finder.findRequiredView(source, R.id.lv_order_track_info, "field 'lvOrderTrackInfo'");
    target.lvOrderTrackInfo = finder.castView(view, R.id.lv_order_track_info, "field 'lvOrderTrackInfo'");
    view = finder.findRequiredView(source, R.id.ll_order_track_info, "field 'llOrderTrackInfo'");
    target.llOrderTrackInfo = finder.castView(view, R.id.ll_order_track_info, "field 'llOrderTrackInfo'");
    view = finder.findRequiredView(source, R.id.imv_orderinfo_receiver_phone, "field 'imvOrderinfoReceiverPhone'");
    target.imvOrderinfoReceiverPhone = finder.castView(view, R.id.imv_orderinfo_receiver_phone, "field 'imvOrderinfoReceiverPhone'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    // The buyer avatar is bound as a CircleImageView, so the cast only works if the layout
    // declares that type at this id.
    view = finder.findRequiredView(source, R.id.icv_order_info_buyer_img, "field 'icvOrderInfoBuyerImg'");
    target.icvOrderInfoBuyerImg = finder.castView(view, R.id.icv_order_info_buyer_img, "field 'icvOrderInfoBuyerImg'");
  }

  /**
   * Reached through ButterKnife.unbind(target). It nulls exactly the 33 fields that bind set, so
   * afterwards the activity holds no references to the layout's views. Any later access through
   * these fields meets null.
   */
  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvOrderInfoStatus = null;
    target.tvOrderInfoReceiverName = null;
    target.tvOrderinfoReceiverAddress = null;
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
  }
}
