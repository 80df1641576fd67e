/*
 * Shows a seller's searched goods as list rows and lets the seller take a goods item off sale, put
 * it on sale, delete it or preview it. getView fills each row from the goods model and wires the
 * row's "more" icon to one popup menu shared by all rows. The icon click records popupPosition,
 * and the popup callbacks open a preview or a confirmation dialog for that row. Confirming sends a
 * status request through MyHttpClient with this adapter as callback. The fields saleFlag,
 * editFlag, isGoodsItemDel and popupPosition carry state from the click to the dialog and on to
 * the response handler.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsPreViewActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Goods;
import com.talnorix.elinweidian.model.GoodsSearch;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.popup.GoodsMangePopupMenu;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSearchListAdapter_2 extends BaseAdapter implements MyHttpClient.HttpCallBack {

    private Activity mContext;
    private GoodsSearch goods;
    private GoodsMangePopupMenu goodsMangePopup;
    private MyProgressDialog progressDialog;//网络加载框
    /**
     * Expected to be 1 or 2. It chooses the popup's on/off-sale label and the dialog's prompt;
     * other values leave both unchanged.
     */
    private int saleFlag;
    /**
     * Written in showDialog and read both by the dialog's confirm button and by onSuccess, so the
     * toast reflects the most recently shown dialog.
     */
    private int editFlag;//修改的标记（上架，下架，删除）
    OnGoodsItemEditListener OnGoodsItemEditListener;
    private Intent intent;//跳转后的意图
    private boolean isGoodsItemDel;//是否是删除商品
    /**
     * A single popup serves every row, so this field is the only record of which row opened it.
     */
    private int popupPosition;//弹窗当前对应的商品位置

    public GoodsSearchListAdapter_2(Activity context, GoodsSearch goods, int saleFlag, OnGoodsItemEditListener OnGoodsItemEditListener) {
        this.mContext = context;
        this.goods = goods;
        this.saleFlag = saleFlag;
        this.OnGoodsItemEditListener = OnGoodsItemEditListener;
        // Created once; goodsStatusManage shows it, and onSuccess or onFailure dismisses it.
        this.progressDialog = new MyProgressDialog(context, R.style.progress_dialog);
        this.goodsMangePopup = new GoodsMangePopupMenu(context);
    }

    //刷新数据
    private List<Goods.DataBean.GoodsArrBean> goodsArrBeanList = new ArrayList<>();

    /**
     * Stores the given list and calls notifyDataSetChanged so the attached list view asks for its
     * rows again.
     */
    public void updateData(List<Goods.DataBean.GoodsArrBean> goodsArrBeanList) {
        this.goodsArrBeanList = goodsArrBeanList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null goods model gives zero rows; otherwise getData() and getGoodsArr() are
        // dereferenced without a check.
        return goods == null ? 0 : goods.getData().getGoodsArr().size();
    }

    @Override
    public Object getItem(int i) {
        // Reads the same array whose size getCount reports, with no guard for a null model.
        return goods.getData().getGoodsArr().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses a recycled row and its tagged holder when one exists, so inflation and binding
        // happen only once per row view.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.goods_manage_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Price, stock and sales texts are prefixed with a currency sign and the labels 库存： and
        // 销量：. For example, a low price of 9.9 shows as ￥9.9.
        holder.tvGoodsManageName.setText(goods.getData().getGoodsArr().get(position).getGoods_name());
        holder.tvGoodsManagePrice.setText("￥" + goods.getData().getGoodsArr().get(position).getLow_price());
        holder.tvGoodsManageLeft.setText("库存：" + goods.getData().getGoodsArr().get(position).getGoods_store());
        holder.tvGoodsManageSealCount.setText("销量：" + goods.getData().getGoodsArr().get(position).getGoods_sales_num());
        holder.tvGoodsManageAddTime.setText(goods.getData().getGoodsArr().get(position).getGoods_add_time());
        // A new listener is attached on every call so that a recycled row view reports this
        // position, not the one it showed before.
        holder.imvGoodsManageItemMore.setOnClickListener(new MyGoodsItemClickListener(position));

        new ImageLoaderHelper(mContext).loadImage(goods.getData().getGoodsArr().get(position).getGoods_url(), holder.imvGoodsSortImg);

        // Discount type picks the badges: 1 shows none, 2 shows the special badge and 3 shows the
        // group badge. A goods_is_reco value of "1" also shows the recommend badge. For example,
        // type 2 with "2" shows only the special badge. Any other type or reco value leaves the
        // badges as the recycled view had them.
        switch (goods.getData().getGoodsArr().get(position).getDiscountType()) {
            case 1:     //正常
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    holder.imvGoodsItemRec.setVisibility(View.VISIBLE);
                    holder.imvGoodsItemSpecial.setVisibility(View.GONE);
                    holder.imvGoodsItemGroup.setVisibility(View.GONE);
                }
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    holder.imvGoodsItemRec.setVisibility(View.GONE);
                    holder.imvGoodsItemSpecial.setVisibility(View.GONE);
                    holder.imvGoodsItemGroup.setVisibility(View.GONE);
                }
                break;
            case 2:     //特价
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    holder.imvGoodsItemRec.setVisibility(View.VISIBLE);
                    holder.imvGoodsItemSpecial.setVisibility(View.VISIBLE);
                    holder.imvGoodsItemGroup.setVisibility(View.GONE);

                }
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    holder.imvGoodsItemRec.setVisibility(View.GONE);
                    holder.imvGoodsItemSpecial.setVisibility(View.VISIBLE);
                    holder.imvGoodsItemGroup.setVisibility(View.GONE);
                }
                break;
            case 3:     //团购
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    holder.imvGoodsItemRec.setVisibility(View.VISIBLE);
                    holder.imvGoodsItemSpecial.setVisibility(View.GONE);
                    holder.imvGoodsItemGroup.setVisibility(View.VISIBLE);
                }
                if (goods.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    holder.imvGoodsItemRec.setVisibility(View.GONE);
                    holder.imvGoodsItemSpecial.setVisibility(View.GONE);
                    holder.imvGoodsItemGroup.setVisibility(View.VISIBLE);
                }
                break;

        }


        //重写商品展开的弹窗里控件的点击事件实现
        goodsMangePopup.setmGoodsMangePopupClickListener(new GoodsMangePopupMenu.OnGoodsManagePopupClickListener() {
            @Override
            public void onPreViewCLick(View v) {
                intent = new Intent(mContext, GoodsPreViewActivity.class);
                intent.putExtra("goodsId", goods.getData().getGoodsArr().get(popupPosition).getGoods_id());
                intent.putExtra("goodsName", goods.getData().getGoodsArr().get(popupPosition).getGoods_name());
                mContext.startActivity(intent);
            }

            @Override
            public void onShareClick(View v) {
            }

            // Clears the delete flag before the dialog, so the prompt and editFlag follow
            // saleFlag.
            @Override
            public void onOnOffSaleClick(View v) {
                isGoodsItemDel = false;
                showDialog(popupPosition);
            }

            @Override
            public void onDeleteClick(View v) {
                isGoodsItemDel = true;
                //弹出对话框
                showDialog(popupPosition);

            }
        });

        // The popup view is shared, so this label is set from saleFlag: 1 shows 下架 and 2 shows 上架.
        TextView tv_on_off_sale = (TextView) goodsMangePopup.getPopupView().findViewById(R.id.tv_goods_menu_item_on_off_sale);

        if (saleFlag == 1) {
            tv_on_off_sale.setText("下架");
        }

        if (saleFlag == 2) {
            tv_on_off_sale.setText("上架");
        }


        return view;
    }

    //点击照片更多时展开的popupwindow的点击事件
    class MyGoodsItemClickListener implements View.OnClickListener {
        private int position;

        public MyGoodsItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The position is stored before the popup opens so that every later popup action
            // targets this row.
            popupPosition = position;
            goodsMangePopup.showPopupWindow(view);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which goes through the
     * matching ViewBinder, and are then reused for every row this view shows.
     */
    static class ViewHolder {
        @Bind(R.id.imv_goods_sort_img)
        RoundCornerImageView imvGoodsSortImg;
        @Bind(R.id.tv_goods_manage_name)
        TextView tvGoodsManageName;
        @Bind(R.id.tv_goods_manage_price)
        TextView tvGoodsManagePrice;
        @Bind(R.id.tv_goods_manage_left)
        TextView tvGoodsManageLeft;
        @Bind(R.id.tv_goods_manage_seal_count)
        TextView tvGoodsManageSealCount;
        @Bind(R.id.tv_goods_manage_add_time)
        TextView tvGoodsManageAddTime;
        @Bind(R.id.imv_goods_item_rec)
        ImageView imvGoodsItemRec;
        @Bind(R.id.imv_goods_item_special)
        ImageView imvGoodsItemSpecial;
        @Bind(R.id.imv_goods_item_group)
        ImageView imvGoodsItemGroup;
        @Bind(R.id.imv_goods_manage_item_more)
        ImageView imvGoodsManageItemMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The checks run in order, so the delete case, tested last, overrides the sale case. For
     * example, saleFlag 1 with isGoodsItemDel true ends with editFlag 3 and the delete prompt.
     */
    private void showDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("操作提示");
        if (saleFlag == 1) {
            editFlag = 1;
            builder.setMessage("确定要下架该商品吗？");
        }
        if (saleFlag == 2) {
            editFlag = 2;
            builder.setMessage("确定要上架该商品吗？");
        }
        if (isGoodsItemDel) {
            editFlag = 3;
            builder.setMessage("确定要删除该商品吗？");
        }
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Maps editFlag to the status code sent to the server: 1 sends 2, 2 sends 1 and 3 sends 3.
        // The goods id comes from the position captured when the dialog was built.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (editFlag == 1) goodsStatusManage(2, goods.getData().getGoodsArr().get(position).getGoods_id());
                if (editFlag == 2) goodsStatusManage(1, goods.getData().getGoodsArr().get(position).getGoods_id());
                if (editFlag == 3) goodsStatusManage(3, goods.getData().getGoodsArr().get(position).getGoods_id());
            }
        });
        builder.create().show();
    }

    //商品状态修改管理(1:上架、2:下架、3:删除)
    private void goodsStatusManage(int flag, String goodsId) {
        // The progress dialog is shown before the request. The token and store id come from
        // BaseApplication, and the status is sent as text, for example 2 becomes "2". The reply
        // arrives in this adapter's onSuccess or onFailure.
        progressDialog.show();
        Params_Goods_OutSeal_Single params_single = new Params_Goods_OutSeal_Single();
        params_single.setToken(BaseApplication.getInstance().getToken());
        params_single.setStore_id(BaseApplication.getInstance().getStoreId());
        params_single.setStatus(flag + "");
        params_single.setGoods_id(goodsId);
        MyHttpClient.obtain(mContext, params_single, this).send();
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Dismisses the dialog before parsing, so it closes even when the reply is malformed.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            // Only a state of "200" counts as success. A missing key raises JSONException, which
            // is only printed, so no toast is shown and the listener is not called.
            if (jsonObject.getString("state").equals("200")) {
                if (editFlag == 1) Toast.makeText(mContext, "下架成功", Toast.LENGTH_SHORT).show();
                if (editFlag == 2) Toast.makeText(mContext, "上架成功", Toast.LENGTH_SHORT).show();
                if (editFlag == 3) Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();

                //通知adapter所在的activity已经上下架成功刷新页面
                OnGoodsItemEditListener.OnGoodsItemEditCallBack(true);
            } else {
                // Any other state shows the server's msg text.
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // On a network failure, the progress dialog closes and the library's message is shown.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //设置回调，用于商品上下架或者删除后刷新页面用
    public interface OnGoodsItemEditListener {
        /**
         * The adapter calls this only after a successful status change, always passing true, so
         * the host can reload its list.
         */
        void OnGoodsItemEditCallBack(boolean isSuccess);
    }
}
