/*
 * Feeds a list with the entries of one Coupon response and fills each row with the coupon's limit,
 * its two amount conditions, its validity period and its issued and used counts. getView picks the
 * row style from the type given to the constructor: types 1 and 2 fill the same fields and enable
 * the "more" area, while type 3 greys the row and hides that area. Tapping "more" opens the shared
 * CommentPopup, whose share action goes to CouponListUmengShareListener. Its disable action asks
 * for confirmation and then sends a request through MyHttpClient, with this adapter as the
 * callback. A response whose state is "200" is passed on to CouponListToDisableListener.
 */
package com.talnorix.elinweidian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Coupon;
import com.talnorix.elinweidian.model.ParamsCouponToDisAble;
import com.talnorix.elinweidian.popup.CommentPopup;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:优惠券列表界面的Adapter
 */
public class CouponListAdapter extends BaseAdapter implements MyHttpClient.HttpCallBack {

    /**
     * The Activity is used to inflate rows, build the popup, progress and alert dialogs, show
     * toasts, and create the HTTP request.
     */
    private Activity context;
    /**
     * The source of all rows. When it is null the list is empty, and otherwise its getData() list
     * sets the row count.
     */
    private Coupon coupon;
    /**
     * Picks the row style in getView. Values other than 1, 2 and 3 leave the inflated row
     * unfilled.
     */
    private int type;
    /**
     * A single popup shared by every row. Each "more" click registers a new listener on it, so the
     * actions always apply to the row clicked last.
     */
    private CommentPopup commentPopup;
    CouponListUmengShareListener couponListUmengShareListener;
    CouponListToDisableListener couponListToDisableListener;
    /**
     * Shown when a disable request starts and dismissed in onSuccess or onFailure.
     */
    private MyProgressDialog progressDialog;

    /**
     * Creates the popup and the progress dialog once, here, so every row and every request reuses
     * the same instances.
     */
    public CouponListAdapter(Activity context, Coupon coupon, int type, CouponListUmengShareListener couponListUmengShareListener
            , CouponListToDisableListener couponListToDisableListener) {
        this.context = context;
        this.coupon = coupon;
        this.type = type;
        this.couponListUmengShareListener = couponListUmengShareListener;
        this.couponListToDisableListener = couponListToDisableListener;
        commentPopup = new CommentPopup(context);
        progressDialog = new MyProgressDialog(context, R.style.progress_dialog);
    }

