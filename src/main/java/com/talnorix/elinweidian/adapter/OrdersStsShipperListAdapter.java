/*
 * Lists per-shipper delivery figures for one of two data sets. Each row shows a head image, a
 * name, a delivery amount and a delivery count. dayFlag picks the source: 1 reads an
 * OrdersStsToday, while any other value reads OrdersStsDays in getCount and getItem. getView fills
 * rows only for 1 and 2. Each constructor stores just one of the two objects, so dayFlag must
 * match the constructor used.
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
import com.talnorix.elinweidian.model.OrdersStsDays;
import com.talnorix.elinweidian.model.OrdersStsToday;
import com.talnorix.elinweidian.view.CircularImage;

public class OrdersStsShipperListAdapter extends BaseAdapter {

    private Context mContext;
    private OrdersStsToday ordersStsToday;
    private OrdersStsDays ordersStsDays;
    /**
     * The default of 1 is always overwritten, because both constructors assign it.
     */
    private int dayFlag = 1;

    /**
     * Leaves ordersStsToday null, so dayFlag must not be 1 here, or getCount dereferences null.
     * Pass 2 so that getView fills the rows.
     */
    public OrdersStsShipperListAdapter(Context mContext, int dayFlag,OrdersStsDays ordersStsDays) {
        this.mContext = mContext;
        this.ordersStsDays = ordersStsDays;
        this.dayFlag = dayFlag;
    }

    /**
     * Leaves ordersStsDays null, so dayFlag must be 1 here.
     */
    public OrdersStsShipperListAdapter(Context mContext,int dayFlag, OrdersStsToday ordersStsToday) {
        this.mContext = mContext;
        this.ordersStsToday = ordersStsToday;
        this.dayFlag = dayFlag;
    }


    @Override
    public int getCount() {
        // Row count is the size of the chosen object's orderArr; for example, dayFlag 2 with 7
        // entries gives 7 rows.
        return dayFlag == 1 ? ordersStsToday.getData().getOrderinfo().getOrderArr().size() : ordersStsDays.getData().getOrderinfo().getOrderArr().size() ;
    }

    @Override
    public Object getItem(int i) {
        return dayFlag == 1 ? ordersStsToday.getData().getOrderinfo().getOrderArr().get(i) : ordersStsDays.getData().getOrderinfo().getOrderArr().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.orders_sts_shiper_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each field walks getData().getOrderinfo().getOrderArr().get(i) again for the same entry
        // i.
        if (dayFlag == 1 ) {
            new ImageLoaderHelper(mContext).loadImage(ordersStsToday.getData().getOrderinfo().getOrderArr().get(i).getHeadpic(), viewHolder.rcvShipperStsHead);
            viewHolder.tvShipperItemName.setText(ordersStsToday.getData().getOrderinfo().getOrderArr().get(i).getReach_user_name());
            viewHolder.tvShipperItemPrice.setText("配送金额：" + ordersStsToday.getData().getOrderinfo().getOrderArr().get(i).getAmount());
            viewHolder.tvShipperShipCount.setText("配送量：" + ordersStsToday.getData().getOrderinfo().getOrderArr().get(i).getDispatchnum());
        }
        // A separate if rather than an else, so a dayFlag other than 1 or 2 leaves the row's views
        // as inflated or recycled.
        if (dayFlag == 2) {
            new ImageLoaderHelper(mContext).loadImage(ordersStsDays.getData().getOrderinfo().getOrderArr().get(i).getHeadpic(), viewHolder.rcvShipperStsHead);
            viewHolder.tvShipperItemName.setText(ordersStsDays.getData().getOrderinfo().getOrderArr().get(i).getReach_user_name());
            viewHolder.tvShipperItemPrice.setText("配送金额：" + ordersStsDays.getData().getOrderinfo().getOrderArr().get(i).getAmount());
            viewHolder.tvShipperShipCount.setText("配送量：" + ordersStsDays.getData().getOrderinfo().getOrderArr().get(i).getDispatchnum());
        }

        return view;
    }

    /**
     * The fields are filled through ButterKnife.bind in the constructor and read directly by
     * getView.
     */
    static class ViewHolder {
        @Bind(R.id.rcv_shipper_sts_head)
        CircularImage rcvShipperStsHead;
        @Bind(R.id.tv_shipper_item_name)
        TextView tvShipperItemName;
        @Bind(R.id.tv_shipper_item_price)
        TextView tvShipperItemPrice;
        @Bind(R.id.tv_shipper_ship_count)
        TextView tvShipperShipCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
