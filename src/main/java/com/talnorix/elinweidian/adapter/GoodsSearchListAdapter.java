/*
 * Fills a list of goods search results and lets the seller preview an item, put it on or take it
 * off sale, or delete it. getView draws each row from the GoodsSearch goods array and hangs a
 * listener on the row's more icon that opens a GoodsMangePopupMenu. The popup callbacks either
 * start the preview activity or call showDialog, which turns the shared saleFlag and
 * isGoodsItemDel fields into editFlag. On confirm, goodsStatusManage sends the change through
 * MyHttpClient with this adapter as the callback. onSuccess reads editFlag again to pick its toast
 * and then tells the OnGoodsSearchItemEditListener, so these fields carry the latest action across
 * the request.
 */
package com.talnorix.elinweidian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import com.talnorix.elinweidian.model.GoodsSearch;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.popup.GoodsMangePopupMenu;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商品搜索adapter
 */
public class GoodsSearchListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {
    /**
     * Used to inflate rows, build dialogs and toasts, start the preview activity and create HTTP
     * requests.
     */
    private Activity mContext;
    /**
     * Every row is read from getData().getGoodsArr() of this object on each call, so changes to
     * that list show on the next redraw.
     */
    private GoodsSearch goodsSearch;
    private Intent intent;
    /**
     * Replaced by a new popup on every more-icon click.
     */
    private GoodsMangePopupMenu goodsSearchPopup;
    /**
     * Created once in the three-argument constructor; shown before each status request and
     * dismissed in onSuccess or onFailure.
     */
    private MyProgressDialog progressDialog;

    /**
     * Set from the tapped item's goods_status when its popup opens; showDialog reads it to choose
     * the action.
     */
    private int saleFlag; // 商品状态： 1为上架，2为下架
    /**
     * Its codes are the reverse of the request status: editFlag 1 sends status 2 and editFlag 2
     * sends status 1. It is read both when the dialog is confirmed and in onSuccess.
     */
    private int editFlag; // 1 为下架，2 为上架, 3 为删除
    /**
     * Set by the popup callback just before showDialog; when true it overrides whatever saleFlag
     * chose.
     */
    private boolean isGoodsItemDel; // 是否为删除操作

    /**
     * Called with true after the server accepts a change; set only by the three-argument
     * constructor.
     */
    OnGoodsSearchItemEditListener onGoodsItemEditListener;
    /**
     * Leaves every field null, while the list methods read goodsSearch, which only the
     * three-argument constructor sets.
     */
    public GoodsSearchListAdapter() {

    }
    public GoodsSearchListAdapter(Activity context, GoodsSearch goodsSearch, GoodsSearchListAdapter.OnGoodsSearchItemEditListener goodsItemEditListener ) {
        this.mContext = context;
        this.goodsSearch = goodsSearch;
        this.onGoodsItemEditListener = goodsItemEditListener;
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
    }

    @Override
    public int getCount() {
        // A null goods array yields zero rows.
        return goodsSearch.getData().getGoodsArr() == null ? 0 : goodsSearch.getData().getGoodsArr().size();
    }

    @Override
    public Object getItem(int position) {
        return goodsSearch.getData().getGoodsArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the goods item.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder convertHolder;
        // A new row is inflated once and its holder is stored in the tag; a recycled row gets its
        // holder back from the tag and skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_search_item, null);
            convertHolder = new ViewHolder(convertView);
            convertView.setTag(convertHolder);
        } else {
            convertHolder = (ViewHolder) convertView.getTag();
        }

