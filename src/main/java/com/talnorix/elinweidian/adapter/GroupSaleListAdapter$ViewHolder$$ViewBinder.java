/*
 * Binds and releases the ten views of a group-buy row holder. bind finds each view by its resource
 * id in the source, casts it to the type of the matching target field and stores it. unbind sets
 * the same ten fields back to null, so a holder must be bound before its views are used.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class GroupSaleListAdapter$ViewHolder$$ViewBinder<T extends GroupSaleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails with an error naming the field from its description string if
   * the id is not in the source, so a layout missing any of these ten ids stops the binding at
   * that view.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_group_goods_sale_item, "field 'imvGroupGoodsSaleItem'");
    // castView converts the found View to the field's declared type, here the rounded image view
    // used by the row.
    target.imvGroupGoodsSaleItem = finder.castView(view, R.id.imv_group_goods_sale_item, "field 'imvGroupGoodsSaleItem'");
    view = finder.findRequiredView(source, R.id.tv_group_goods_sale_name, "field 'tvGroupGoodsSaleName'");
    target.tvGroupGoodsSaleName = finder.castView(view, R.id.tv_group_goods_sale_name, "field 'tvGroupGoodsSaleName'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_goods_price, "field 'tvGroupSaleGoodsPrice'");
    target.tvGroupSaleGoodsPrice = finder.castView(view, R.id.tv_group_sale_goods_price, "field 'tvGroupSaleGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_goods_old_price, "field 'tvGroupSaleGoodsOldPrice'");
    target.tvGroupSaleGoodsOldPrice = finder.castView(view, R.id.tv_group_sale_goods_old_price, "field 'tvGroupSaleGoodsOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_goods_discount, "field 'tvGroupSaleGoodsDiscount'");
    target.tvGroupSaleGoodsDiscount = finder.castView(view, R.id.tv_group_sale_goods_discount, "field 'tvGroupSaleGoodsDiscount'");
    view = finder.findRequiredView(source, R.id.tv_group_goods_sale_time, "field 'tvGroupGoodsSaleTime'");
    target.tvGroupGoodsSaleTime = finder.castView(view, R.id.tv_group_goods_sale_time, "field 'tvGroupGoodsSaleTime'");
    view = finder.findRequiredView(source, R.id.tv_group_sale_people_num, "field 'tvGroupSalePeopleNum'");
    target.tvGroupSalePeopleNum = finder.castView(view, R.id.tv_group_sale_people_num, "field 'tvGroupSalePeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_group_goods_sale_goods_suc_times, "field 'tvGroupGoodsSaleGoodsSucTimes'");
    target.tvGroupGoodsSaleGoodsSucTimes = finder.castView(view, R.id.tv_group_goods_sale_goods_suc_times, "field 'tvGroupGoodsSaleGoodsSucTimes'");
    // The success-count container is bound as a LinearLayout; the count text inside it is bound
    // separately just above.
    view = finder.findRequiredView(source, R.id.ll_group_sale_goods_suc_times, "field 'llGroupSaleGoodsSucTimes'");
    target.llGroupSaleGoodsSucTimes = finder.castView(view, R.id.ll_group_sale_goods_suc_times, "field 'llGroupSaleGoodsSucTimes'");
    // The more icon is the last view bound; GroupSaleListAdapter attaches its popup click listener
    // to it.
    view = finder.findRequiredView(source, R.id.imv_group_goods_sale_more, "field 'imvGroupGoodsSaleMore'");
    target.imvGroupGoodsSaleMore = finder.castView(view, R.id.imv_group_goods_sale_more, "field 'imvGroupGoodsSaleMore'");
  }

  @Override 
  public void unbind(T target) {
    // Clearing every field drops the references to the row's views, so nothing from the holder
    // should be touched after unbind.
    target.imvGroupGoodsSaleItem = null;
    target.tvGroupGoodsSaleName = null;
    target.tvGroupSaleGoodsPrice = null;
    target.tvGroupSaleGoodsOldPrice = null;
    target.tvGroupSaleGoodsDiscount = null;
    target.tvGroupGoodsSaleTime = null;
    target.tvGroupSalePeopleNum = null;
    target.tvGroupGoodsSaleGoodsSucTimes = null;
    target.llGroupSaleGoodsSucTimes = null;
    target.imvGroupGoodsSaleMore = null;
  }
}
