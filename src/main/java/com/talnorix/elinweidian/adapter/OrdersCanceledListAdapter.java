/*
 * Feeds a ListView with one row per canceled order, each showing the order number, order time,
 * goods count, totals and a nested list of that order's goods. getView reuses rows through a
 * ViewHolder stored as the view tag, fills it from the order at the given position, and attaches
 * fresh listeners that capture that position. Tapping any goods in a row opens OrderInfoActivity
 * with that order's id, and the contact button passes the buyer's phone to
 * MobilePhoneUtils.makeCall. updata swaps the backing list and asks the ListView to redraw.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.OrderCanceld;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.Utility;

import java.util.List;

public class OrdersCanceledListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, not copied, and may be null, in which case getCount reports 0 rows.
	 */
	private List<OrderCanceld.DataBean.OrderInfoBean> orderInfoBeanList;
	private int flag;

	public OrdersCanceledListAdapter(Context context, List<OrderCanceld.DataBean.OrderInfoBean> orderInfoBeanList) {
		this.mContext = context;
		this.orderInfoBeanList = orderInfoBeanList;
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged so the ListView asks again for
	 * getCount and getView; edits made afterwards to the old list are no longer shown.
	 */
	public void updata(List<OrderCanceld.DataBean.OrderInfoBean> orderInfoBeanList){
		this.orderInfoBeanList = orderInfoBeanList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderInfoBeanList == null ? 0 : orderInfoBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return orderInfoBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids do not follow an order when updata reorders or
		// replaces the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {// 缓存为空需要解析布局文件
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_manage_canceled_item, null);
			// 多此一举找到子控件，使下次不需要重找
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);// 打tag
		} else {// 有缓存可以直接用
			holder = (ViewHolder) convertView.getTag();// 取tag(holder类型)
		}
		// 绑定数据，设置数据到控件Holder对应商品列表
		if (orderInfoBeanList != null) {
			// 赋值
			holder.tvOrderManageCanceledOrderNum.setText("订单编号:" + orderInfoBeanList.get(position).getOrder_number());
			holder.tvOrderManageCanceledOrderItemTime.setText("下单时间:" + orderInfoBeanList.get(position).getOrder_time());
			holder.tvCanceledOrderGoodsCount.setText("共" + orderInfoBeanList.get(position).getGoods_num() + "件");
			holder.tvCanceledOrderOrderPrice.setText("合计￥" + orderInfoBeanList.get(position).getAmount());
			holder.tvCanceledOrderShippingPrice.setText("(含配送费\u00a5" + orderInfoBeanList.get(position).getTransport_money() + ")");


			// Rows are recycled, so visibility is set in both branches: type 2 shows the label,
			// and any other type hides it with GONE so it takes no space. Otherwise a reused row
			// could keep a label from an earlier order.
			if (orderInfoBeanList.get(position).getOrder_type() == 0x02) {
				holder.tvOrderItemTypeCanceled.setVisibility(View.VISIBLE);
			} else {
				holder.tvOrderItemTypeCanceled.setVisibility(View.GONE);
			}
			// 订单中的商品列表 （以ListView显示在订单详情中）
			holder.lvCanceledOrderItemGoods
					.setAdapter(new OrderCanceledGoodsListAdapter(mContext, orderInfoBeanList.get(position).getGoodsList()));
			// A new listener is set on every getView call, so a recycled row never keeps a
			// listener bound to the position it showed before.
			holder.lvCanceledOrderItemGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
					//点击已取消订单商品列表
					Intent intent = new Intent(mContext, OrderInfoActivity.class);
					// Uses the outer row's position, not the tapped goods index i. For example,
					// tapping any goods in row 3 opens the order at index 3 of orderInfoBeanList
					// as it stands at click time.
					intent.putExtra("order_id", orderInfoBeanList.get(position).getOrder_id());
					mContext.startActivity(intent);
				}
			});
			// ListView嵌套ListView，重新计算高度
			Utility.setListViewHeightBasedOnChildren(holder.lvCanceledOrderItemGoods);
			// 已取消订单--联系按钮点击事件
			holder.llCanceledOrderCanceledContact.setOnClickListener(new MyClickListener(position));
			// 已取消订单--删除按钮点击事件
			holder.llCanceledOrderDelete.setOnClickListener(new MyClickListener(position));
		}
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.tv_order_manage_canceled_order_num) TextView tvOrderManageCanceledOrderNum;
		@Bind(R.id.tv_order_manage_canceled_order_item_time) TextView tvOrderManageCanceledOrderItemTime;
		@Bind(R.id.lv_canceled_order_item_goods) ListView lvCanceledOrderItemGoods;
		@Bind(R.id.tv_canceled_order_goods_count) TextView tvCanceledOrderGoodsCount;
		@Bind(R.id.tv_canceled_order_order_price) TextView tvCanceledOrderOrderPrice;
		@Bind(R.id.ll_canceled_order_canceled_contact) LinearLayout llCanceledOrderCanceledContact;
		@Bind(R.id.ll_canceled_order_delete) LinearLayout llCanceledOrderDelete;
		@Bind(R.id.tv_order_item_type_canceled) TextView tvOrderItemTypeCanceled;
		@Bind(R.id.tv_canceled_order_shipping_price) TextView tvCanceledOrderShippingPrice;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Keeps the row position given at creation. The same class serves both the contact and delete
	 * buttons, which are told apart by the clicked view's id.
	 */
	class MyClickListener implements View.OnClickListener {
		private int position;

		public MyClickListener(int position) {
			this.position = position;

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.ll_canceled_order_canceled_contact:// 已取消订单--联系按钮点击事件

				// The order is looked up by the stored position when the click happens, so it
				// reads whatever orderInfoBeanList holds at that moment.
				MobilePhoneUtils.makeCall(orderInfoBeanList.get(position).getBuyer_phone(), mContext);
				break;
			default:
				break;
			}
		}
	}


}
