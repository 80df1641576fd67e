/*
 * Fills and clears the three view fields of MsgSaleOutListAdapter.ViewHolder for ButterKnife. bind
 * finds each id in the source as a required view, casts it to the field's type and stores it;
 * unbind sets them back to null. The ids match those of the other message holder because both
 * adapters inflate the same row layout.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class MsgSaleOutListAdapter$ViewHolder$$ViewBinder<T extends MsgSaleOutListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
    target.tvMsgTime = finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
    view = finder.findRequiredView(source, R.id.ll_msg_info, "field 'llMsgInfo'");
    target.llMsgInfo = finder.castView(view, R.id.ll_msg_info, "field 'llMsgInfo'");
  }

  @Override public void unbind(T target) {
    target.tvMsgTime = null;
    target.tvMsgContent = null;
    target.llMsgInfo = null;
  }
}
