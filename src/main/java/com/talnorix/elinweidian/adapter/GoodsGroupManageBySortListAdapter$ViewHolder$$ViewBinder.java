/*
 * Connects a GoodsGroupManageBySortListAdapter row holder to the views of one inflated row. bind
 * looks up eight view ids under source and stores each cast view in the matching holder field.
 * unbind sets those same eight fields back to null. bind must run before any holder field is read,
 * and after unbind the fields are null again.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

/**
 * T may be the holder or a subclass of it. The fields written here are the package-visible ones
 * that the holder marks with the Bind annotation.
 */
public class GoodsGroupManageBySortListAdapter$ViewHolder$$ViewBinder<T extends GoodsGroupManageBySortListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * a row layout lacking any of these ids stops binding at that id. castView then converts the
   * found View to the field's declared type, such as CheckBox or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_goods_group_manage_item, "field 'llGoodsGroupManageItem'");
    target.llGoodsGroupManageItem = finder.castView(view, R.id.ll_goods_group_manage_item, "field 'llGoodsGroupManageItem'");
    view = finder.findRequiredView(source, R.id.cb_goods_group_manage_item, "field 'cbGoodsGroupManageItem'");
    target.cbGoodsGroupManageItem = finder.castView(view, R.id.cb_goods_group_manage_item, "field 'cbGoodsGroupManageItem'");
    view = finder.findRequiredView(source, R.id.imv_goods_group_manage_item, "field 'imvGoodsGroupManageItem'");
    target.imvGoodsGroupManageItem = finder.castView(view, R.id.imv_goods_group_manage_item, "field 'imvGoodsGroupManageItem'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_name, "field 'tvGoodsGroupManageName'");
    target.tvGoodsGroupManageName = finder.castView(view, R.id.tv_goods_group_manage_name, "field 'tvGoodsGroupManageName'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_price, "field 'tvGoodsGroupManagePrice'");
    target.tvGoodsGroupManagePrice = finder.castView(view, R.id.tv_goods_group_manage_price, "field 'tvGoodsGroupManagePrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_left, "field 'tvGoodsGroupManageLeft'");
    target.tvGoodsGroupManageLeft = finder.castView(view, R.id.tv_goods_group_manage_left, "field 'tvGoodsGroupManageLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_seal_count, "field 'tvGoodsGroupManageSealCount'");
    target.tvGoodsGroupManageSealCount = finder.castView(view, R.id.tv_goods_group_manage_seal_count, "field 'tvGoodsGroupManageSealCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_manage_add_time, "field 'tvGoodsGroupManageAddTime'");
    target.tvGoodsGroupManageAddTime = finder.castView(view, R.id.tv_goods_group_manage_add_time, "field 'tvGoodsGroupManageAddTime'");
  }

  /**
   * Clears the eight fields in the order bind set them, so the holder no longer refers to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.llGoodsGroupManageItem = null;
    target.cbGoodsGroupManageItem = null;
    target.imvGoodsGroupManageItem = null;
    target.tvGoodsGroupManageName = null;
    target.tvGoodsGroupManagePrice = null;
    target.tvGoodsGroupManageLeft = null;
    target.tvGoodsGroupManageSealCount = null;
    target.tvGoodsGroupManageAddTime = null;
  }
}
