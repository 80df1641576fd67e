/*
 * Binds the nine view fields of FragmentMsg to views found in a layout and clears them again. bind
 * looks up each view by its resource id, casts it to the field's declared type and stores it on
 * the target. unbind sets the same fields back to null, and FragmentMsg's handler relies on this
 * when it checks tvMsgWaitSend before touching the views.
 */
package com.talnorix.elinweidian.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class FragmentMsg$$ViewBinder<T extends FragmentMsg> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the quoted field description in its message, if an id is absent
   * from source, so every id listed here must exist in the inflated layout. castView then converts
   * the view to the field's type, such as MySwipeRefreshLayout for swipeRefreshMsg.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_wait_send, "field 'tvMsgWaitSend'");
    target.tvMsgWaitSend = finder.castView(view, R.id.tv_msg_wait_send, "field 'tvMsgWaitSend'");
    view = finder.findRequiredView(source, R.id.ll_msg_wait_send, "field 'llMsgWaitSend'");
    target.llMsgWaitSend = finder.castView(view, R.id.ll_msg_wait_send, "field 'llMsgWaitSend'");
    view = finder.findRequiredView(source, R.id.tv_msg_sending, "field 'tvMsgSending'");
    target.tvMsgSending = finder.castView(view, R.id.tv_msg_sending, "field 'tvMsgSending'");
    view = finder.findRequiredView(source, R.id.ll_msg_send, "field 'llMsgSend'");
    target.llMsgSend = finder.castView(view, R.id.ll_msg_send, "field 'llMsgSend'");
    view = finder.findRequiredView(source, R.id.tv_msg_cancel_order, "field 'tvMsgCancelOrder'");
    target.tvMsgCancelOrder = finder.castView(view, R.id.tv_msg_cancel_order, "field 'tvMsgCancelOrder'");
    view = finder.findRequiredView(source, R.id.ll_msg_cancel_order, "field 'llMsgCancelOrder'");
    target.llMsgCancelOrder = finder.castView(view, R.id.ll_msg_cancel_order, "field 'llMsgCancelOrder'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_msg, "field 'swipeRefreshMsg'");
    target.swipeRefreshMsg = finder.castView(view, R.id.swipe_refresh_msg, "field 'swipeRefreshMsg'");
    view = finder.findRequiredView(source, R.id.ll_msg_wait_stock, "field 'llMsgWaitStock'");
    target.llMsgWaitStock = finder.castView(view, R.id.ll_msg_wait_stock, "field 'llMsgWaitStock'");
    view = finder.findRequiredView(source, R.id.tv_msg_wait_stock, "field 'tvMsgWaitStock'");
    target.tvMsgWaitStock = finder.castView(view, R.id.tv_msg_wait_stock, "field 'tvMsgWaitStock'");
  }

  /**
   * Nulls exactly the fields that bind sets, so no view references are kept once the fragment's
   * view is gone; keep both lists in step when adding a binding.
   */
  @Override public void unbind(T target) {
    target.tvMsgWaitSend = null;
    target.llMsgWaitSend = null;
    target.tvMsgSending = null;
    target.llMsgSend = null;
    target.tvMsgCancelOrder = null;
    target.llMsgCancelOrder = null;
    target.swipeRefreshMsg = null;
    target.llMsgWaitStock = null;
    target.tvMsgWaitStock = null;
  }
}
