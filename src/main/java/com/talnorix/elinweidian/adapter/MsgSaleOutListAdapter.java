/*
 * Shows sale-out notification entries, each row giving its add time and message text, using the
 * same msg_item row layout as the plain message list. upDate replaces the held list and calls
 * notifyDataSetChanged so the list view asks again for its count and rows. A null list is treated
 * as empty, and entries are read straight from the list on each bind.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.MsgSaleOut;

import java.util.List;

public class MsgSaleOutListAdapter extends BaseAdapter {
    private Context context;
    private List<MsgSaleOut.DataBean.NotiListBean>  notiListBeanList;
    /**
     * The list is kept by reference, not copied, so later changes to it show on the next redraw.
     */
    public MsgSaleOutListAdapter(Context context,List<MsgSaleOut.DataBean.NotiListBean>notiListBeanList) {
        this.context = context;
        this.notiListBeanList =notiListBeanList;
    }

    /**
     * Both steps are needed: a new reference with no notify call would leave the view showing
     * stale rows and count.
     */
    public  void  upDate(List<MsgSaleOut.DataBean.NotiListBean> notiListBeanList){
        this.notiListBeanList=notiListBeanList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the position lookups below only run on a non-null list.
        return notiListBeanList ==null?0:notiListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return notiListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and bound once; a recycled row gets its holder back from the
        // tag.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.msg_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both text fields are rewritten on every bind, so a recycled row never shows the previous
        // entry.
        viewHolder.tvMsgTime.setText(notiListBeanList.get(position).getAdd_time());
        viewHolder.tvMsgContent.setText(notiListBeanList.get(position).getMsg());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_msg_time)
        TextView tvMsgTime;
        @Bind(R.id.tv_msg_content)
        TextView tvMsgContent;
        @Bind(R.id.ll_msg_info)
        LinearLayout llMsgInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