        convertHolder.tvGoodsSearchItemName.setText(goodsSearch.getData().getGoodsArr().get(position).getGoods_name()); // 商品名
        // The price is shown with a yuan sign in front, e.g. low_price "12.5" becomes "￥12.5";
        // stock and sales get their labels the same way.
        convertHolder.tvGoodsSearchItemPrice.setText("￥"+goodsSearch.getData().getGoodsArr().get(position).getLow_price()); // 价格
        convertHolder.tvGoodsSearchItemAddTime.setText(goodsSearch.getData().getGoodsArr().get(position).getGoods_add_time()); // 上架时间
        convertHolder.tvGoodsSearchItemLeft.setText("库存：" + goodsSearch.getData().getGoodsArr().get(position).getGoods_store()); // 剩余库存
        convertHolder.tvGoodsSearchItemSealCount.setText("销量：" + goodsSearch.getData().getGoodsArr().get(position).getGoods_sales_num()); // 销量
        // discountType picks which of the special and group badges shows (2 shows special, 3 shows
        // group, 1 neither), and goods_is_reco "1" adds the rec badge while "2" hides it. For
        // example, type 2 with reco "1" shows rec and special and hides group.
        switch (goodsSearch.getData().getGoodsArr().get(position).getDiscountType()){
            case 1:
                if(goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.VISIBLE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.GONE);
                }
                if (goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.GONE);
                }

                break;
            case 2:
                if (goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.VISIBLE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.VISIBLE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.GONE);
                }
                if (goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.VISIBLE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.GONE);
                }

                break;
            case 3:
                if (goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("1")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.VISIBLE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.VISIBLE);
                }
                if (goodsSearch.getData().getGoodsArr().get(position).getGoods_is_reco().equals("2")) {
                    convertHolder.imvGoodsSearchItemRec.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemSpecial.setVisibility(View.GONE);
                    convertHolder.imvGoodsSearchItemGroup.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // 图片地址, 加载图片
        new ImageLoaderHelper(mContext).loadImage(goodsSearch.getData().getGoodsArr().get(position).getGoods_url(), convertHolder.imvGoodsSearchItemImg);
        // imageView 更多
        convertHolder.imvGoodsSearchItemMore.setOnClickListener(new MyGoodsSearchOnclickListener(position));

        // Status "2" marks an off-sale item and shows the status overlay; with the constant first,
        // a null status just hides it.
        if("2".equals(goodsSearch.getData().getGoodsArr().get(position).getGoods_status() )){
            convertHolder.imvGoodsSearchStatus.setVisibility(View.VISIBLE);
        } else {
            convertHolder.imvGoodsSearchStatus.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, by the view ids listed on each
     * field.
     */
    static class ViewHolder {

        @Bind(R.id.imv_goods_search_item_img)
        RoundCornerImageView imvGoodsSearchItemImg;
        @Bind(R.id.imv_goods_search_status)
        RoundCornerImageView imvGoodsSearchStatus;
        @Bind(R.id.tv_goods_search_item_name)
        TextView tvGoodsSearchItemName;
        @Bind(R.id.tv_goods_search_item_price)
        TextView tvGoodsSearchItemPrice;
        @Bind(R.id.tv_goods_search_item_left)
        TextView tvGoodsSearchItemLeft;
        @Bind(R.id.tv_goods_search_item_seal_count)
        TextView tvGoodsSearchItemSealCount;
        @Bind(R.id.tv_goods_search_item_add_time)
        TextView tvGoodsSearchItemAddTime;
        @Bind(R.id.imv_goods_search_item_rec)
        ImageView imvGoodsSearchItemRec;
        @Bind(R.id.imv_goods_search_item_special)
        ImageView imvGoodsSearchItemSpecial;
        @Bind(R.id.imv_goods_search_item_group)
        ImageView imvGoodsSearchItemGroup;
        @Bind(R.id.imv_goods_search_item_more)
        ImageView imvGoodsSearchItemMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the position from the time the row was drawn; the popup callbacks created in onClick
     * use it later to pick the goods item.
     */
    class MyGoodsSearchOnclickListener implements View.OnClickListener {
        private int position;
        public MyGoodsSearchOnclickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imv_goods_search_item_more:
                    // 状态为1， 是上架，为2 ，是下架
                    saleFlag = Integer.parseInt(goodsSearch.getData().getGoodsArr().get(position).getGoods_status());
                    // The popup is handed the current sale state so it can offer the matching on
                    // or off sale action.
                    goodsSearchPopup = new GoodsMangePopupMenu(mContext,saleFlag);
                    // 显示窗口
                    goodsSearchPopup.showPopupWindow(v);
                    goodsSearchPopup.setmGoodsMangePopupClickListener(new GoodsMangePopupMenu.OnGoodsManagePopupClickListener() {//让popup提供方法，设置监听器对象
                        //事件处理代码

                        @Override
                        public void onPreViewCLick(View view) {
                            intent = new Intent(mContext, GoodsPreViewActivity.class);
                            // The preview screen receives the goods id and name as extras under
                            // "goodsId" and "goodsName".
                            intent.putExtra("goodsId", goodsSearch.getData().getGoodsArr().get(position).getGoods_id());
                            intent.putExtra("goodsName", goodsSearch.getData().getGoodsArr().get(position).getGoods_name());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onShareClick(View view) {

                        }

                        @Override
                        public void onOnOffSaleClick(View view) {
                            // Cleared before showDialog, which reads it, so an earlier delete does
                            // not carry over.
                            isGoodsItemDel = false;
                            showDialog(position);
                        }

                        @Override
                        public void onDeleteClick(View view) {
                            isGoodsItemDel = true;
                            showDialog(position);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 描述：显示提示dialog
     */
    private void showDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("操作提示");
        // The checks run in order and delete is checked last, so it wins. For example, saleFlag 1
        // with isGoodsItemDel true ends with editFlag 3 and the delete message.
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
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // editFlag is mapped to the request status: 1 sends 2, 2 sends 1, 3 sends 3. The
                // goods id gets a trailing comma, e.g. id "57" is sent as "57,".
                if (editFlag == 1) {
                    goodsStatusManage(2, goodsSearch.getData().getGoodsArr().get(position).getGoods_id()+",");
                }
                if (editFlag == 2) {
                    goodsStatusManage(1, goodsSearch.getData().getGoodsArr().get(position).getGoods_id()+",");
                }
                if (editFlag == 3) {
                    goodsStatusManage(3, goodsSearch.getData().getGoodsArr().get(position).getGoods_id()+",");
                }
            }
        });
        builder.create().show();
    }

    /**
     * 描述：商品状态管理，上架，下架，删除，accesId : 1 为上架，2 为下架，3 为删除
     * 并初始化请求params_goods
     */
    private void goodsStatusManage(int accesId,String goodsId) {
        Log.e("搜索商品--goodsId--》", goodsId);
        // The progress dialog is shown before the request and closed by whichever callback
        // MyHttpClient calls.
        progressDialog.show();
        Params_Goods_OutSeal_Single params_single = new Params_Goods_OutSeal_Single();
        // The token and store id come from the BaseApplication instance; the status is sent as a
        // string.
        params_single.setToken(BaseApplication.getInstance().getToken());
        params_single.setStore_id(BaseApplication.getInstance().getStoreId());
        params_single.setStatus(accesId + "");
        params_single.setGoods_id(goodsId);

        // This adapter is passed as the HttpCallBack, so the result lands in onSuccess or
        // onFailure below.
        MyHttpClient.obtain(mContext, params_single, this).send();
    }
    /**
     * 描述：传送数据走接口的回调
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accesId) {
        // Dismissed only if still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            // Only the string "200" in state counts as success; any other state shows the server's
            // msg. A missing key throws JSONException, which is only printed, so no toast appears.
            if (jsonObject.getString("state").equals("200")) {
                if (editFlag == 1) {
                    Toast.makeText(mContext, "下架成功", Toast.LENGTH_SHORT).show();
                }
                if (editFlag == 2) {
                    Toast.makeText(mContext, "上架成功", Toast.LENGTH_SHORT).show();
                }
                if (editFlag == 3) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                }
                // The listener is told only on success, after the toast; editFlag still holds the
                // action confirmed in showDialog.
                onGoodsItemEditListener.OnGoodsSearchItemEditCallBack(true);
            } else { // 错误信息
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 描述：请求走接口失败
     */
    @Override
    public void onFailure(HttpException e, String s, int accesId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Shows the failure message string passed to the callback.
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing happens at request start; the progress dialog is already shown in goodsStatusManage.
     */
    @Override
    public void onStart(int accessId) {

    }

    /**
     * 描述：商品编辑接口，OnGoodsSearchItemEditListener
     */
    public interface OnGoodsSearchItemEditListener {
        /**
         * This adapter calls it only with true, after a successful status change or delete.
         */
        public void OnGoodsSearchItemEditCallBack(boolean isEdit);
    }
}
