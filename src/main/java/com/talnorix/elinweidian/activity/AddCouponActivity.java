/*
 * Collects a new coupon's face value, dates, amounts, issue count and active switch, then submits
 * them. onCreate binds the views, builds a date-picker popup and sends clicks to onClick. The
 * start and end rows set timeFlag and open the popup, and its confirm button writes a zero-padded
 * date into the chosen text view. The title's right-hand text runs testData, which calls
 * dateCompareStartEnd to set isEndTimeTrue before the later checks. Only when every check passes
 * does addCoupon copy the fields into ParamsAddCoupon and send them through MyHttpClient.
 * onSuccess and onFailure then dismiss the progress dialog and report the outcome.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsAddCoupon;
import com.talnorix.elinweidian.utils.InputUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.velrodor.widget.datepicker.DatePicker;
import org.velrodor.widget.datepicker.Sound;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and HTTP callback, so every tap on the form and every network
 * result for it lands in onClick, onSuccess or onFailure.
 */
public class AddCouponActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * The binder finds this view with findOptionalView, so the field can be null when the layout
     * has no such id. Nothing else in this class reads it.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    @Bind(R.id.edt_add_coupon_price)
    EditText edtAddCouponPrice;

    @Bind(R.id.tv_add_coupon_start_time)
    TextView tvAddCouponStartTime;

    @Bind(R.id.ll_add_coupon_start_time)
    LinearLayout llAddCouponStartTime;

    @Bind(R.id.tv_add_coupon_end_time)
    TextView tvAddCouponEndTime;

    @Bind(R.id.ll_add_coupon_end_time)
    LinearLayout llAddCouponEndTime;

    @Bind(R.id.edt_add_coupon_order_price)
    EditText edtAddCouponOrderPrice;

    @Bind(R.id.edt_add_coupon_pub_count)
    EditText edtAddCouponPubCount;

    @Bind(R.id.swb_add_coupon)
    SwitchButton swbAddCoupon;

    @Bind(R.id.btn_add_coupon_confirm)
    Button btnAddCouponConfirm;

    @Bind(R.id.ll_add_coupon_container)
    LinearLayout llAddCouponContainer;

    //最小订货金额编辑框
    @Bind(R.id.edt_add_coupon_min_goods_amount)
    EditText edtAddCouponMinGoodsAmount;


    private int timeFlag;       //时间标记，为0代表生效时间，为1代表结束时间
    private TextView tv_popup_confirm,tv_popup_cancel;
    private DatePicker datePicker;
    private Sound sound;
    private View pv_date;
    private PopupWindow pw_date;
    private MyProgressDialog progressDialog;


    /**
     * Value sent as is_active: 1 while the switch is on, 2 while it is off. It starts at 2, so 2
     * is sent until the switch is turned on.
     */
    private int isActive = 2;
    private Intent intent;
    /**
     * Holds whatever MyHttpClient.obtain(...).send() returns for the last submit. Callbacks arrive
     * through this activity, not through this field.
     */
    private MyHttpClient httpClient;
    /**
     * Refreshed in dateCompareStartEnd before use, so "today" there is the moment of saving, not
     * the creation day.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Today's date and time as unpadded text, rebuilt on each dateCompareStartEnd call and then
     * parsed back into a Date.
     */
    private String currentTimeStr;

    /**
     * Set only by dateCompareStartEnd and read by testData right after that call, so it always
     * reflects the dates currently shown.
     */
    boolean isEndTimeTrue;
    boolean isStartTimeTrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        // Must follow setContentView, because the views are looked up in the content just set.
        // Every field used below depends on this call.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_add_coupon_title));
        tvTitleCenter.setText("新建优惠券");
        tvTitleRight.setText("保存");
        tvTitleRight.setVisibility(View.VISIBLE);
        InputUtils.getInstance().setPricePoint(edtAddCouponMinGoodsAmount);
        InputUtils.getInstance().setPricePoint(edtAddCouponOrderPrice);

        llAddCouponStartTime.setOnClickListener(this);
        llAddCouponEndTime.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        //初始化时间选择器弹出窗
        pv_date = LayoutInflater.from(this).inflate(R.layout.popup_date_picker, null);
        // The popup spans the full width and wraps its height. It is created once here and reused
        // for both the start date and the end date.
        pw_date = new PopupWindow(pv_date, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input while shown. setOutsideTouchable(false) means a tap
        // outside it does not close it, which leaves the cancel and confirm buttons to do so.
        pw_date.setFocusable(true);
        pw_date.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        pw_date.setBackgroundDrawable(dw);
        datePicker = (DatePicker) pv_date.findViewById(R.id.date_picker);
        sound = new Sound(this);
        datePicker.setSoundEffect(sound);
        datePicker.setSoundEffectsEnabled(true);
        // Both popup buttons go to the same onClick as the form, where their ids pick the branch.
        pv_date.findViewById(R.id.tv_datepicker_cancel).setOnClickListener(this);
        pv_date.findViewById(R.id.tv_popup_datepicker_confirm).setOnClickListener(this);

        // Shown by addCoupon and dismissed in both onSuccess and onFailure.
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        //开关监听，选择active状态
        swbAddCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch state to the server's codes: checked gives 1, unchecked gives 2.
                if (isChecked) {
                    isActive = 1;
                } else {
                    isActive = 2;
                }
            }
        });
    }

    /**
     * 添加优惠券
     */
    private void addCoupon(){
        // Shown before the request is sent. Each callback that ends the request dismisses it.
        progressDialog.show();
        ParamsAddCoupon paramsAddCoupon = new ParamsAddCoupon();
        paramsAddCoupon.setToken(BaseApplication.getInstance().getToken());
        paramsAddCoupon.setStore_id(BaseApplication.getInstance().getStoreId());
        // Every form value is sent as its raw text, without trimming or reformatting. The dates
        // are already in yyyy-MM-dd form because the picker confirm branch pads them.
        paramsAddCoupon.setLimit(edtAddCouponPrice.getText().toString());
        paramsAddCoupon.setStart_time(tvAddCouponStartTime.getText().toString());
        paramsAddCoupon.setEnd_time(tvAddCouponEndTime.getText().toString());
        paramsAddCoupon.setOrder_sum_money(edtAddCouponOrderPrice.getText().toString());
        paramsAddCoupon.setMin_goods_amount(edtAddCouponMinGoodsAmount.getText().toString());
        paramsAddCoupon.setAll_num(edtAddCouponPubCount.getText().toString());
        paramsAddCoupon.setIs_active(String.valueOf(isActive));
        // Passes this activity as both context and callback. onSuccess matches the response by the
        // access id R.id.bonus_add.
        httpClient = MyHttpClient.obtain(this, paramsAddCoupon, this).send();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_coupon_start_time:
                // timeFlag records which row opened the popup, so the later confirm click writes
                // into the right text view.
                timeFlag = 0;
                // Dismissing first avoids calling showAtLocation on a popup that is already shown.
                // The popup is then reopened at the bottom of the container.
                if (pw_date.isShowing()) pw_date.dismiss();
                pw_date.setAnimationStyle(R.style.anim_popwindow);
                pw_date.showAtLocation(findViewById(R.id.ll_add_coupon_container), Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
                break;

            case R.id.ll_add_coupon_end_time:
                timeFlag = 1;
                if (pw_date.isShowing()) pw_date.dismiss();
                pw_date.setAnimationStyle(R.style.anim_popwindow);
                pw_date.showAtLocation(findViewById(R.id.ll_add_coupon_container), Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
                break;

            case R.id.tv_title_right:
                // Submits only when testData returns true. Otherwise testData has already shown a
                // toast naming the first problem.
                if (testData()) {
                    addCoupon();
                }
                break;

            case R.id.tv_datepicker_cancel:
                if (pw_date.isShowing()) pw_date.dismiss();
                break;

            case R.id.tv_popup_datepicker_confirm:
                // The popup closes before the text is written, and timeFlag selects the target
                // field.
                if (pw_date.isShowing()) pw_date.dismiss();
                if (timeFlag == 0) {
                    // Month and day below 10 get a leading "0", so the text always matches
                    // yyyy-MM-dd. For example, month 3 and day 7 give "-03-07", while month 11 and
                    // day 25 stay "-11-25".
                    if (datePicker.getMonth() < 10) {
                        if (datePicker.getDayOfMonth() < 10) {
                            tvAddCouponStartTime.setText(datePicker.getYear() + "-0" + datePicker.getMonth() + "-0" + datePicker.getDayOfMonth());
                        } else {
                            tvAddCouponStartTime.setText(datePicker.getYear() + "-0" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
                        }
                    } else {
                        if (datePicker.getDayOfMonth() < 10) {
                            tvAddCouponStartTime.setText(datePicker.getYear() + "-" + datePicker.getMonth() +"-0"+ datePicker.getDayOfMonth());
                        } else {
                            tvAddCouponStartTime.setText(datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
                        }
                    }
                }
                // Same four padding cases as the start date, written to the end-time view.
                if (timeFlag == 1) {
                    if (datePicker.getMonth() < 10) {
                        if (datePicker.getDayOfMonth() < 10) {
                            tvAddCouponEndTime.setText(datePicker.getYear() + "-0" + datePicker.getMonth() + "-0" + datePicker.getDayOfMonth());
                        } else {
                            tvAddCouponEndTime.setText(datePicker.getYear() + "-0" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
                        }
                    } else {
                        if (datePicker.getDayOfMonth() < 10) {
                            tvAddCouponEndTime.setText(datePicker.getYear() + "-" + datePicker.getMonth() +"-0"+ datePicker.getDayOfMonth());
                        } else {
                            tvAddCouponEndTime.setText(datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. It returns
     * true only when every check passes.
     */
    private boolean testData() {
        if (edtAddCouponPrice.getText().toString().length() == 0) {
            showToast("请输入优惠券面值");
        } else if ((Integer.parseInt(edtAddCouponPrice.getText().toString()) == 0)) {
            showToast("请输入大于0的面值");
        } else if (tvAddCouponStartTime.getText().toString().length() == 0) {
            showToast("请选择生效时间");
        } else if (tvAddCouponEndTime.getText().toString().length() == 0) {
            showToast("请选择过期时间");

        } else {
            // Must run before isEndTimeTrue is read below, since this call is what sets the flag
            // for the current dates.
            dateCompareStartEnd(tvAddCouponStartTime.getText().toString(), tvAddCouponEndTime.getText().toString());
            if (!isEndTimeTrue) {
                showToast("过期时间不能为过去");
                return false;
            }else if (edtAddCouponOrderPrice.getText().toString().length() == 0) {
                showToast("请输入满用订单金额");
                return false;
            } else if (edtAddCouponPubCount.getText().toString().length() == 0) {
                showToast("请选择发放量");
                return false;
            } else if(edtAddCouponMinGoodsAmount.getText().toString().length() == 0 ){
                showToast("请输入满送订单金额");
                return false;
            }else if (Double.parseDouble(edtAddCouponOrderPrice.getText().toString()) - Double.parseDouble(edtAddCouponPrice.getText().toString()) < 0) {
                showToast("满用金额应大于或等于面值");
                return false;
            } else {
                return true;
            }
        }
        // Reached only from the first four checks, which show a toast but do not return on their
        // own.
        return false;
    }

    /**
     * 比较生效时间与过期时间（yyyy-MM-dd），过期时间不早于生效时间且不早于今天时 isEndTimeTrue 为 true
     *
     * @param beginTime yyyy-MM-dd
     * @param stopTime  yyyy-MM-dd
     */
    private void dateCompareStartEnd(String beginTime, String stopTime) {
        // Both dates, and today, are reduced to midnight of their day in the default time zone, so
        // the comparison is by whole days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(beginTime);
            Date date2 = sdf.parse(stopTime);
            Log.e("coupon起始时间beginTime"+date1.getTime(), "-coupon--结束时间-stopTime->" + date2.getTime());
            calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1. parse(String) reads only as much text as
            // the pattern needs, so the " H:m" tail is ignored and date3 is the start of today.
            currentTimeStr = String.valueOf((calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1)) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE)));
            Date date3 = sdf.parse(currentTimeStr);
            Log.e("c当前时间currentTime-->",""+date3.getTime());
            // An end date before the start date fails first. Otherwise the end date is compared
            // with today, and an end date equal to today gives a difference of 0 and passes. The
            // start date itself is never compared with today.
            if ((date2.getTime() - date1.getTime()) < 0) {
                isEndTimeTrue = false;
            } else {
                if ((date2.getTime() - date3.getTime()) < 0) {
                    isEndTimeTrue = false;
                } else {
                    isEndTimeTrue = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Dismissed before the access id is checked, so any response closes the dialog.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        switch (accessId) {
            case R.id.bonus_add:
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // The server signals success with the string "200" in "state". Any other state
                    // shows the server's "msg" and keeps the form open for another try.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("添加成功");
                        intent = new Intent();
                        // Returns RESULT_OK with isAdd=true to the caller, then closes this
                        // screen.
                        intent.putExtra("isAdd", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("添加失败");
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Any transport failure only closes the dialog and shows a generic toast. The form keeps
        // its values, so the user can save again.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        showToast("添加失败");
    }

    @Override
    public void onStart(int accessId) {

    }
}
