/*
 * Lists per-goods sales rows from one of two response types, chosen by dayFlag at construction: 1
 * reads IncomeToday and 2 reads IncomesDays. Each constructor stores only its own response and
 * leaves the other null, so the flag passed must match the constructor used. Count, item lookup
 * and row binding all follow the same branch down to getData().getClientinfo().getSalesArr(). Each
 * row shows the goods picture, name, deal amount and deal count.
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

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.IncomeToday;
import com.talnorix.elinweidian.model.IncomesDays;

public class IncomeGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private IncomeToday incomeToday;
    private IncomesDays incomesDays;
    //1代表数据来自incomeToday，2代表数据来自incomesDays
    private  int dayFlag=1;


    /**
     * The incomesDays field stays null here, so dayFlag should be 1.
     */
    public IncomeGoodsListAdapter(Context mContext, int dayFlag, IncomeToday incomeToday) {
        this.mContext = mContext;
        this.incomeToday = incomeToday;
        this.dayFlag = dayFlag;
    }

    /**
     * The incomeToday field stays null here, so dayFlag should be 2.
     */
    public IncomeGoodsListAdapter(Context mContext, int dayFlag, IncomesDays incomesDays) {
        this.mContext = mContext;
        this.incomesDays = incomesDays;
        this.dayFlag = dayFlag;
    }

    @Override
    public int getCount() {
        // Flag 1 counts the IncomeToday sales list; any other value counts the IncomesDays list.
        return dayFlag==1?incomeToday.getData().getClientinfo().getSalesArr().size():incomesDays.getData().getClientinfo().getSalesArr().size();
    }

    @Override
    public Object getItem(int position) {
        // Uses the same branch as getCount, so positions index the same list.
        return dayFlag==1?incomeToday.getData().getClientinfo().getSalesArr().get(position):incomesDays.getData().getClientinfo().getSalesArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound through ViewHolder; a recycled row brings its
        // holder back from the tag.
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.income_sts_goods_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // getView uses two separate checks, for 1 and 2. With any other flag value neither branch
        // runs, and the row keeps whatever image and text it already had.
        if (dayFlag==1){
            new ImageLoaderHelper(mContext).loadImage(incomeToday.getData().getClientinfo().getSalesArr().get(position).getUrl(),viewHolder.rcvIncomeStsGoodsItem);
            viewHolder.tvIncomeStsGoodsItemName.setText(incomeToday.getData().getClientinfo().getSalesArr().get(position).getGoods_name());
            // A label is put before the summed price, and another before the summed count on the
            // next line.
            viewHolder.tvIncomeStsGoodsItemPice.setText("成交金额："+incomeToday.getData().getClientinfo().getSalesArr().get(position).getPri_sum());
            viewHolder.tvIncomeStsGoodsItemDealCount.setText("成交量："+incomeToday.getData().getClientinfo().getSalesArr().get(position).getSum_count());
        }
        if (dayFlag==2){
            new ImageLoaderHelper(mContext).loadImage(incomesDays.getData().getClientinfo().getSalesArr().get(position).getUrl(),viewHolder.rcvIncomeStsGoodsItem);
            viewHolder.tvIncomeStsGoodsItemName.setText(incomesDays.getData().getClientinfo().getSalesArr().get(position).getGoods_name());
            viewHolder.tvIncomeStsGoodsItemPice.setText("成交金额："+incomesDays.getData().getClientinfo().getSalesArr().get(position).getPri_sum());
            viewHolder.tvIncomeStsGoodsItemDealCount.setText("成交量："+incomesDays.getData().getClientinfo().getSalesArr().get(position).getSum_count());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rcv_income_sts_goods_item)
        RoundCornerImageView rcvIncomeStsGoodsItem;
        @Bind(R.id.tv_income_sts_goods_item_name)
        TextView tvIncomeStsGoodsItemName;
        @Bind(R.id.tv_income_sts_goods_item_pice)
        TextView tvIncomeStsGoodsItemPice;
        @Bind(R.id.tv_income_sts_goods_item_deal_count)
        TextView tvIncomeStsGoodsItemDealCount;

        ViewHolder(View view) {
            // Binding runs once per inflated row, because recycled rows reuse this holder from the
            // view tag.
            ButterKnife.bind(this, view);
        }
    }
}
