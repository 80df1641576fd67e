/*
 * Binds each order statistics entry to one row of the item_busniss_detail layout; BaseQuickAdapter
 * inflates the rows and calls convert for each position it shows. A row shows the buyer nickname,
 * the add time, the order amount after a yuan sign, and a settlement label chosen from the
 * if_checkout flag.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.BusinessDetailBean;

import java.util.List;

public class BusinessDetailAdapter extends BaseQuickAdapter<BusinessDetailBean.DataBean.OrderStatisticsListBean, BaseViewHolder> {
    Context context;

    public BusinessDetailAdapter(List<BusinessDetailBean.DataBean.OrderStatisticsListBean> data, Context context) {
        super(R.layout.item_busniss_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessDetailBean.DataBean.OrderStatisticsListBean item) {
        helper.setText(R.id.item_tv_name, item.getNickname())
                .setText(R.id.item_tv_date, item.getAdd_time())
                .setText(R.id.item_tv_money, "￥" + item.getOrder_amount());

        TextView textView = helper.getView(R.id.item_tv_settle);
        // Only the exact string "1" counts as settled and is shown in blue; null, empty or any
        // other value falls through to the red unsettled label, and calling equals on the literal
        // keeps a null flag from throwing.
        if ("1".equals(item.getIf_checkout())) {
            textView.setText("已结算");
            textView.setTextColor(Color.BLUE);
        } else {
            textView.setText("未结算");
            textView.setTextColor(Color.RED);
        }
    }
}
