/*
 * Connects the five fields of the order comment row holder to views in the comment row layout.
 * bind finds each id in the source view and casts it: the user head image to CircularImage and the
 * rest to TextView. unbind nulls the same five fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

public class OrderCommentListAdapter$ViewHolder$$ViewBinder<T extends OrderCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A row layout that lacks any of these ids, or holds a view of another
   * type under one, makes bind throw with the quoted field text.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_item_order_num, "field 'tvCommentItemOrderNum'");
    target.tvCommentItemOrderNum = finder.<TextView>castView(view, R.id.tv_comment_item_order_num, "field 'tvCommentItemOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_item_time, "field 'tvCommentItemTime'");
    target.tvCommentItemTime = finder.<TextView>castView(view, R.id.tv_comment_item_time, "field 'tvCommentItemTime'");
    view = finder.findRequiredView(source, R.id.civ_comment_user_head, "field 'civCommentUserHead'");
    target.civCommentUserHead = finder.<CircularImage>castView(view, R.id.civ_comment_user_head, "field 'civCommentUserHead'");
    view = finder.findRequiredView(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
    target.tvCommentUserName = finder.<TextView>castView(view, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_item_comment, "field 'tvCommentItemComment'");
    target.tvCommentItemComment = finder.<TextView>castView(view, R.id.tv_comment_item_comment, "field 'tvCommentItemComment'");
  }

  /**
   * Clearing the fields releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.tvCommentItemOrderNum = null;
    target.tvCommentItemTime = null;
    target.civCommentUserHead = null;
    target.tvCommentUserName = null;
    target.tvCommentItemComment = null;
  }
}
