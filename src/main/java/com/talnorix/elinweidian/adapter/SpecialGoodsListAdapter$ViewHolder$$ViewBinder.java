/*
 * Connects the eight widget fields of a special-goods row holder to views in an inflated row
 * layout, and later clears them. The holder's constructor reaches bind through ButterKnife.bind,
 * and unbind reverses it by dropping each reference, so both methods must cover the same set of
 * fields.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;

public class SpecialGoodsListAdapter$ViewHolder$$ViewBinder<T extends SpecialGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public SpecialGoodsListAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Each field takes two steps. findRequiredView looks the id up in source and fails with the
     * quoted field description if the id is absent. castView then casts the view to the field's
     * declared type, failing with the same description on a type mismatch. The row layout
     * therefore has to contain every id listed here.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local view variable is reused for every lookup, and only the typed field keeps the
        // reference.
        View view = (View)finder.findRequiredView(source, R.id.imv_on_salspecial_goods_item, "field \'imvOnSalspecialGoodsItem\'");
        target.imvOnSalspecialGoodsItem = (RoundCornerImageView)finder.castView(view, R.id.imv_on_salspecial_goods_item, "field \'imvOnSalspecialGoodsItem\'");
        view = (View)finder.findRequiredView(source, R.id.imv_on_salspecial_goods_item_out_sale, "field \'imvOnSalspecialGoodsItemOutSale\'");
        target.imvOnSalspecialGoodsItemOutSale = (RoundCornerImageView)finder.castView(view, R.id.imv_on_salspecial_goods_item_out_sale, "field \'imvOnSalspecialGoodsItemOutSale\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_goods_itemname, "field \'tvSpecialGoodsItemname\'");
        target.tvSpecialGoodsItemname = (TextView)finder.castView(view, R.id.tv_special_goods_itemname, "field \'tvSpecialGoodsItemname\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_goods_item_new_price, "field \'tvSpecialGoodsItemNewPrice\'");
        target.tvSpecialGoodsItemNewPrice = (TextView)finder.castView(view, R.id.tv_special_goods_item_new_price, "field \'tvSpecialGoodsItemNewPrice\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_goods_item_old_price, "field \'tvSpecialGoodsItemOldPrice\'");
        target.tvSpecialGoodsItemOldPrice = (TextView)finder.castView(view, R.id.tv_special_goods_item_old_price, "field \'tvSpecialGoodsItemOldPrice\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_goods_item_discount, "field \'tvSpecialGoodsItemDiscount\'");
        target.tvSpecialGoodsItemDiscount = (TextView)finder.castView(view, R.id.tv_special_goods_item_discount, "field \'tvSpecialGoodsItemDiscount\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_goods_item_limit, "field \'tvSpecialGoodsItemLimit\'");
        target.tvSpecialGoodsItemLimit = (TextView)finder.castView(view, R.id.tv_special_goods_item_limit, "field \'tvSpecialGoodsItemLimit\'");
        view = (View)finder.findRequiredView(source, R.id.imv_special_goods_item_menu, "field \'imvSpecialGoodsItemMenu\'");
        target.imvSpecialGoodsItemMenu = (ImageView)finder.castView(view, R.id.imv_special_goods_item_menu, "field \'imvSpecialGoodsItemMenu\'");
    }

    /**
     * Nulls every field set in bind so the holder no longer references the row's views. A field
     * added to bind needs a matching line here.
     */
    public void unbind(T target) {
        target.imvOnSalspecialGoodsItem = null;
        target.imvOnSalspecialGoodsItemOutSale = null;
        target.tvSpecialGoodsItemname = null;
        target.tvSpecialGoodsItemNewPrice = null;
        target.tvSpecialGoodsItemOldPrice = null;
        target.tvSpecialGoodsItemDiscount = null;
        target.tvSpecialGoodsItemLimit = null;
        target.imvSpecialGoodsItemMenu = null;
    }
}