    @Override
    public int getCount() {
        // A null coupon gives zero rows, and getView is never asked for a row in that case.
        return coupon == null ? 0 : coupon.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard, so it relies on the list calling it only for positions below
        // getCount.
        return coupon.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are inflated only when there is no recycled view. A recycled view brings its
        // ViewHolder back from the tag, so every field set below has to be set again for each
        // position.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_layout_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The switch picks the row style from the adapter-wide type and not from the coupon, so
        // all rows in one adapter share the same style.
        switch (type) {
            case 1:
                viewHolder.rlCouponItemMore.setClickable(true);
                viewHolder.imvCouponItemMore.setVisibility(View.VISIBLE);
                // Cases 1 and 2 set the same texts in a slightly different order and differ in
                // nothing else.
                viewHolder.tvCouponPrice.setText(coupon.getData().get(position).getLimit());
                viewHolder.tvCouponItemCondition.setText("满" + coupon.getData().get(position).getOrder_sum_money() + "元可用");
                viewHolder.tvCouponItemSend.setText("满" + coupon.getData().get(position).getMin_goods_amount() + "元可送");
                viewHolder.tvCouponItemTimeAvailable.setText(coupon.getData().get(position).getStart_time() + "至" +
                        coupon.getData().get(position).getEnd_time());
                // Issued count equals all_num minus remain_num. For example, all_num "100" and
                // remain_num "30" show "已发数量/总数量：70张/100张". Both values must be numeric strings,
                // or parseInt throws NumberFormatException.
                viewHolder.tvCouponItemCounts.setText("已发数量/总数量：" + (Integer.parseInt(coupon.getData().get(position).getAll_num())
                        - Integer.parseInt(coupon.getData().get(position).getRemain_num()))
                        + "张/" + coupon.getData().get(position).getAll_num() + "张");
                // getApply_num() is turned into a string and parsed, so a value of "5" shows
                // "已使用5张". A non-numeric value throws NumberFormatException.
                viewHolder.tvCouponItemAlreadyUsedCount.setText("已使用" + Integer.parseInt(coupon.getData().get(position).getApply_num()
                        + "") + "张");
                // A new listener is attached on every bind so that a recycled row acts on its
                // current position and not on the one it first showed.
                viewHolder.rlCouponItemMore.setOnClickListener(new MyCouponClickListener(position));
                // tvCouponType is shown only when is_active is exactly "1". Any other value hides
                // it, which also resets a recycled row.
                if (coupon.getData().get(position).getIs_active().equals("1")) {  //是否失效
                    viewHolder.tvCouponType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCouponType.setVisibility(View.GONE);
                }
                break;
            case 2:
                viewHolder.rlCouponItemMore.setClickable(true);
                viewHolder.imvCouponItemMore.setVisibility(View.VISIBLE);
                viewHolder.tvCouponPrice.setText(coupon.getData().get(position).getLimit());
                viewHolder.tvCouponItemSend.setText("满" + coupon.getData().get(position).getMin_goods_amount() + "元可送");
                viewHolder.tvCouponItemCondition.setText("满" + coupon.getData().get(position).getOrder_sum_money() + "元可用");
                viewHolder.tvCouponItemTimeAvailable.setText(coupon.getData().get(position).getStart_time() + "至" + coupon.getData().get(position).getEnd_time());
                viewHolder.tvCouponItemCounts.setText("已发数量/总数量：" + (Integer.parseInt(coupon.getData().get(position).getAll_num()) -
                        Integer.parseInt(coupon.getData().get(position).getRemain_num()))
                        + "张/" + coupon.getData().get(position).getAll_num() + "张");
                viewHolder.tvCouponItemAlreadyUsedCount.setText("已使用" + Integer.parseInt(coupon.getData().get(position).getApply_num() + "") + "张");
                viewHolder.rlCouponItemMore.setOnClickListener(new MyCouponClickListener(position));
                if (coupon.getData().get(position).getIs_active().equals("1")) {  //是否失效
                    viewHolder.tvCouponType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCouponType.setVisibility(View.GONE);
                }
                break;
            // Type 3 swaps the title background and the arrow for the default and gray drawables
            // and sets the text colour to text_color_nomal. It fills the same texts as the other
            // types.
            case 3:
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_coupon_title_default);
                viewHolder.imvCouponItemTitle.setBackground(drawable);
                viewHolder.tvCouponRmb.setTextColor(ContextCompat.getColor(context, R.color.text_color_nomal));
                viewHolder.tvCouponPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_nomal));
                viewHolder.tvCouponName.setTextColor(ContextCompat.getColor(context, R.color.text_color_nomal));
                Drawable dra = ContextCompat.getDrawable(context, R.drawable.icon_arrow_next_gray);
                viewHolder.imvCouponItemNext.setBackground(dra);
                viewHolder.tvCouponPrice.setText(coupon.getData().get(position).getLimit());
                viewHolder.tvCouponItemSend.setText("满" + coupon.getData().get(position).getMin_goods_amount() + "元可送");
                viewHolder.tvCouponItemCondition.setText("满" + coupon.getData().get(position).getOrder_sum_money() + "元可用");
                viewHolder.tvCouponItemTimeAvailable.setText(coupon.getData().get(position).getStart_time() + "至" + coupon.getData().get(position).getEnd_time());
                viewHolder.tvCouponItemCounts.setText("已发数量/总数量：" + (Integer.parseInt(coupon.getData().get(position).getAll_num()) -
                        Integer.parseInt(coupon.getData().get(position).getRemain_num())) + "张/"
                        + coupon.getData().get(position).getAll_num() + "张");
                viewHolder.tvCouponItemAlreadyUsedCount.setText("已使用" + Integer.parseInt(coupon.getData().get(position).getApply_num() + "") + "张");
                // Makes the "more" area unclickable and hides its icon, so type 3 rows offer no
                // share or disable actions.
                viewHolder.rlCouponItemMore.setClickable(false);
                viewHolder.imvCouponItemMore.setVisibility(View.GONE);
                if (coupon.getData().get(position).getIs_active().equals("1")) {  //是否失效
                    viewHolder.tvCouponType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCouponType.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }


    /**
     * @Description:优惠券的状态改变
     */
    private void couponToDisAble(int position) {
        // The dialog is shown before the request is sent, and onSuccess or onFailure dismisses it.
        progressDialog.show();
        ParamsCouponToDisAble paramsDisable = new ParamsCouponToDisAble();
        // The request carries the session token and store id from BaseApplication, plus the coupon
        // id of the chosen row.
        paramsDisable.setToken(BaseApplication.getInstance().getToken());
        paramsDisable.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsDisable.setCoupon_id(coupon.getData().get(position).getCoupon_id());
        // Passing this as the callback routes the response to onSuccess or onFailure below.
        MyHttpClient.obtain(context, paramsDisable, this).send();
    }

    /**
     * Holds the views of one row. It is stored in the row's tag so recycled rows skip the lookup.
     */
    static class ViewHolder {
        @Bind(R.id.imv_coupon_item_title)
        ImageView imvCouponItemTitle;
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_coupon_rmb)
        TextView tvCouponRmb;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_coupon_item_send)
        TextView tvCouponItemSend;
        @Bind(R.id.tv_coupon_item_condition)
        TextView tvCouponItemCondition;
        @Bind(R.id.tv_coupon_item_time_available)
        TextView tvCouponItemTimeAvailable;
        @Bind(R.id.imv_coupon_item_next)
        ImageView imvCouponItemNext;
        @Bind(R.id.tv_coupon_item_counts)
        TextView tvCouponItemCounts;
        @Bind(R.id.tv_coupon_item_already_used_count)
        TextView tvCouponItemAlreadyUsedCount;
        @Bind(R.id.imv_coupon_item_more)
        ImageView imvCouponItemMore;
        @Bind(R.id.rl_coupon_item_more)
        RelativeLayout rlCouponItemMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /***
     * @Description:优惠券Item的更多按钮点击事件
     */
    class MyCouponClickListener implements View.OnClickListener {

        /**
         * The row position captured when getView bound the row. The popup actions and the disable
         * request use it to pick the coupon.
         */
        private int position;

        public MyCouponClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The popup is shown first and then given a listener bound to this row's position,
            // replacing the listener left by any earlier row.
            commentPopup.showPopupWindow(v);
            commentPopup.setOnCommentPopupClickListener(new CommentPopup.OnCommentPopupClickListener() {
                @Override
                public void onShareClick(View v) {
                    // Always passes true as couponType, together with the id of this row's coupon.
                    couponListUmengShareListener.couponListUmengShareClick(true, coupon.getData().get(position).getCoupon_id());
                }

                @Override
                public void onPubCLick(View v) {
                    // Shows a toast and nothing more.
                    ToastUtils.ToastMessage(context, "发布");
                }

                @Override
                public void onDisableClick(View v) {
                    // Only the positive button sends the disable request. The negative button just
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("确定使该优惠券失效吗？")
                            .setTitle("操作提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            couponToDisAble(position);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    builder.show();
                }
            });
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Checks isShowing first, so a response that arrives after the dialog is closed does
        // nothing to it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (accessId) {
            // Only responses with accessId R.id.bonus_to_disable are handled, and any other id is
            // ignored after the dialog is closed.
            case R.id.bonus_to_disable:
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // A state of "200" counts as success and notifies the listener with true. Any
                    // other state shows the server's msg text. A JSON body without these keys
                    // throws JSONException, which is only printed, so the user sees no message.
                    if ("200".equals(jsonObj.getString("state"))) {
                        ToastUtils.ToastMessage(context, "使失效成功");
                        couponListToDisableListener.couponListToDisable(true);
                    } else {
                        ToastUtils.ToastMessage(context, jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Every failure, whatever its accessId, closes the dialog and shows the same network-error
        // toast.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.ToastMessage(context, "操作失败，请检查网络");
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 优惠券失效结果的回调接口
     */
    public interface CouponListToDisableListener {
        /**
         * This adapter calls it only from onSuccess, and only with true.
         */
        public void couponListToDisable(boolean successed);
    }

    /**
     * 优惠券分享的回调接口
     */
    public interface CouponListUmengShareListener {
        /**
         * This adapter always passes couponType as true.
         */
        public void couponListUmengShareClick(boolean couponType, String coupon_id);
    }

}
