/*
 * Feeds a list view with special-sale goods rows and handles the actions offered from each row's
 * menu. getView reads every displayed value from the SpecialGoods response passed to the
 * constructor. It grays a row when the goods status is "2" and locks the row's menu when stock is
 * zero. Tapping an unlocked menu opens one shared popup: share and preview go straight to the
 * listeners supplied by the caller, while delete asks for confirmation and then sends a delete
 * request. The adapter is its own HTTP callback, so the progress dialog shown before sending is
 * dismissed in onSuccess or onFailure, and only a "200" state reports the deletion to the delete
 * listener.
 */
package com.talnorix.elinweidian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsDelSpecialGoods;
import com.talnorix.elinweidian.model.SpecialGoods;
import com.talnorix.elinweidian.popup.SpecialSalePopup;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialGoodsListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {

    /**
     * Replaced by updateData; getCount, getItem and getView read rows from specialGoods rather
     * than from this list.
     */
    private List<SpecialGoods.DataBean.BargainArrBean> goodsArrBeanList = new ArrayList<>();
    private Activity mContext;
    private SpecialGoods specialGoods;
    /**
     * One popup serves the whole adapter. Each menu tap replaces its click listener, so its
     * actions apply to the row tapped last.
     */
    private SpecialSalePopup specialSalePopup;
    SpecialSaleListUMShareListener specialSaleListUMShareListener;
    SpecialSaleListPreviewListener specialSaleListPreviewListener;
    SpecialSaleListDeleteListener specialSaleListDeleteListener;
    /**
     * Shown when a delete request is sent and dismissed by either HTTP callback.
     */
    private MyProgressDialog progressDialog;

    public SpecialGoodsListAdapter(Activity mContext, SpecialGoods specialGoods,
                                   SpecialSaleListUMShareListener specialSaleListUMShareListener,
                                   SpecialSaleListPreviewListener specialSaleListPreviewListener,
                                   SpecialSaleListDeleteListener specialSaleListDeleteListener) {
        this.mContext = mContext;
        this.specialGoods = specialGoods;
        this.specialSaleListDeleteListener = specialSaleListDeleteListener;
        this.specialSaleListUMShareListener = specialSaleListUMShareListener;
        this.specialSaleListPreviewListener = specialSaleListPreviewListener;
        specialSalePopup = new SpecialSalePopup(mContext);
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
    }

    /**
     * Stores the new list and asks the list view to redraw, which calls getCount and getView
     * again.
     */
    public void updateData(List<SpecialGoods.DataBean.BargainArrBean> goodsArrBeanList) {
        this.goodsArrBeanList = goodsArrBeanList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null response gives an empty list. Otherwise getData and getBargainArr are
        // dereferenced directly, so both must be non-null.
        return specialGoods == null ? 0 : specialGoods.getData().getBargainArr().size();
    }

    @Override
    public Object getItem(int i) {
        return specialGoods.getData().getBargainArr().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so a row's id shifts when earlier rows are removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A holder is inflated and bound only when no recycled row is offered; otherwise the
        // holder stored in the view's tag is reused. Because rows are reused, each branch below
        // must reset every piece of state that the other branch sets.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.special_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        new ImageLoaderHelper(mContext).loadImage(specialGoods.getData().getBargainArr().get(i).getGoods_url(), viewHolder.imvOnSalspecialGoodsItem);
        // Names longer than 12 characters are cut to the first 11 plus an ellipsis. A 15-character
        // name shows its first 11 characters and "...", while a 12-character name is shown whole.
        if (specialGoods.getData().getBargainArr().get(i).getGoods_name().length() > 12) {
            viewHolder.tvSpecialGoodsItemname.setText(specialGoods.getData().getBargainArr().get(i).getGoods_name().substring(0, 11) + "...");
        } else {
            viewHolder.tvSpecialGoodsItemname.setText(specialGoods.getData().getBargainArr().get(i).getGoods_name());
        }
        viewHolder.tvSpecialGoodsItemNewPrice.setText("￥" + specialGoods.getData().getBargainArr().get(i).getDiscount_price());
        viewHolder.tvSpecialGoodsItemOldPrice.setText("￥" + specialGoods.getData().getBargainArr().get(i).getNormal_price_max());
        // ORing in the strike-through flag keeps the paint's other flags, and setting it again on
        // a recycled row changes nothing.
        viewHolder.tvSpecialGoodsItemOldPrice.getPaint().setFlags(viewHolder.tvSpecialGoodsItemOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The discount value is shown as returned, with the 折 suffix appended and no conversion.
        viewHolder.tvSpecialGoodsItemDiscount.setText(specialGoods.getData().getBargainArr().get(i).getDiscount() + "折");
        // Status "2" shows the out-of-sale overlay and grays the price and the discount badge.
        // Every other status restores the colors captured in the ViewHolder, so a recycled row
        // that was grayed before is styled normally again.
        if ("2".equals(specialGoods.getData().getBargainArr().get(i).getGoods_status())) {
            viewHolder.imvOnSalspecialGoodsItemOutSale.setVisibility(View.VISIBLE);
            viewHolder.tvSpecialGoodsItemNewPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_light_dark));
            viewHolder.tvSpecialGoodsItemDiscount.setBackground(ContextCompat.getDrawable(mContext, R.color.text_gray));
        } else {
            viewHolder.imvOnSalspecialGoodsItemOutSale.setVisibility(View.GONE);
            viewHolder.tvSpecialGoodsItemNewPrice.setTextColor(viewHolder.newPriceColors);
            viewHolder.tvSpecialGoodsItemDiscount.setBackground(viewHolder.discountBackground);
        }
        // Zero stock swaps in the out-of-sale icon and makes the menu unclickable, so taps on it
        // are not handled. Otherwise a fresh listener tied to this position and holder is attached
        // on each bind.
        if (specialGoods.getData().getBargainArr().get(i).getGoods_store() == 0) {
            viewHolder.imvSpecialGoodsItemMenu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_speical_goods_item_out_sale));
            viewHolder.imvSpecialGoodsItemMenu.setClickable(false);
        } else {
            viewHolder.imvSpecialGoodsItemMenu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_coupon_item_more));
            viewHolder.imvSpecialGoodsItemMenu.setClickable(true);
            viewHolder.imvSpecialGoodsItemMenu.setOnClickListener(new MySpecialSaleClickListener(i, viewHolder));
        }


        return convertView;
    }

    // Opens the share / delete / preview popup for one item
    class MySpecialSaleClickListener implements View.OnClickListener {

        private int position;
        private ViewHolder viewHolder;

        /**
         * Holds the position and holder of the row whose menu was tapped. They are read when a
         * popup action fires, not when the listener is created.
         */
        public MySpecialSaleClickListener(int position, ViewHolder viewHolder) {
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // Shows the popup first, then installs the action listener for this row, overwriting
            // the listener of whichever row used the popup before.
            specialSalePopup.showPopupWindow(view);
            specialSalePopup.setmOnSpecialSalePopupClickListener(new SpecialSalePopup.OnSpecialSalePopupClickListener() {
                @Override
                public void onShareClick(View v) {
                    // Passes true, the drawable currently in the row's image view, and the goods
                    // id, name and discount price as text to the share listener.
                    specialSaleListUMShareListener.specialSaleListShare(true, viewHolder.imvOnSalspecialGoodsItem.getDrawable(),
                            specialGoods.getData().getBargainArr().get(position).getGoods_id(),
                            specialGoods.getData().getBargainArr().get(position).getGoods_name(),
                            String.valueOf(specialGoods.getData().getBargainArr().get(position).getDiscount_price()));
                }

                @Override
                public void onDeleteClick(View v) {
                    // Nothing is deleted until the positive button is pressed; the negative button
                    // only closes the dialog.
                    new AlertDialog.Builder(mContext).setTitle("操作提示").setMessage("确定要删除该特价商品吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Sends the bargain goods id, not the goods id that share and preview
                            // use.
                            deleteSpecialGoods(specialGoods.getData().getBargainArr().get(position).getBargain_goods_id());
                        }
                    }).create().show();
                }

                @Override
                public void onPreViewClick(View v) {
                    // Preview needs only the goods id and name of the tapped row.
                    specialSaleListPreviewListener.specialSaleListPreview(specialGoods.getData().getBargainArr().get(position).getGoods_id(), specialGoods.getData().getBargainArr().get(position).getGoods_name());
                }
            });
        }
    }

    static class ViewHolder {
        @Bind(R.id.imv_on_salspecial_goods_item)
        RoundCornerImageView imvOnSalspecialGoodsItem;
        @Bind(R.id.imv_on_salspecial_goods_item_out_sale)
        RoundCornerImageView imvOnSalspecialGoodsItemOutSale;
        @Bind(R.id.tv_special_goods_itemname)
        TextView tvSpecialGoodsItemname;
        @Bind(R.id.tv_special_goods_item_new_price)
        TextView tvSpecialGoodsItemNewPrice;
        @Bind(R.id.tv_special_goods_item_old_price)
        TextView tvSpecialGoodsItemOldPrice;
        @Bind(R.id.tv_special_goods_item_discount)
        TextView tvSpecialGoodsItemDiscount;
        @Bind(R.id.tv_special_goods_item_limit)
        TextView tvSpecialGoodsItemLimit;
        @Bind(R.id.imv_special_goods_item_menu)
        ImageView imvSpecialGoodsItemMenu;
        ColorStateList newPriceColors;
        Drawable discountBackground;

        /**
         * Captures the layout's default new-price colors and discount background right after
         * binding, before getView changes them, so the normal-status branch can restore them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            newPriceColors = tvSpecialGoodsItemNewPrice.getTextColors();
            discountBackground = tvSpecialGoodsItemDiscount.getBackground();
        }
    }

    //删除特价商品
    private void deleteSpecialGoods(String goodsId) {
        // The dialog is shown before sending so it covers the request until onSuccess or onFailure
        // dismisses it.
        progressDialog.show();
        ParamsDelSpecialGoods paramsDelSpecialGoods = new ParamsDelSpecialGoods();
        // Token and store id come from the application singleton. The request is sent with this
        // adapter as its callback.
        paramsDelSpecialGoods.setToken(BaseApplication.getInstance().getToken());
        paramsDelSpecialGoods.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsDelSpecialGoods.setBargain_goods_id(goodsId);
        MyHttpClient.obtain(mContext, paramsDelSpecialGoods, this).send();
    }

    /*******************************************************回调接口**********************************************************/
    //删除特价商品回调接口
    public interface SpecialSaleListDeleteListener {
        void specialSaleListDelete(boolean isDelete);
    }

    //预览特价商品回调接口
    public interface SpecialSaleListPreviewListener {
        void specialSaleListPreview(String goodsId, String goodsName);
    }

    //友盟分享回调接口
    public interface SpecialSaleListUMShareListener {
        void specialSaleListShare(boolean isShare, Drawable drawable,
                                  String goodsId, String goodsName, String goodsPrice);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Dismisses the dialog before parsing so it closes even when the body cannot be read.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the delete request's access id is handled; any other id just closes the dialog.
        switch (accessId) {
            case R.id.del_special_goods:
                if (responseInfo.result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo.result);
                        // A "200" state shows a success toast and calls the delete listener with
                        // true. Any other state shows the server's msg text instead. A parse
                        // failure, or a missing state or msg key, is printed and no toast appears.
                        if ("200".equals(jsonObject.getString("state"))) {
                            ToastUtils.ToastMessage(mContext, "删除成功");
                            specialSaleListDeleteListener.specialSaleListDelete(true);
                        } else {
                            ToastUtils.ToastMessage(mContext, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
