/*
 * Fills and clears the four view fields of IncomeGoodsListAdapter.ViewHolder for ButterKnife. bind
 * asks the finder for each id as a required view in the source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same four fields back to null. The quoted
 * description strings name each field, so a failed lookup or cast can report which one it was.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class IncomeGoodsListAdapter$ViewHolder$$ViewBinder<T extends IncomeGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it, here to RoundCornerImageView
    // for rcvIncomeStsGoodsItem.
    view = finder.findRequiredView(source, R.id.rcv_income_sts_goods_item, "field 'rcvIncomeStsGoodsItem'");
    target.rcvIncomeStsGoodsItem = finder.castView(view, R.id.rcv_income_sts_goods_item, "field 'rcvIncomeStsGoodsItem'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_goods_item_name, "field 'tvIncomeStsGoodsItemName'");
    target.tvIncomeStsGoodsItemName = finder.castView(view, R.id.tv_income_sts_goods_item_name, "field 'tvIncomeStsGoodsItemName'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_goods_item_pice, "field 'tvIncomeStsGoodsItemPice'");
    target.tvIncomeStsGoodsItemPice = finder.castView(view, R.id.tv_income_sts_goods_item_pice, "field 'tvIncomeStsGoodsItemPice'");
    view = finder.findRequiredView(source, R.id.tv_income_sts_goods_item_deal_count, "field 'tvIncomeStsGoodsItemDealCount'");
    target.tvIncomeStsGoodsItemDealCount = finder.castView(view, R.id.tv_income_sts_goods_item_deal_count, "field 'tvIncomeStsGoodsItemDealCount'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.rcvIncomeStsGoodsItem = null;
    target.tvIncomeStsGoodsItemName = null;
    target.tvIncomeStsGoodsItemPice = null;
    target.tvIncomeStsGoodsItemDealCount = null;
  }
}
