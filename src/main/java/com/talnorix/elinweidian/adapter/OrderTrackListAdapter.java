/*
 * Feeds a ListView with one row per entry in the order-status list held by an OrderTrack. getView
 * inflates order_track_listview_item only when no recycled row is given, keeps a ViewHolder in the
 * row's tag, and fills message, time and an operator label from the entry at that position. The
 * label's prefix depends on the entry's numeric opt_status, and tapping the phone area dials the
 * operator's number through MobilePhoneUtils or shows a toast when there is none. Every method
 * reads through orderTrack.getData().getOrderStatusInfo(), so the OrderTrack passed in needs
 * non-null data and a non-null status list.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.OrderTrack;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.ToastUtils;

public class OrderTrackListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, start calls and show toasts.
     */
    private Context mContext;
    private OrderTrack orderTrack;

    /**
     * The OrderTrack is kept by reference, and each method reads the status list from it again
     * rather than caching a copy.
     */
    public OrderTrackListAdapter(Context context, OrderTrack orderTrack) {
        this.mContext = context;
        this.orderTrack = orderTrack;
    }

    @Override
    public int getCount() {
        return orderTrack.getData().getOrderStatusInfo().size();
    }

    @Override
    public Object getItem(int i) {
        return orderTrack.getData().getOrderStatusInfo().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id follows the slot, not the entry, when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means the ListView has no row to recycle; otherwise the holder made at
        // inflation is taken back from the tag, which spares the view lookups.
        if (view == null) {
            // Inflating with a null parent means the root's layout attributes are not resolved
            // against the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_track_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvOrderTrackItemMsg.setText(orderTrack.getData().getOrderStatusInfo().get(position).getOpt_des());
        viewHolder.tvOrderTrackItemTime.setText(orderTrack.getData().getOrderStatusInfo().get(position).getOpt_time());
        // A fresh listener is set on every bind so that a recycled row dials for its current
        // position, captured through the final position parameter.
        viewHolder.rlOrderTrackItemMackPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at click time; a null or empty number shows the "未找到号码" toast
                // instead of dialing.
                if (orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_phone() != null && !orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_phone().isEmpty()) {
                    MobilePhoneUtils.makeCall(orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_phone(), mContext);
                } else {
                    ToastUtils.ToastMessage(mContext, "未找到号码");
                }
            }
        });
        // Visibility is reset first because a recycled row may have been hidden by the default
        // branch for an earlier entry.
        viewHolder.llOrderTrackItemOptionUser.setVisibility(View.VISIBLE);
        // A null or non-numeric status makes parseInt throw NumberFormatException inside getView.
        // Statuses 3 and 4 share one prefix, as do 5 and 6; for example status "2" with user name
        // A gives "配送人:A".
        switch (Integer.parseInt(orderTrack.getData().getOrderStatusInfo().get(position).getOpt_status())) {
            case 1:
                viewHolder.tvOrderTrackItemOptionUser.setText("下单人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 2:
                viewHolder.tvOrderTrackItemOptionUser.setText("配送人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 3:
                viewHolder.tvOrderTrackItemOptionUser.setText("确认人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 4:
                viewHolder.tvOrderTrackItemOptionUser.setText("确认人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 5:
                viewHolder.tvOrderTrackItemOptionUser.setText("取消人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 6:
                viewHolder.tvOrderTrackItemOptionUser.setText("取消人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            case 7:
                viewHolder.tvOrderTrackItemOptionUser.setText("发货人:" + orderTrack.getData().getOrderStatusInfo().get(position).getOpt_user_name());
                break;
            // Any status outside 1 to 7, such as 0 or 8, hides the operator line, leaving its text
            // as whatever the recycled row last held.
            default:
                viewHolder.llOrderTrackItemOptionUser.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * Keeps the row's views so getView reaches them through the tag; the fields are
     * package-private so the ViewBinder in this package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.view_0)
        View view0;
        @Bind(R.id.view_1)
        View view1;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.view_2)
        View view2;
        @Bind(R.id.tv_order_track_item_msg)
        TextView tvOrderTrackItemMsg;
        @Bind(R.id.ll_order_track_item_option_user)
        LinearLayout llOrderTrackItemOptionUser;
        @Bind(R.id.tv_order_track_item_option_user)
        TextView tvOrderTrackItemOptionUser;
        @Bind(R.id.rl_order_track_item_mack_phone)
        RelativeLayout rlOrderTrackItemMackPhone;
        @Bind(R.id.tv_order_track_item_time)
        TextView tvOrderTrackItemTime;
        @Bind(R.id.relative)
        LinearLayout relative;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
