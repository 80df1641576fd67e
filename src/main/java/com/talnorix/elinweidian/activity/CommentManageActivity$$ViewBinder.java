/*
 * Binds the view fields of the comment-management activity to views found by resource id in the
 * given source, and clears them again on unbind. bind looks up each id through the finder and then
 * casts the view to the field's declared type. unbind nulls the same ten fields, so the activity
 * stops holding references to the layout's views.
 */
package com.talnorix.elinweidian.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class CommentManageActivity$$ViewBinder<T extends CommentManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each required view the finder is given a description string such as "field
   * 'tvTitleCenter'", which ButterKnife uses in its error when the id is not in the layout, so a
   * missing view fails binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is looked up with findOptionalView and no description, so a layout without
    // fl_header_layout leaves flHeaderLayout null instead of failing; this matches the @Nullable
    // on the field in the activity.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_tab_comment_good, "field 'tvTabCommentGood'");
    target.tvTabCommentGood = finder.castView(view, R.id.tv_tab_comment_good, "field 'tvTabCommentGood'");
    view = finder.findRequiredView(source, R.id.tv_tab_comment_middle, "field 'tvTabCommentMiddle'");
    target.tvTabCommentMiddle = finder.castView(view, R.id.tv_tab_comment_middle, "field 'tvTabCommentMiddle'");
    view = finder.findRequiredView(source, R.id.tv_tab_comment_bad, "field 'tvTabCommentBad'");
    target.tvTabCommentBad = finder.castView(view, R.id.tv_tab_comment_bad, "field 'tvTabCommentBad'");
    view = finder.findRequiredView(source, R.id.ll_orders_manage_navibars, "field 'llOrdersManageNavibars'");
    target.llOrdersManageNavibars = finder.castView(view, R.id.ll_orders_manage_navibars, "field 'llOrdersManageNavibars'");
    view = finder.findRequiredView(source, R.id.vp_comment_manage, "field 'vpCommentManage'");
    target.vpCommentManage = finder.castView(view, R.id.vp_comment_manage, "field 'vpCommentManage'");
  }

  /**
   * Clears every field set in bind, including the optional header, so none of the views outlive
   * the binding.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.imvTitleShare = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvTabCommentGood = null;
    target.tvTabCommentMiddle = null;
    target.tvTabCommentBad = null;
    target.llOrdersManageNavibars = null;
    target.vpCommentManage = null;
  }
}
