/*
 * Shows the goods of one category from a SortListGoods response and runs the actions behind each
 * row's "more" button. The popup's on-sale or off-sale entry is chosen from the goods status.
 * Confirming any action stores the target status in sendStatus, shows the progress dialog and
 * posts the request through MyHttpClient with this adapter as the callback. The result handler
 * uses sendStatus to pick its message, broadcasts addGoodsSuccess and tells the edit listener to
 * reload the page. Only the most recently confirmed action is remembered.
 */
package com.talnorix.elinweidian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsPreViewActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.model.SortListGoods;
import com.talnorix.elinweidian.popup.GoodsMangePopupMenu;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import circlelibrary.ImageLoaderHelper;

/**
 * 一个分类下的商品列表 (在售和下架都有, 下架的图片上盖"已下架").
 * 条目的"更多"里可预览、上下架、删除; 成功后通过 OnSortGoodsListItemEditListener 让页面刷新.
 */
public class SortGoodsListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {

    private Activity mContext;
    private SortListGoods sortListGoods;
    private OnSortGoodsListItemEditListener editListener;
    /**
     * A single dialog is built in the constructor and reused for every request.
     */
    private MyProgressDialog progressDialog;
    /** 正在提交的状态: 1 上架, 2 下架, 3 删除 */
    private int sendStatus;

    public interface OnSortGoodsListItemEditListener {
        void OnSortGoodsItemEditCallBack(boolean isEdited);
    }

    public SortGoodsListAdapter(Activity context, SortListGoods sortListGoods, OnSortGoodsListItemEditListener editListener) {
        this.mContext = context;
        this.sortListGoods = sortListGoods;
        this.editListener = editListener;
        this.progressDialog = new MyProgressDialog(context, R.style.progress_dialog);
    }

    @Override
    public int getCount() {
        return sortListGoods.getData().getGoodsArr().size();
    }

    @Override
    public Object getItem(int position) {
        return sortListGoods.getData().getGoodsArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so each bind looks up its views again by id.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_search_item, parent, false);
        }
        SortListGoods.DataBean.GoodsArrBean goods = sortListGoods.getData().getGoodsArr().get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_search_item_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_goods_search_item_price)).setText("￥" + goods.getLow_price());
        ((TextView) convertView.findViewById(R.id.tv_goods_search_item_left)).setText("库存：" + goods.getGoods_store());
        ((TextView) convertView.findViewById(R.id.tv_goods_search_item_seal_count)).setText("销量：" + goods.getGoods_sales_num());
        ((TextView) convertView.findViewById(R.id.tv_goods_search_item_add_time)).setText(goods.getGoods_add_time());
        new ImageLoaderHelper(mContext).loadImage(goods.getGoods_url(),
                (ImageView) convertView.findViewById(R.id.imv_goods_search_item_img));
        // Status "2" marks goods that are off sale, and only then is the overlay shown. Setting
        // GONE otherwise clears it from a recycled row.
        convertView.findViewById(R.id.imv_goods_search_status)
                .setVisibility("2".equals(goods.getGoods_status()) ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position, so it is set again on every bind to keep up
        // with row reuse.
        convertView.findViewById(R.id.imv_goods_search_item_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v, position);
            }
        });
        return convertView;
    }

    private void showMenu(View anchor, final int position) {
        final SortListGoods.DataBean.GoodsArrBean goods = sortListGoods.getData().getGoodsArr().get(position);
        // 1 在售 (菜单里为"下架"), 2 下架 (菜单里为"上架")
        final int saleFlag = "2".equals(goods.getGoods_status()) ? 2 : 1;
        // The flag tells the popup which wording its on-sale or off-sale entry shows.
        GoodsMangePopupMenu menu = new GoodsMangePopupMenu(mContext, saleFlag);
        menu.setmGoodsMangePopupClickListener(new GoodsMangePopupMenu.OnGoodsManagePopupClickListener() {
            @Override
            public void onPreViewCLick(View v) {
                Intent intent = new Intent(mContext, GoodsPreViewActivity.class);
                intent.putExtra("goodsId", goods.getGoods_id());
                intent.putExtra("goodsName", goods.getGoods_name());
                mContext.startActivity(intent);
            }

            @Override
            public void onShareClick(View v) {
            }

            @Override
            public void onOnOffSaleClick(View v) {
                // The requested status is the opposite of the current one. Goods on sale (flag 1)
                // send 2 to go off sale, and goods off sale (flag 2) send 1 to go back on sale.
                confirm(saleFlag == 1 ? "确定要下架该商品吗？" : "确定要上架该商品吗？",
                        saleFlag == 1 ? 2 : 1, goods.getGoods_id());
            }

            @Override
            public void onDeleteClick(View v) {
                // Deleting uses status 3 and goes through the same request as the on-sale and
                // off-sale actions.
                confirm("确定要删除该商品吗？", 3, goods.getGoods_id());
            }
        });
        menu.showPopupWindow(anchor);
    }

    private void confirm(String message, final int status, final String goodsId) {
        // Only the positive button sends anything. The cancel button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(mContext).setTitle("操作提示").setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This must be set before sending, because onSuccess reads it to choose
                        // the toast. For example, 2 gives the off-sale success message.
                        sendStatus = status;
                        progressDialog.show();
                        Params_Goods_OutSeal_Single params = new Params_Goods_OutSeal_Single();
                        // Token and store id are read from BaseApplication at send time, so they
                        // reflect the current login.
                        params.setToken(BaseApplication.getInstance().getToken());
                        params.setStore_id(BaseApplication.getInstance().getStoreId());
                        // The status goes out as a string, for example "3" for delete.
                        params.setStatus(status + "");
                        params.setGoods_id(goodsId);
                        MyHttpClient.obtain(mContext, params, SortGoodsListAdapter.this).send();
                    }
                }).show();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is closed before the body is checked, so it disappears on both success and
        // error replies.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // A state of "200" in the body means success. Any other state shows the body's msg
            // instead and leaves the list as it is.
            if ("200".equals(json.getString("state"))) {
                Toast.makeText(mContext, sendStatus == 1 ? "上架成功" : sendStatus == 2 ? "下架成功" : "删除成功",
                        Toast.LENGTH_SHORT).show();
                // The broadcast tells receivers of addGoodsSuccess that goods changed, and then
                // the listener is asked to reload this list.
                mContext.sendBroadcast(new Intent("addGoodsSuccess"));
                editListener.OnSortGoodsItemEditCallBack(true);
            } else {
                Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks state or msg, is only logged, with no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Transport failures show the message text supplied by the HTTP library.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
