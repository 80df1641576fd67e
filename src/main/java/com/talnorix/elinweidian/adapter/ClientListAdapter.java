/*
 * Shows the clients from one Client response in a ListView. The count, the items and every row all
 * read client.getData().getClientArr(), so the data and that list must be non-null before the list
 * view asks for them. getView reuses recycled row views through a tagged ViewHolder. It then fills
 * in the nickname, phone and last purchase time, attaches a listener that dials the client, and
 * loads the head picture into the round image.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.Client;
import com.talnorix.elinweidian.utils.MobilePhoneUtils;
import com.talnorix.elinweidian.utils.MyDateUtils;
import com.talnorix.elinweidian.view.CircularImage;

public class ClientListAdapter extends BaseAdapter {
    Client client;
    Context mContext;

    public ClientListAdapter(Client client, Context mContext) {
        this.client = client;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return this.client.getData().getClientArr().size();
    }

    @Override
    public Object getItem(int i) {
        return client.getData().getClientArr().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not stay with a client when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // A null view means no recycled row is available, so a row is inflated and its holder is
        // stored as the tag; a reused row returns its holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.client_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvClientItemNickName.setText(client.getData().getClientArr().get(i).getNickname());
        viewHolder.tvClientItemPhone.setText("手机号："+client.getData().getClientArr().get(i).getPhone());
        viewHolder.tvClientItemRecentTime.setText("最后购买时间："+MyDateUtils.getStringToDate(client.getData().getClientArr().get(i).getLast_buy_time()));
        // A new listener is made on every bind so that a reused row dials the phone of the client
        // now shown, not the client it showed before.
        viewHolder.imvClientListItemPhone.setOnClickListener(new MyClientClickListener(client.getData().getClientArr().get(i).getPhone()));
        ImageLoaderHelper imageLoaderHelper = new ImageLoaderHelper(mContext);
        imageLoaderHelper.loadImage(this.client.getData().getClientArr().get(i).getHeadpic(), viewHolder.imvClientHeadImg);
        return view;
    }

    class MyClientClickListener implements View.OnClickListener {

        private String phone;

        public MyClientClickListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            // Only a click on the phone icon places a call, and this listener is attached only to
            // that icon.
            switch (v.getId()) {
                case R.id.imv_client_list_item_phone:
                    MobilePhoneUtils.makeCall(phone, mContext);
                    break;
            }

        }

    }


    /**
     * Its annotated fields are filled when the constructor calls ButterKnife.bind, which assigns
     * each field from the view with its id.
     */
    static class ViewHolder {
        @Bind(R.id.imv_client_head_img)
        CircularImage imvClientHeadImg;
        @Bind(R.id.tv_client_item_nick_name)
        TextView tvClientItemNickName;
        @Bind(R.id.tv_client_item_phone)
        TextView tvClientItemPhone;
        @Bind(R.id.tv_client_item_recent_time)
        TextView tvClientItemRecentTime;
        @Bind(R.id.imv_client_list_item_phone)
        ImageView imvClientListItemPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
