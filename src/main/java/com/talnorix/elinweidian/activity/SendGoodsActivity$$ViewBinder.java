/*
 * Connects each view of the send-goods screen to its matching field on the activity, and clears
 * those fields again. bind looks up one view ID at a time in source, casts the view to the type of
 * the field it is assigned to, and stores it on the target. unbind sets the same eighteen fields
 * back to null. A field added to the activity must be added to both methods to stay bound and
 * released.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type parameter ties the binder to SendGoodsActivity and its subclasses, so the assignments
 * reach the fields directly; this only compiles while those fields are not private.
 */
public class SendGoodsActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.SendGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target before the
    // next lookup starts.
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This is the only optional lookup. A layout without this ID leaves flHeaderLayout null
    // instead of failing the bind, which matches the @Nullable on that field.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_order_num, "field 'tvSendGoodsOrderNum'");
    target.tvSendGoodsOrderNum = finder.castView(view, R.id.tv_send_goods_order_num, "field 'tvSendGoodsOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_receiver, "field 'tvSendGoodsReceiver'");
    target.tvSendGoodsReceiver = finder.castView(view, R.id.tv_send_goods_receiver, "field 'tvSendGoodsReceiver'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_receive_address, "field 'tvSendGoodsReceiveAddress'");
    target.tvSendGoodsReceiveAddress = finder.castView(view, R.id.tv_send_goods_receive_address, "field 'tvSendGoodsReceiveAddress'");
    view = finder.findRequiredView(source, R.id.rbtn_send_goods_store, "field 'rbtnSendGoodsStore'");
    target.rbtnSendGoodsStore = finder.castView(view, R.id.rbtn_send_goods_store, "field 'rbtnSendGoodsStore'");
    view = finder.findRequiredView(source, R.id.rbtn_send_goods_other, "field 'rbtnSendGoodsOther'");
    target.rbtnSendGoodsOther = finder.castView(view, R.id.rbtn_send_goods_other, "field 'rbtnSendGoodsOther'");
    // The group is bound as well as its two buttons, because the activity puts its check listener
    // on the group and compares IDs against the buttons.
    view = finder.findRequiredView(source, R.id.radiogroup_send_goods, "field 'radiogroupSendGoods'");
    target.radiogroupSendGoods = finder.castView(view, R.id.radiogroup_send_goods, "field 'radiogroupSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_sender_name, "field 'tvSendGoodsSenderName'");
    target.tvSendGoodsSenderName = finder.castView(view, R.id.tv_send_goods_sender_name, "field 'tvSendGoodsSenderName'");
    view = finder.findRequiredView(source, R.id.ll_send_goods_store_select_sender, "field 'llSendGoodsStoreSelectSender'");
    target.llSendGoodsStoreSelectSender = finder.castView(view, R.id.ll_send_goods_store_select_sender, "field 'llSendGoodsStoreSelectSender'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_time, "field 'tvSendGoodsTime'");
    target.tvSendGoodsTime = finder.castView(view, R.id.tv_send_goods_time, "field 'tvSendGoodsTime'");
    view = finder.findRequiredView(source, R.id.ll_send_goods_store_select_time, "field 'llSendGoodsStoreSelectTime'");
    target.llSendGoodsStoreSelectTime = finder.castView(view, R.id.ll_send_goods_store_select_time, "field 'llSendGoodsStoreSelectTime'");
    view = finder.findRequiredView(source, R.id.ll_send_goods_store, "field 'llSendGoodsStore'");
    target.llSendGoodsStore = finder.castView(view, R.id.ll_send_goods_store, "field 'llSendGoodsStore'");
    view = finder.findRequiredView(source, R.id.btn_send_goods_confirm, "field 'btnSendGoodsConfirm'");
    target.btnSendGoodsConfirm = finder.castView(view, R.id.btn_send_goods_confirm, "field 'btnSendGoodsConfirm'");
    view = finder.findRequiredView(source, R.id.ll_send_goods_other, "field 'llSendGoodsOther'");
    target.llSendGoodsOther = finder.castView(view, R.id.ll_send_goods_other, "field 'llSendGoodsOther'");
    // The last binding has no ordering needs; all lookups are independent of each other.
    view = finder.findRequiredView(source, R.id.imv_buyer_phone, "field 'imvBuyerPhone'");
    target.imvBuyerPhone = finder.castView(view, R.id.imv_buyer_phone, "field 'imvBuyerPhone'");
  }

  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvSendGoodsOrderNum = null;
    target.tvSendGoodsReceiver = null;
    target.tvSendGoodsReceiveAddress = null;
    target.rbtnSendGoodsStore = null;
    target.rbtnSendGoodsOther = null;
    target.radiogroupSendGoods = null;
    target.tvSendGoodsSenderName = null;
    target.llSendGoodsStoreSelectSender = null;
    target.tvSendGoodsTime = null;
    target.llSendGoodsStoreSelectTime = null;
    target.llSendGoodsStore = null;
    target.btnSendGoodsConfirm = null;
    target.llSendGoodsOther = null;
    target.imvBuyerPhone = null;
  }
}
