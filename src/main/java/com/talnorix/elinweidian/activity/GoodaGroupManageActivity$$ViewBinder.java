/*
 * Looks up each bound view of a GoodaGroupManageActivity in the given source through ButterKnife's
 * Finder, casts it and stores it in the matching field of the target. unbind clears the same eight
 * fields so the activity no longer holds its views. bind must run after the layout is in place,
 * because a required lookup fails when its view is absent, and the text argument names the field
 * in that failure.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;

public class GoodaGroupManageActivity$$ViewBinder<T extends GoodaGroupManageActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched by its resource id and then cast to the field's declared type. The same
   * id and field text are passed to both calls.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header frame is fetched as optional, matching its @Nullable field, so a layout without
    // it leaves the field null instead of failing the whole bind.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_footer_left, "field 'tvGoodsGroupManageFooterLeft'");
    target.tvGoodsGroupManageFooterLeft = finder.castView(view, R.id.tv_goods_group_manage_footer_left, "field 'tvGoodsGroupManageFooterLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_footer_right, "field 'tvGoodsGroupManageFooterRight'");
    target.tvGoodsGroupManageFooterRight = finder.castView(view, R.id.tv_goods_group_manage_footer_right, "field 'tvGoodsGroupManageFooterRight'");
    view = finder.findRequiredView(source, R.id.xlv_goods_group_manage, "field 'xlvGoodsGroupManage'");
    target.xlvGoodsGroupManage = finder.castView(view, R.id.xlv_goods_group_manage, "field 'xlvGoodsGroupManage'");
    view = finder.findRequiredView(source, R.id.ll_goods_mange_group_footer, "field 'llGoodsMangeGroupFooter'");
    target.llGoodsMangeGroupFooter = finder.castView(view, R.id.ll_goods_mange_group_footer, "field 'llGoodsMangeGroupFooter'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvGoodsGroupManageFooterLeft = null;
    target.tvGoodsGroupManageFooterRight = null;
    target.xlvGoodsGroupManage = null;
    target.llGoodsMangeGroupFooter = null;
  }
}
