/*
 * Fills the view fields of a TestOrderInfo screen from its inflated layout, and later clears them.
 * bind looks up twenty-five layout ids in the given source. For each one it checks that the view
 * exists and has the field's type, then stores it straight into the target's field. unbind sets
 * the same twenty-five fields back to null. ButterKnife finds this class by the screen class name
 * plus the $$ViewBinder suffix, so renaming either class without the other breaks binding.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The bound on T lets this binder accept a TestOrderInfo or any subclass. It writes the target's
 * package-visible fields by plain assignment, with no reflection.
 */
public class TestOrderInfo$$ViewBinder<T extends TestOrderInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched; for ButterKnife.bind(this) in an activity, it
   * is that activity. finder decides how the search runs. Each field takes two steps.
   * findRequiredView throws IllegalStateException if the id is absent, and castView throws if the
   * view under that id is not the field's type. A failure stops binding part way, leaving earlier
   * fields set and later ones still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from the lookup to the
    // cast.
    View view;
    // The quoted description appears only in the exception message, so a failing lookup reports
    // the field name; it has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    // castView takes its result type from the assignment target, here the ImageView field, so the
    // layout must hold an ImageView or subclass under this id.
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.fl_header_layout, "field 'flHeaderLayout'");
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    target.tvOrderInfoStatus = finder.castView(view, R.id.tv_order_info_status, "field 'tvOrderInfoStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    target.tvOrderInfoReceiverName = finder.castView(view, R.id.tv_order_info_receiver_name, "field 'tvOrderInfoReceiverName'");
    // The id says buyer nickname while the field is tvOrderInfoUserNickname; the description names
    // the field, so any error message shows the field name rather than the id.
    view = finder.findRequiredView(source, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoUserNickname'");
    target.tvOrderInfoUserNickname = finder.castView(view, R.id.tv_order_info_buyer_nickname, "field 'tvOrderInfoUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    target.tvOrderInfoOrderNum = finder.castView(view, R.id.tv_order_info_order_num, "field 'tvOrderInfoOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    target.tvOrderInfoTime = finder.castView(view, R.id.tv_order_info_time, "field 'tvOrderInfoTime'");
    // Same two-step pattern for a ListView; a plain view or other adapter view under this id fails
    // the cast.
    view = finder.findRequiredView(source, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    target.lvOrderInfoGoods = finder.castView(view, R.id.lv_order_info_goods, "field 'lvOrderInfoGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    target.tvOrderInfoGoodsCount = finder.castView(view, R.id.tv_order_info_goods_count, "field 'tvOrderInfoGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    target.tvOrderInfoOrderPrice = finder.castView(view, R.id.tv_order_info_order_price, "field 'tvOrderInfoOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    target.tvOrderInfoShippingFee = finder.castView(view, R.id.tv_order_info_shipping_fee, "field 'tvOrderInfoShippingFee'");
    view = finder.findRequiredView(source, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
    target.tvOrderInfoShippingFeeDown = finder.castView(view, R.id.tv_order_info_shipping_fee_down, "field 'tvOrderInfoShippingFeeDown'");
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
    // Only the RelativeLayout itself is stored; no click listener is attached here, so tapping it
    // does nothing unless other code adds one.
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
    // Last pair. Adding a field means adding a matching pair here and a matching null in unbind;
    // otherwise the new field keeps its view after unbind.
    view = finder.findRequiredView(source, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
    target.llOrderInfoFooter = finder.castView(view, R.id.ll_order_info_footer, "field 'llOrderInfoFooter'");
  }

  /**
   * Reached through ButterKnife.unbind(target). It nulls the fields in the same order bind sets
   * them, dropping the activity's references to its views. After this, any use of these fields
   * throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvOrderInfoStatus = null;
    target.tvOrderInfoReceiverName = null;
    target.tvOrderInfoUserNickname = null;
    target.tvOrderInfoOrderNum = null;
    target.tvOrderInfoTime = null;
    target.lvOrderInfoGoods = null;
    target.tvOrderInfoGoodsCount = null;
    target.tvOrderInfoOrderPrice = null;
    target.tvOrderInfoShippingFee = null;
    target.tvOrderInfoShippingFeeDown = null;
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
  }
}
