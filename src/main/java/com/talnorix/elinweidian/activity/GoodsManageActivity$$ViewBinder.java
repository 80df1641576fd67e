/*
 * Copies view references from the goods management layout onto the fields of a
 * GoodsManageActivity. bind looks up each id in the source, casts the view to the field's declared
 * type and assigns it, and unbind sets the same fourteen fields back to null. bind has to run
 * after the activity's content view is set. Every lookup here is required, so the finder fails
 * with an error quoting the field description when an id is absent or the view has the wrong type.
 */
package com.talnorix.elinweidian.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsManageActivity$$ViewBinder<T extends GoodsManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed order, reusing one local view slot. The first missing id stops the
   * walk with an error, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string goes into the error text and names the field the missing or mistyped view
    // was meant for.
    view = finder.findRequiredView(source, R.id.imv_goods_management_back, "field 'imvGoodsManagementBack'");
    target.imvGoodsManagementBack = finder.castView(view, R.id.imv_goods_management_back, "field 'imvGoodsManagementBack'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_sealing, "field 'tvGoodsManageSealing'");
    target.tvGoodsManageSealing = finder.castView(view, R.id.tv_goods_manage_sealing, "field 'tvGoodsManageSealing'");
    view = finder.findRequiredView(source, R.id.tv_goods_out_seal, "field 'tvGoodsOutSeal'");
    target.tvGoodsOutSeal = finder.castView(view, R.id.tv_goods_out_seal, "field 'tvGoodsOutSeal'");
    view = finder.findRequiredView(source, R.id.ll_goods_management_title, "field 'llGoodsManagementTitle'");
    target.llGoodsManagementTitle = finder.castView(view, R.id.ll_goods_management_title, "field 'llGoodsManagementTitle'");
    // castView infers ViewPager from the field type, so a layout that puts another widget class
    // under this id fails here rather than later in onCreate.
    view = finder.findRequiredView(source, R.id.vp_goods_management, "field 'vpGoodsManagement'");
    target.vpGoodsManagement = finder.castView(view, R.id.vp_goods_management, "field 'vpGoodsManagement'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_sort, "field 'tvGoodsManageSort'");
    target.tvGoodsManageSort = finder.castView(view, R.id.tv_goods_manage_sort, "field 'tvGoodsManageSort'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_footer_left, "field 'imvGoodsManageFooterLeft'");
    target.imvGoodsManageFooterLeft = finder.castView(view, R.id.imv_goods_manage_footer_left, "field 'imvGoodsManageFooterLeft'");
    view = finder.findRequiredView(source, R.id.ll_goods_management_footer_left, "field 'llGoodsManagementFooterLeft'");
    target.llGoodsManagementFooterLeft = finder.castView(view, R.id.ll_goods_management_footer_left, "field 'llGoodsManagementFooterLeft'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_footer_right, "field 'imvGoodsManageFooterRight'");
    target.imvGoodsManageFooterRight = finder.castView(view, R.id.imv_goods_manage_footer_right, "field 'imvGoodsManageFooterRight'");
    view = finder.findRequiredView(source, R.id.ll_goods_management_footer_right, "field 'llGoodsManagementFooterRight'");
    target.llGoodsManagementFooterRight = finder.castView(view, R.id.ll_goods_management_footer_right, "field 'llGoodsManagementFooterRight'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_footer_left, "field 'tvGoodsManageFooterLeft'");
    target.tvGoodsManageFooterLeft = finder.castView(view, R.id.tv_goods_manage_footer_left, "field 'tvGoodsManageFooterLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_manage_footer_right, "field 'tvGoodsManageFooterRight'");
    target.tvGoodsManageFooterRight = finder.castView(view, R.id.tv_goods_manage_footer_right, "field 'tvGoodsManageFooterRight'");
    view = finder.findRequiredView(source, R.id.ll_goods_management_footer, "field 'llGoodsManagementFooter'");
    target.llGoodsManagementFooter = finder.castView(view, R.id.ll_goods_management_footer, "field 'llGoodsManagementFooter'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_go_search, "field 'imvGoodsManageGoSearch'");
    target.imvGoodsManageGoSearch = finder.castView(view, R.id.imv_goods_manage_go_search, "field 'imvGoodsManageGoSearch'");
  }

  /**
   * Clears every reference set in bind so the activity no longer holds its views, and reading any
   * of these fields after this call yields null.
   */
  @Override public void unbind(T target) {
    target.imvGoodsManagementBack = null;
    target.tvGoodsManageSealing = null;
    target.tvGoodsOutSeal = null;
    target.llGoodsManagementTitle = null;
    target.vpGoodsManagement = null;
    target.tvGoodsManageSort = null;
    target.imvGoodsManageFooterLeft = null;
    target.llGoodsManagementFooterLeft = null;
    target.imvGoodsManageFooterRight = null;
    target.llGoodsManagementFooterRight = null;
    target.tvGoodsManageFooterLeft = null;
    target.tvGoodsManageFooterRight = null;
    target.llGoodsManagementFooter = null;
    target.imvGoodsManageGoSearch = null;
  }
}
