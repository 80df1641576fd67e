/*
 * Fills the five view fields of a GoodsEditTypeArrAdapter.ViewHolder from one inflated row, and
 * clears them again. bind takes each id in turn, looks it up in source through ButterKnife's
 * Finder and casts the view to the field's type. The quoted field name goes into the message
 * raised when a view is missing or has the wrong type. unbind sets the same five fields to null,
 * so the holder no longer refers to the row's views.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class GoodsEditTypeArrAdapter$ViewHolder$$ViewBinder<T extends GoodsEditTypeArrAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so a row layout
        // that lacks any one of these ids cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.edt_goods_type_item_code, "field 'edtGoodsTypeItemCode'");
        target.edtGoodsTypeItemCode = (EditText) finder.castView(view, R.id.edt_goods_type_item_code, "field 'edtGoodsTypeItemCode'");
        view = (View) finder.findRequiredView(source, R.id.ll_goods_type_item_name, "field 'llGoodsTypeItemName'");
        target.llGoodsTypeItemName = (LinearLayout) finder.castView(view, R.id.ll_goods_type_item_name, "field 'llGoodsTypeItemName'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_type_item_price, "field 'edtGoodsTypeItemPrice'");
        target.edtGoodsTypeItemPrice = (EditText) finder.castView(view, R.id.edt_goods_type_item_price, "field 'edtGoodsTypeItemPrice'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_type_item_left, "field 'edtGoodsTypeItemLeft'");
        target.edtGoodsTypeItemLeft = (EditText) finder.castView(view, R.id.edt_goods_type_item_left, "field 'edtGoodsTypeItemLeft'");
        view = (View) finder.findRequiredView(source, R.id.rl_goods_type_item_delete, "field 'rlGoodsTypeItemDelete'");
        target.rlGoodsTypeItemDelete = (RelativeLayout) finder.castView(view, R.id.rl_goods_type_item_delete, "field 'rlGoodsTypeItemDelete'");
    }

    @Override
    public void unbind(T target) {
        target.edtGoodsTypeItemCode = null;
        target.llGoodsTypeItemName = null;
        target.edtGoodsTypeItemPrice = null;
        target.edtGoodsTypeItemLeft = null;
        target.rlGoodsTypeItemDelete = null;
    }
}
