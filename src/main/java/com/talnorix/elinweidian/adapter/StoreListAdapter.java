/*
 * Shows the stores in a StoreList response as list rows, each with a circular logo and the shop
 * name. Row views are recycled through a ViewHolder kept in the view's tag. Every call to getView
 * rewrites both the name and the logo, so a reused row never keeps the previous store's content.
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
import com.talnorix.elinweidian.model.StoreList;
import com.talnorix.elinweidian.view.CircularImage;

public class StoreListAdapter extends BaseAdapter{

    private StoreList storeList;
    private Context mContext;
    public StoreListAdapter(StoreList storeList,Context mContext) {
        this.storeList = storeList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null store array yields no rows. storeList and its data must still be non-null, since
        // both are dereferenced before the check.
        return storeList.getData().getUserStoreArr() == null ? 0 :storeList.getData().getUserStoreArr().size();
    }

    @Override
    public Object getItem(int position) {
        return storeList.getData().getUserStoreArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and binding happen only for a new row; a recycled row hands back the holder
        // set in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvStoreListStoreName.setText(storeList.getData().getUserStoreArr().get(position).getShop_name());
        // Starts a logo load for this position on each bind, using a new ImageLoaderHelper each
        // time.
        new ImageLoaderHelper(mContext).loadImage(storeList.getData().getUserStoreArr().get(position).getStore_logo(),viewHolder.cimvStoreLogo);

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.cimv_store_logo)
        CircularImage cimvStoreLogo;
        @Bind(R.id.tv_store_list_store_name)
        TextView tvStoreListStoreName;

        ViewHolder(View view) {
            // Fills both fields through the matching view binder.
            ButterKnife.bind(this, view);
        }
    }
}
