/*
 * Shows buyer comments on orders as list rows, each with order number, comment time, buyer head
 * image, buyer name and comment text. Row count, items and row contents are all read through
 * getData().getCommArr() on the OrderComment passed to the constructor. getView reuses a passed-in
 * row by reading its holder from the tag.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.OrderComment;
import com.talnorix.elinweidian.view.CircularImage;

import java.util.List;

public class OrderCommentListAdapter extends BaseAdapter {
    private Context mContext;
    private OrderComment orderComment;
    private List<OrderComment.DataBean.CommArrBean> commArrBeanList;

    public OrderCommentListAdapter(Context mContext, OrderComment orderComment) {
        this.mContext = mContext;
        this.orderComment = orderComment;
    }

    public void updateData(List<OrderComment.DataBean.CommArrBean> commArrBeanList) {
        this.commArrBeanList = commArrBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null orderComment gives zero rows. A non-null one must have non-null getData() and
        // getCommArr(), since both are called without a check.
        return orderComment == null ? 0 : orderComment.getData().getCommArr().size();
    }

    @Override
    public Object getItem(int i) {
        // Reads the same array that getCount measures, so every position below getCount is valid.
        return orderComment.getData().getCommArr().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated without a parent and keeps its holder as its tag. A recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each field is read from the comment at this position. The order number and buyer name
        // get fixed labels in front, so order number 1001 shows as "订单编号：1001".
        viewHolder.tvCommentItemOrderNum.setText("订单编号："+orderComment.getData().getCommArr().get(position).getOrder_number());
        viewHolder.tvCommentItemTime.setText(orderComment.getData().getCommArr().get(position).getComment_time());
        new ImageLoaderHelper(mContext).loadImage(String.valueOf(orderComment.getData().getCommArr().get(position).getHeadpic()), viewHolder.civCommentUserHead);
        viewHolder.tvCommentUserName.setText("买家昵称："+orderComment.getData().getCommArr().get(position).getUser_name());
        viewHolder.tvCommentItemComment.setText(orderComment.getData().getCommArr().get(position).getComment_des());

        return convertView;
    }

    /**
     * Holds the five views, which ButterKnife.bind fills through the matching $$ViewBinder class.
     */
    static class ViewHolder {
        @Bind(R.id.tv_comment_item_order_num)
        TextView tvCommentItemOrderNum;
        @Bind(R.id.tv_comment_item_time)
        TextView tvCommentItemTime;
        @Bind(R.id.civ_comment_user_head)
        CircularImage civCommentUserHead;
        @Bind(R.id.tv_comment_user_name)
        TextView tvCommentUserName;
        @Bind(R.id.tv_comment_item_comment)
        TextView tvCommentItemComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
