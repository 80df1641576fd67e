/*
 * Finds each child view of one received-order row by resource id and stores it in the matching
 * field of an OrdersReceivedListAdapter.ViewHolder, then clears those fields again in unbind.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this binder by its class name
 * and passes the row view as source. Binding must finish before the adapter touches any holder
 * field, and after unbind every one of the twelve fields is null.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type bound lets the same binder fill any ViewHolder subclass, since it only writes the
 * fields that ViewHolder declares.
 */
public class OrdersReceivedListAdapter$ViewHolder$$ViewBinder<T extends OrdersReceivedListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view only needs to live until it is cast into
        // its field.
        View view;
        // Each pair first calls findRequiredView, which fails with an error naming the quoted
        // field when the id is missing from the row layout. It then calls castView to convert the
        // view to the field's declared type, so removing or retyping any of these ids in the
        // layout breaks binding as soon as a row is inflated.
        view = finder.findRequiredView(source, R.id.tv_order_manage_received_order_num, "field 'tvOrderManageReceivedOrderNum'");
        target.tvOrderManageReceivedOrderNum = finder.castView(view, R.id.tv_order_manage_received_order_num, "field 'tvOrderManageReceivedOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_order_manage_received_order_item_time, "field 'tvOrderManageReceivedOrderItemTime'");
        target.tvOrderManageReceivedOrderItemTime = finder.castView(view, R.id.tv_order_manage_received_order_item_time, "field 'tvOrderManageReceivedOrderItemTime'");
        // This is the nested goods list, so it is cast to ListView rather than TextView.
        view = finder.findRequiredView(source, R.id.lv_received_order_item_goods, "field 'lvReceivedOrderItemGoods'");
        target.lvReceivedOrderItemGoods = finder.castView(view, R.id.lv_received_order_item_goods, "field 'lvReceivedOrderItemGoods'");
        view = finder.findRequiredView(source, R.id.tv_received_order_goods_count, "field 'tvReceivedOrderGoodsCount'");
        target.tvReceivedOrderGoodsCount = finder.castView(view, R.id.tv_received_order_goods_count, "field 'tvReceivedOrderGoodsCount'");
        view = finder.findRequiredView(source, R.id.tv_received_order_order_price, "field 'tvReceivedOrderOrderPrice'");
        target.tvReceivedOrderOrderPrice = finder.castView(view, R.id.tv_received_order_order_price, "field 'tvReceivedOrderOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_received_order_shipping_price, "field 'tvReceivedOrderShippingPrice'");
        target.tvReceivedOrderShippingPrice = finder.castView(view, R.id.tv_received_order_shipping_price, "field 'tvReceivedOrderShippingPrice'");
        view = finder.findRequiredView(source, R.id.tv_received_order_comment_status, "field 'tvReceivedOrderCommentStatus'");
        target.tvReceivedOrderCommentStatus = finder.castView(view, R.id.tv_received_order_comment_status, "field 'tvReceivedOrderCommentStatus'");
        view = finder.findRequiredView(source, R.id.ll_received_order_contact, "field 'llReceivedOrderContact'");
        target.llReceivedOrderContact = finder.castView(view, R.id.ll_received_order_contact, "field 'llReceivedOrderContact'");
        view = finder.findRequiredView(source, R.id.ll_received_order_delete, "field 'llReceivedOrderDelete'");
        target.llReceivedOrderDelete = finder.castView(view, R.id.ll_received_order_delete, "field 'llReceivedOrderDelete'");
        view = finder.findRequiredView(source, R.id.tv_received_order_comment, "field 'tvReceivedOrderComment'");
        target.tvReceivedOrderComment = finder.castView(view, R.id.tv_received_order_comment, "field 'tvReceivedOrderComment'");
        view = finder.findRequiredView(source, R.id.ll_received_order_comment, "field 'llReceivedOrderComment'");
        target.llReceivedOrderComment = finder.castView(view, R.id.ll_received_order_comment, "field 'llReceivedOrderComment'");
        view = finder.findRequiredView(source, R.id.tv_order_item_type_received, "field 'tvOrderItemTypeReceived'");
        target.tvOrderItemTypeReceived = finder.castView(view, R.id.tv_order_item_type_received, "field 'tvOrderItemTypeReceived'");
    }

    /**
     * Nulling every field drops the holder's references to the row's views; the order of the
     * assignments does not matter.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderManageReceivedOrderNum = null;
        target.tvOrderManageReceivedOrderItemTime = null;
        target.lvReceivedOrderItemGoods = null;
        target.tvReceivedOrderGoodsCount = null;
        target.tvReceivedOrderOrderPrice = null;
        target.tvReceivedOrderShippingPrice = null;
        target.tvReceivedOrderCommentStatus = null;
        target.llReceivedOrderContact = null;
        target.llReceivedOrderDelete = null;
        target.tvReceivedOrderComment = null;
        target.llReceivedOrderComment = null;
        target.tvOrderItemTypeReceived = null;
    }
}
