/*
 * Feeds a list widget with rows for goods on sale. Each row shows an image, a shortened name, a
 * price or price range, sales and stock counts, and up to three badge images. The list comes from
 * the OnSaleGoods passed to the constructor or from a later updateData call. getView reuses a row
 * view when one is passed in, reading its holder from the view tag, and then fills it from the
 * item at that position.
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

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.OnSaleGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的adapter
 */
public class OnSaleGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private OnSaleGoods onSaleGoods;
    /**
     * Starts as an empty list, so a null OnSaleGoods still gives zero rows. The constructor or
     * updateData then replaces it with the caller's list by reference.
     */
    private List<OnSaleGoods.DataBean.GoodsArrBean> goodsArrBeanList = new ArrayList<>();

    public OnSaleGoodsListAdapter(Context mContext, OnSaleGoods onSaleGoods) {
        this.mContext = mContext;
        this.onSaleGoods = onSaleGoods;
        if (onSaleGoods != null) {
            this.goodsArrBeanList = onSaleGoods.getData().getGoodsArr();
        }
    }

    /**
     * Stores the list and redraws; count, items and rows are all read from the stored list.
     */
    public void updateData(List<OnSaleGoods.DataBean.GoodsArrBean>  goodsArrBeanList) {
        this.goodsArrBeanList = goodsArrBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null goods list gives an empty list. When onSaleGoods is passed in, getData() must be
        // non-null.
        return goodsArrBeanList == null ? 0 : goodsArrBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null guard here, unlike getCount. It relies on the goods list being set
        // whenever the list has rows.
        return goodsArrBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. The layout is inflated without a
        // parent and the holder is stored as its tag, so later calls with this view get their
        // bound fields back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.on_sale_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new ImageLoaderHelper is built on every call, and a recycled row's image view is given
        // the new row's goods_url.
        new ImageLoaderHelper(mContext).loadImage(goodsArrBeanList.get(position).getGoods_url(), viewHolder.imvOnSaleGoods);
        // Names longer than 12 characters are cut to their first 12 characters plus "...". A
        // 15-character name shows 12 characters and three dots, while a 12-character name is shown
        // whole.
        if (goodsArrBeanList.get(position).getGoods_name().length() > 12) {
            viewHolder.tvOnSaleItemName.setText(goodsArrBeanList.get(position).getGoods_name().substring(0, 12) + "...");
        }else {
            viewHolder.tvOnSaleItemName.setText(goodsArrBeanList.get(position).getGoods_name());
        }
        // The prices are compared as parsed doubles, not as strings. "10" and "10.00" count as
        // equal, so only the max is shown, as "￥10.00". A low of "9.9" with a max of "19.9" shows
        // "￥9.9~￥19.9". Both values must parse as numbers, or parseDouble throws
        // NumberFormatException out of getView.
        if (Double.parseDouble(goodsArrBeanList.get(position).getNormal_price_low()) != Double.parseDouble(goodsArrBeanList.get(position).getNormal_price_max())){
            viewHolder.tvOnSalePriceRange.setText("￥" + goodsArrBeanList.get(position).getNormal_price_low() + "~￥" +goodsArrBeanList.get(position).getNormal_price_max());
        }else {
            viewHolder.tvOnSalePriceRange.setText("￥" + goodsArrBeanList.get(position).getNormal_price_max());
        }
        viewHolder.tvOnSaleItemCount.setText("销量："+goodsArrBeanList.get(position).getGoods_sales_num());
        viewHolder.tvOnSaleItemLeft.setText("库存：" + goodsArrBeanList.get(position).getGoods_store());
        // Visibility is set only for discount_type 1, 2 or 3 combined with goods_is_reco "1" or
        // "2". Reco "1" shows the rec badge and "2" hides it; type 2 adds the special badge, type
        // 3 adds the group badge, and type 1 adds neither. Any other combination leaves all three
        // badges as the inflated layout or the last row shown in this view left them.
        switch (goodsArrBeanList.get(position).getDiscount_type()){
            case 1:
                if (goodsArrBeanList.get(position).getGoods_is_reco().equals("1")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.VISIBLE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.GONE);
                }
                if ((goodsArrBeanList.get(position).getGoods_is_reco()).equals("2")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (goodsArrBeanList.get(position).getGoods_is_reco().equals("1")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.VISIBLE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.VISIBLE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.GONE);
                }
                if ((goodsArrBeanList.get(position).getGoods_is_reco()).equals("2")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.VISIBLE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (goodsArrBeanList.get(position).getGoods_is_reco().equals("1")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.VISIBLE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.VISIBLE);
                }
                if ((goodsArrBeanList.get(position).getGoods_is_reco()).equals("2")){
                    viewHolder.imvOnSaleGoodsRec.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsSpecial.setVisibility(View.GONE);
                    viewHolder.imvOnSaleGoodsGroup.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's eight views so getView does not look them up again. The constructor fills
     * them through ButterKnife, which uses the matching $$ViewBinder class in this package.
     */
    static class ViewHolder {
        @Bind(R.id.imv_on_sale_goods)
        RoundCornerImageView imvOnSaleGoods;
        @Bind(R.id.tv_on_sale_item_name)
        TextView tvOnSaleItemName;
        @Bind(R.id.tv_on_sale_price_range)
        TextView tvOnSalePriceRange;
        @Bind(R.id.tv_on_sale_item_count)
        TextView tvOnSaleItemCount;
        @Bind(R.id.tv_on_sale_item_left)
        TextView tvOnSaleItemLeft;
        @Bind(R.id.imv_on_sale_goods_group)
        ImageView imvOnSaleGoodsGroup;
        @Bind(R.id.imv_on_sale_goods_rec)
        ImageView imvOnSaleGoodsRec;
        @Bind(R.id.imv_on_sale_goods_special)
        ImageView imvOnSaleGoodsSpecial;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
