/*
 * Shows group-buy goods as list rows and drives the per-row actions. getView fills each recycled
 * row from dataBeanList and styles it by groupStatus. For any status but 2, the more icon opens
 * the shared popup: its share and preview choices go straight to the host's listeners, while
 * disable asks for confirmation and then posts a request through MyHttpClient with this adapter as
 * callback. onSuccess or onFailure closes the progress dialog opened for that request, and a state
 * of "200" is reported to the host through groupSaleIsDisabled(true).
 */
package com.talnorix.elinweidian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GroupSuccedActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GroupGoodsSale;
import com.talnorix.elinweidian.model.ParamsToGroupSaleDisabled;
import com.talnorix.elinweidian.popup.GroupSalePopup;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSaleListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {
    private Activity mContext;
    private GroupGoodsSale groupGoodsSale;
    private com.talnorix.elinweidian.popup.GroupSalePopup groupSalePopup;
    private int groupStatus;//团购状态，作为判断显示样式的依据
    /**
     * Rows to show; starts as groupGoodsSale's data and is replaced by updata, while
     * groupGoodsSale keeps the object given to the constructor.
     */
    private List<GroupGoodsSale.DataBean> dataBeanList;
    GroupSaleIsDisabledListener groupSaleIsDisabledListener;
    GroupListUMengShareListener groupListUMengShareListener;
    GroupListPreViewListener groupListPreViewListener;
    private MyProgressDialog progressDialog;

    public GroupSaleListAdapter(Activity mContext,
                                GroupGoodsSale groupGoodsSale, int groupStatus,
                                GroupSaleIsDisabledListener groupSaleIsDisabledListener,
                                GroupListUMengShareListener groupListUMengShareListener,
                                GroupListPreViewListener groupListPreViewListener) {
        this.mContext = mContext;
        this.groupGoodsSale = groupGoodsSale;
        // A null groupGoodsSale leaves the list null, which getCount turns into zero rows.
        this.dataBeanList = groupGoodsSale == null ? null : groupGoodsSale.getData();
        this.groupStatus = groupStatus;
        this.groupSaleIsDisabledListener = groupSaleIsDisabledListener;
        this.groupListUMengShareListener = groupListUMengShareListener;
        this.groupListPreViewListener = groupListPreViewListener;
        // One popup is shared by all rows; each click on a more icon registers its own row's
        // actions on it, so the popup acts for the row clicked last.
        this.groupSalePopup = new com.talnorix.elinweidian.popup.GroupSalePopup(mContext);
        // Shown by toGroupSaleOff and dismissed by onSuccess or onFailure.
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
    }

    /**
     * Swaps in a new row list and asks the list view to redraw; the status and listeners stay as
     * set in the constructor.
     */
    public void updata(List<GroupGoodsSale.DataBean> data) {
        this.dataBeanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty list.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_group_sale_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new ImageLoaderHelper is made for every row drawn and loads the goods image into the
        // rounded image view.
        new ImageLoaderHelper(mContext).loadImage(dataBeanList.get(position).getGoods_url(), viewHolder.imvGroupGoodsSaleItem);
        // Names over 10 characters are cut to their first 10 plus three dots, so a 12-character
        // name shows as 13 characters; length counts UTF-16 units.
        if (dataBeanList.get(position).getGoods_name().length() > 10) {
            viewHolder.tvGroupGoodsSaleName.setText(dataBeanList.get(position).getGoods_name().substring(0, 10) + "...");
        } else {
            viewHolder.tvGroupGoodsSaleName.setText(dataBeanList.get(position).getGoods_name());
        }
        viewHolder.tvGroupSaleGoodsPrice.setText("￥" + dataBeanList.get(position).getGroup_price());
        viewHolder.tvGroupSaleGoodsOldPrice.setText("￥" + dataBeanList.get(position).getNormal_price_max());
        // ORing the strike-through flag into the current flags keeps any other paint flags; it is
        // set on every draw, so a recycled row shows it too.
        viewHolder.tvGroupSaleGoodsOldPrice.getPaint().setFlags(viewHolder.tvGroupSaleGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        viewHolder.tvGroupSaleGoodsDiscount.setText(dataBeanList.get(position).getDiscount() + "折");
        // Drops the last three characters of both the start and end times and joins them with 至; a
        // 19-character time keeps its first 16 characters. Each time string needs at least three
        // characters, or substring throws.
        viewHolder.tvGroupGoodsSaleTime.setText(dataBeanList.get(position).getStart_time().substring(0, dataBeanList.get(position).getStart_time().length() - 3)
                + "至" + dataBeanList.get(position).getEnd_time().substring(0, dataBeanList.get(position).getEnd_time().length() - 3));
        viewHolder.tvGroupSalePeopleNum.setText(dataBeanList.get(position).getPersion_num() + "人团");
        viewHolder.tvGroupGoodsSaleGoodsSucTimes.setText("成功组团" + dataBeanList.get(position).getSuc_count() + "次");
        //为成功组团次数有条件的设置点击事件
        if (dataBeanList.get(position).getSuc_count() != 0) {
            viewHolder.tvGroupGoodsSaleGoodsSucTimes.setClickable(true);
            viewHolder.tvGroupGoodsSaleGoodsSucTimes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GroupSuccedActivity with groupStatus "2" as a string and this row's
                    // group goods id; position is the final parameter captured when the row was
                    // drawn.
                    Intent intent = new Intent(mContext, GroupSuccedActivity.class);
                    intent.putExtra("groupStatus", "2");
                    intent.putExtra("groupGoodsId", dataBeanList.get(position).getGroup_goods_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
           // Turning clickability off stops taps from reaching a listener that a recycled view may
           // still hold from a row with successes.
           viewHolder.tvGroupGoodsSaleGoodsSucTimes.setClickable(false);
        }
        if (groupStatus == 2) {//灰色背景
            // For status 2 the more icon is hidden, so these rows get no popup; the discount and
            // people-count badges switch to gray.
            viewHolder.imvGroupGoodsSaleMore.setVisibility(View.GONE);
            viewHolder.tvGroupSaleGoodsDiscount.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_gray));
            viewHolder.tvGroupSaleGoodsDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvGroupSalePeopleNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_group_sale_people_num_gray));
        } else {
            viewHolder.imvGroupGoodsSaleMore.setVisibility(View.VISIBLE);
            // A new listener carrying this position and holder is attached on each draw, replacing
            // whatever a recycled view held.
            viewHolder.imvGroupGoodsSaleMore.setOnClickListener(new MyGroupSaleClickListener(position, viewHolder));
            viewHolder.tvGroupSaleGoodsDiscount.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            viewHolder.tvGroupSaleGoodsDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvGroupSalePeopleNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_group_sale_people_num));
        }
        return convertView;
    }

    /**
     * Opens the shared popup for one row and wires its share, preview and disable actions to that
     * row's position. The row data is read from dataBeanList at click time, not when the listener
     * was made.
     */
    class MyGroupSaleClickListener implements View.OnClickListener {
        private int position;
        private ViewHolder viewHolder;

        public MyGroupSaleClickListener(int position, ViewHolder viewHolder) {
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            groupSalePopup.showPopupWindow(v);
            groupSalePopup.setmOnGroupSalePopupClickListener(new GroupSalePopup.OnGroupSalePopupClickListener() {
                @Override
                public void onShareClick(View v) {
                    // Passes true for sharing, the drawable now showing in the row's image view,
                    // and the row's id, name, group price and person count to the host.
                    groupListUMengShareListener.groupListUmengShare(true, viewHolder.imvGroupGoodsSaleItem.getDrawable(), dataBeanList.get(position).getGroup_goods_id(),
                            dataBeanList.get(position).getGoods_name(), dataBeanList.get(position).getGroup_price(), dataBeanList.get(position).getPersion_num());
                }

                @Override
                public void onPreViewClick(View v) {
                    groupListPreViewListener.groupListPreview(dataBeanList.get(position).getGroup_goods_id(),
                            dataBeanList.get(position).getGoods_name());
                }

                @Override
                public void onDisableClick(View v) {
                    // Disabling needs confirmation: the positive button sends the request for this
                    // row, and the negative button only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("操作提示").setMessage("确定要使该团购失效吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    toGroupSaleOff(dataBeanList.get(position).getGroup_goods_id());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            dialog.dismiss();
                        }
                    }).create();
                    builder.show();
                }
            });
        }
    }

    /**
     * 使团购失效网络请求
     *
     * @param group_goods_id 团购商品id
     */
    private void toGroupSaleOff(String group_goods_id) {
        // The dialog stays up until onSuccess or onFailure closes it.
        progressDialog.show();
        ParamsToGroupSaleDisabled paramsToGroupSaleDisabled = new ParamsToGroupSaleDisabled();
        // The token and store id come from the application instance and go into the request
        // together with the group goods id.
        paramsToGroupSaleDisabled.setToken(BaseApplication.getInstance().getToken());
        paramsToGroupSaleDisabled.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsToGroupSaleDisabled.setGroup_goods_id(group_goods_id);
        // The adapter itself is the callback, so the reply arrives in onSuccess or onFailure
        // below.
        MyHttpClient.obtain(mContext, paramsToGroupSaleDisabled, this).send();
    }

    @Override
    public void onStart(int accessId) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info, int accessId) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // Only the access id R.id.group_sale_dis is handled; any other id just closes the dialog.
        switch (accessId) {
            case R.id.group_sale_dis://使团购失效回调
                // A null result, a reply that fails to parse, or one without a state gives no
                // toast and no callback; the parse error is only printed.
                if (info.result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(info.result);
                        // getString also turns a numeric state into text, so both 200 and "200"
                        // count as success; any other state shows the server's msg.
                        if ("200".equals(jsonObject.getString("state"))) {
                            ToastUtils.ToastMessage(mContext, "使失效成功");
                            // The host is told true so it can refresh its list; this adapter never
                            // passes false.
                            groupSaleIsDisabledListener.groupSaleIsDisabled(true);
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
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // The failure message from the client is shown as a toast; no callback reaches the host.
        ToastUtils.ToastMessage(mContext, msg);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, so every field is set
     * once a holder exists.
     */
    static class ViewHolder {
        @Bind(R.id.imv_group_goods_sale_item)
        RoundCornerImageView imvGroupGoodsSaleItem;
        @Bind(R.id.tv_group_goods_sale_name)
        TextView tvGroupGoodsSaleName;
        @Bind(R.id.tv_group_sale_goods_price)
        TextView tvGroupSaleGoodsPrice;
        @Bind(R.id.tv_group_sale_goods_old_price)
        TextView tvGroupSaleGoodsOldPrice;
        @Bind(R.id.tv_group_sale_goods_discount)
        TextView tvGroupSaleGoodsDiscount;
        @Bind(R.id.tv_group_goods_sale_time)
        TextView tvGroupGoodsSaleTime;
        @Bind(R.id.tv_group_sale_people_num)
        TextView tvGroupSalePeopleNum;
        @Bind(R.id.tv_group_goods_sale_goods_suc_times)
        TextView tvGroupGoodsSaleGoodsSucTimes;
        @Bind(R.id.ll_group_sale_goods_suc_times)
        LinearLayout llGroupSaleGoodsSucTimes;
        @Bind(R.id.imv_group_goods_sale_more)
        ImageView imvGroupGoodsSaleMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 由于点击事件有接口，采用接口回调的方法,将是否使失效回传
     */
    public interface GroupSaleIsDisabledListener {
        void groupSaleIsDisabled(boolean isDisabled);
    }

    /**
     * 分享回调，将分享所需的团购商品信息回传
     */
    public interface GroupListUMengShareListener {
        /**
         * isShare is true from the only call in this adapter; person_num carries getPersion_num.
         */
        void groupListUmengShare(boolean isShare, Drawable groupGoodsSaleItem, String goodsId, String goods_name, String group_price, String person_num);
    }

    /**
     * 预览回调，将团购商品id和名称回传
     */
    public interface GroupListPreViewListener {
        void groupListPreview(String groupGoodsId, String goodsName);
    }
}
