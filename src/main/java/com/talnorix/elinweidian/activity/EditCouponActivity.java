/*
 * Shows one coupon's details fetched from the server and lets the user change its total issue
 * count, save it, or mark the coupon inactive. onCreate reads coupon_id and min_goods_amount from
 * the launching Intent and starts the detail request. Each request goes through MyHttpClient with
 * this activity as the callback, and onSuccess tells the replies apart by accessId. The detail
 * reply is parsed into couponInfo and then drawn by mHandler, while the save and disable replies
 * are checked for state "200" before the activity returns RESULT_OK with isEdit=true and finishes.
 * all_num is shared state: it is filled from the fetched details, replaced by the
 * EditInputActivity result, and sent by the save request.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.CouponInfo;
import com.talnorix.elinweidian.model.ParamsCouponEditSave;
import com.talnorix.elinweidian.model.ParamsCouponInfo;
import com.talnorix.elinweidian.model.ParamsCouponToDisAble;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCouponActivity extends BaseActivity implements MyHttpClient.HttpCallBack ,View.OnClickListener{

	@Bind(R.id.durian_back_image)
	ImageView durianBackImage;
	@Bind(R.id.tv_title_center)
	TextView tvTitleCenter;
	@Bind(R.id.tv_title_right)
	TextView tvTitleRight;
	/**
	 * Can be null when the layout lacks this view, so any use must check it first.
	 */
	@Nullable
	@Bind(R.id.fl_header_layout)
	FrameLayout flHeaderLayout;
	@Bind(R.id.tv_coupon_edit_price)
	TextView tvCouponEditPrice;
	@Bind(R.id.tv_coupon_edit_start_time)
	TextView tvCouponEditStartTime;
	@Bind(R.id.ll_coupon_edit_start_time)
	LinearLayout llCouponEditStartTime;
	@Bind(R.id.tv_coupon_edit_end_time)
	TextView tvCouponEditEndTime;
	@Bind(R.id.ll_coupon_edit_end_time)
	LinearLayout llCouponEditEndTime;
	@Bind(R.id.tv_coupon_edit_order_price)
	TextView tvCouponEditOrderPrice;
	@Bind(R.id.tv_coupon_edit_pub_count)
	TextView tvCouponEditPubCount;
	@Bind(R.id.swb_coupon_edit)
	SwitchButton swbCouponEdit;
	@Bind(R.id.tv_coupon_edit_to_disable)
	TextView tvCouponEditToDisable;
	@Bind(R.id.tv_coupon_edit_save)
	TextView tvCouponEditSave;
	@Bind(R.id.ll_coupon_edit_all_num)
	LinearLayout llCouponEditAllNum;
	@Bind(R.id.imv_title_share)
	ImageView imvTitleShare;
	@Bind(R.id.tv_coupon_min_goods_amount)
	TextView tvCouponMinGoodsAmount;
	/**
	 * Shown by each of the three request methods and dismissed in onSuccess or onFailure, and
	 * touching outside it does not close it.
	 */
	private MyProgressDialog progressDialog;
	/**
	 * Holds the client for the most recent request, and each send replaces it.
	 */
	private MyHttpClient httpClient;
	private Gson gson = new Gson();
	/**
	 * Comes only from the launching Intent and is displayed as given, not taken from the fetched
	 * coupon data.
	 */
	private String min_goods_amount;
	private String coupon_id;
	/**
	 * Starts at 0, so a save sent before the detail reply has arrived carries "0".
	 */
	private int all_num;
	/**
	 * A value of 1 shows the switch checked, and any other value, including the default 0, shows
	 * it unchecked.
	 */
	private int isActive;
	/**
	 * Set in the network callback and read in mHandler, and it stays null until the detail reply
	 * is parsed.
	 */
	private CouponInfo couponInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_coupon);
		ButterKnife.bind(this);
		initBackButton();
		setImmerseLayout(findViewById(R.id.ll_edit_coupon_title));
		tvTitleCenter.setText("优惠券");
		coupon_id = getIntent().getStringExtra("coupon_id");
		min_goods_amount = getIntent().getStringExtra("min_goods_amount");
		progressDialog = new MyProgressDialog(this,R.style.progress_dialog);
		progressDialog.setCanceledOnTouchOutside(false);
		getCouponInfo();
		tvCouponEditSave.setOnClickListener(this);
		tvCouponEditToDisable.setOnClickListener(this);
		llCouponEditAllNum.setOnClickListener(this);
	}
	/**
	 * Builds the detail request from the stored token, the store id and coupon_id, and the reply
	 * arrives in onSuccess or onFailure.
	 */
	private void getCouponInfo(){
		progressDialog.show();
		ParamsCouponInfo parmasCouponinfo = new ParamsCouponInfo();
		parmasCouponinfo.setToken(BaseApplication.getInstance().getToken());
		parmasCouponinfo.setStore_id(BaseApplication.getInstance().getStoreId());
		parmasCouponinfo.setId(coupon_id);
		httpClient = MyHttpClient.obtain(this,parmasCouponinfo,this).send();
	}

	/**
	 * Sends only the total count, as decimal text, together with the ids: an all_num of 120
	 * becomes "120".
	 */
	private void couponEditSave(){
		progressDialog.show();
		ParamsCouponEditSave paramsSave = new ParamsCouponEditSave();
		paramsSave.setToken(BaseApplication.getInstance().getToken());
		paramsSave.setStore_id(BaseApplication.getInstance().getStoreId());
		paramsSave.setAll_num(all_num+"");
		paramsSave.setId(coupon_id);
		httpClient = MyHttpClient.obtain(this,paramsSave,this).send();
	}

	/**
	 * This request carries the id through setCoupon_id, while the other two requests use setId.
	 */
	private void couponToDisAble(){
		progressDialog.show();
		ParamsCouponToDisAble paramsDisable = new ParamsCouponToDisAble();
		paramsDisable.setToken(BaseApplication.getInstance().getToken());
		paramsDisable.setStore_id(BaseApplication.getInstance().getStoreId());
		paramsDisable.setCoupon_id(coupon_id);
		httpClient = MyHttpClient.obtain(this,paramsDisable,this).send();
	}
	/**
	 * Left empty because the method that sends each request has already shown the progress dialog.
	 */
	@Override
	public void onStart(int accessId) {

	}

	/**
	 * The Handler is created while the activity is being constructed on the main thread, so
	 * handleMessage runs there and the detail reply is drawn through message 0 instead of by
	 * touching views directly in the callback.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 0:
					// When the reply parsed without data, no view is changed.
					if (couponInfo != null && couponInfo.getData() != null){
						tvCouponEditPrice.setText(couponInfo.getData().getLimit());
						tvCouponMinGoodsAmount.setText(min_goods_amount);
						tvCouponEditStartTime.setText(couponInfo.getData().getStart_time());
						tvCouponEditEndTime.setText(couponInfo.getData().getEnd_time());
						tvCouponEditOrderPrice.setText(couponInfo.getData().getOrder_sum_money());
						tvCouponEditPubCount.setText(couponInfo.getData().getAll_num());
						// The server's all_num and is_active should be plain integer text; if
						// not, the current values are kept.
						try {
							all_num = Integer.parseInt(couponInfo.getData().getAll_num());
							isActive = Integer.parseInt(couponInfo.getData().getIs_active());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// The switch is made non-clickable so that it only displays the active
						// state, and the save request does not send that state.
						swbCouponEdit.setClickable(false);
						if (isActive == 1){
							swbCouponEdit.setChecked(true);
						}else {
							swbCouponEdit.setChecked(false);
						}
					}
				break;
			}
		}
	};

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (accessId){
			case R.id.bonus_show:									//获取优惠券详情
				Log.e("获取优惠券详情Json--->",responseInfo.result);
				// Parsing happens here, and drawing happens later in mHandler after message 0 is
				// handled.
				couponInfo = gson.fromJson(responseInfo.result,CouponInfo.class);
				mHandler.sendEmptyMessage(0);
				break;
			case R.id.bonus_edit_save:									//编辑优惠券
				JSONObject jsonObj;
				try {
						jsonObj = new JSONObject(responseInfo.result);
					// Android's getString converts a numeric value to text, so a state of 200 sent
					// as a number also matches "200".
					if ("200".equals(jsonObj.getString("state"))){
						showToast("保存成功");
						// The caller receives RESULT_OK with isEdit set to true after either a
						// successful save or a successful disable, which tells it the coupon
						// changed.
						Intent intent_edit = new Intent();
						intent_edit.putExtra("isEdit",true);
						setResult(RESULT_OK,intent_edit);
						finish();
					}else {
						// A reply that lacks the state or msg key makes getString throw a
						// JSONException, which leads to the failure toast below.
						showToast(jsonObj.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("保存失败");
				}
				break;
			case R.id.bonus_to_disable:									//优惠券详情转换成失效
				JSONObject jsonDisable;
				try {
					jsonDisable = new JSONObject(responseInfo.result);
					if ("200".equals(jsonDisable.getString("state"))){
						showToast("使失效成功");
						Intent intent_edit = new Intent();
						intent_edit.putExtra("isEdit",true);
						setResult(RESULT_OK,intent_edit);
						finish();
					}else {
						showToast(jsonDisable.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("操作失败");
				}
				break;
		}
	}

	/**
	 * A transport failure on any request gets the same toast and changes no state, so the user can
	 * retry with the same action.
	 */
	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		showToast("网络异常，请检查网络或重试");
		Log.e("获取失败-->",error.toString() + " " + msg);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the input screen closes without returning an Intent, and all_num is
		// then kept.
		if (data != null){
			switch (requestCode){
				case 1000:									//优惠券总量
					// input_result must be integer text: "300" sets all_num to 300 and shows
					// "300", and the next save sends that value.
					all_num = Integer.parseInt(data.getStringExtra("input_result"));
					tvCouponEditPubCount.setText(all_num+"");
					break;
			}
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// Request code 1000 links this launch to the branch for it in onActivityResult.
			case R.id.ll_coupon_edit_all_num:									//优惠券总量编辑
				Intent intent = new Intent(EditCouponActivity.this,EditInputActivity.class);
				intent.putExtra("input_title","优惠券总量编辑");
				startActivityForResult(intent,1000);
				break;
			case R.id.tv_coupon_edit_save:
				couponEditSave();
				break;
			case R.id.tv_coupon_edit_to_disable:
				couponToDisAble();
				break;
		}
	}
}
