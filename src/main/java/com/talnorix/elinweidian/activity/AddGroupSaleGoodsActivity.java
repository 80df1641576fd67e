/*
 * Screen for creating a group-buy offer for one goods item, which is identified by the sp_goods_id
 * extra. onCreate binds the views, builds a minute-level date popup and requests the item's
 * summary. The response arrives in onSuccess, where Gson parses it into spGoodsTop, and a Handler
 * message then fills the header views. Tapping the title's save text runs testGroupSaleData, which
 * checks the fields in order and stops at the first problem. addGroupSaleGoods then posts the
 * form, and a 200 state closes the screen. progressDialog is shown before each request and is
 * dismissed in both onSuccess and onFailure.
 */
package com.talnorix.elinweidian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsAddGroupSale;
import com.talnorix.elinweidian.model.ParamsSPGTopInfo;
import com.talnorix.elinweidian.model.SpGoodsEditTop;
import com.talnorix.elinweidian.utils.InputUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.velrodor.widget.datepicker.DatePickerForMinute;
import org.velrodor.widget.datepicker.Sound;
import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupSaleGoodsActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.imv_group_sale_goods)
    ImageView imvGroupSaleGoods;
    @Bind(R.id.tv_group_sale_item_name)
    TextView tvGroupSaleItemName;
    @Bind(R.id.tv_group_sale_price_range)
    TextView tvGroupSalePriceRange;
    @Bind(R.id.tv_group_sale_item_count)
    TextView tvGroupSaleItemCount;
    @Bind(R.id.tv_group_sale_item_left)
    TextView tvGroupSaleItemLeft;
    @Bind(R.id.edt_group_sale_price)
    EditText edtGroupSalePrice;
    @Bind(R.id.edt_group_sale_people_num)
    EditText edtGroupSalePeopleNum;
    @Bind(R.id.tv_group_sale_start_time)
    TextView tvGroupSaleStartTime;
    @Bind(R.id.ll_group_sale_start_time)
    LinearLayout llGroupSaleStartTime;
    @Bind(R.id.tv_group_sale_end_time)
    TextView tvGroupSaleEndTime;
    @Bind(R.id.ll_group_sale_end_time)
    LinearLayout llGroupSaleEndTime;
    @Bind(R.id.tv_group_sale_contract)
    TextView tvGroupSaleContract;
    @Bind(R.id.ll_group_sale_contract)
    LinearLayout llGroupSaleContract;
    @Bind(R.id.swbtn_group_sale_num_limit)
    SwitchButton swbtnGroupSaleNumLimit;
    @Bind(R.id.ll_group_sale_num_limit)
    LinearLayout llGroupSaleNumLimit;
    @Bind(R.id.edt_group_sale_num_input)
    EditText edtGroupSaleNumInput;
    @Bind(R.id.ll_group_sale_input_num_limit)
    LinearLayout llGroupSaleInputNumLimit;
    @Bind(R.id.swbtn_group_ship_fee)
    SwitchButton swbtnGroupShipFee;
    @Bind(R.id.ll_group_sale_ship_fee)
    LinearLayout llGroupSaleShipFee;
    @Bind(R.id.edt_group_ship_fee_input)
    EditText edtGroupShipFeeInput;
    @Bind(R.id.ll_group_sale_input_ship_fee)
    LinearLayout llGroupSaleInputShipFee;
    private Gson gson = new Gson();
    /**
     * Stays null until the summary response parses. testGroupSaleData checks it before comparing
     * prices, and the Handler reads it when filling the header.
     */
    private SpGoodsEditTop spGoodsTop;
    private String goodsId;
    /**
     * Description text returned by the input screen. It starts empty so that the length check in
     * onActivityResult and the request body never see null.
     */
    private String grouSaleInstr = "";
    /**
     * Request code for the description screen, matched again in onActivityResult.
     */
    private final int REQUEST_GROUP_INST = 1000;
    private boolean isNumLimit;
    /**
     * Mirrors the ship-fee switch. While it is true, saving requires a fee amount to be entered.
     */
    private boolean isSetShipFee;

    private MyProgressDialog progressDialog;
    //时间选择器
    private PopupWindow pw_date;
    private TextView tv_popup_cancel, tv_popup_confirm;
    private DatePickerForMinute datePicker;
    private int year, month, day, hour, minute;
    private String monthStr, dayStr, hourStr, minuteStr, yearStr;
    private Calendar calendar = Calendar.getInstance();
    private int timeFlag;//0:开始时间，1：结束时间
    private Sound sound;

    private int isNumLimitFlag = 2;
    /**
     * Set to 1 when the ship-fee switch is on and 2 when it is off. The value is sent as
     * is_need_pack, and a 1 also adds packing_fee to the request.
     */
    private int isShipFeeFlag = 2;

    private View pv_date_for_minute;

    /**
     * Installed on the group price field in onCreate. Returning null keeps the typed text as it
     * is, and returning a shorter subsequence drops the trailing typed characters.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // Splits the text already in the field using the regex shown. Only when this yields
            // more than one piece is any trimming applied.
            String[] splitArray = dValue.split("//.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Example: a second piece "12" gives diff = 2 + 1 - 2 = 1, so the last typed
                // character is cut off. A second piece "1" gives diff 0, so the input is kept.
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };
    private static final int DECIMAL_DIGITS = 2;
    /**
     * Created with the activity on the main thread, so handleMessage runs on that thread and can
     * update views. Message 0 is the only case handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Only sent once spGoodsTop and its data are non-null, so these chains start
                    // from a parsed response.
                    new ImageLoaderHelper(AddGroupSaleGoodsActivity.this).loadImage(spGoodsTop.getData().getGoodsInfo().getGoods_url(), imvGroupSaleGoods);
                    tvGroupSaleItemName.setText(spGoodsTop.getData().getGoodsInfo().getGoods_name());
                    // Both price strings must be non-empty, or the range line is left as it is.
                    // Example: low "9.9" and max "9.90" parse to equal doubles, so the view shows
                    // "￥9.90". Low "5" and max "8" give "￥5 --￥8".
                    if (!"".equals(spGoodsTop.getData().getGoodsInfo().getNormal_price_low()) && !"".equals(spGoodsTop.getData().getGoodsInfo().getNormal_price_max())) {
                        if (Double.parseDouble(spGoodsTop.getData().getGoodsInfo().getNormal_price_max()) == Double.parseDouble(spGoodsTop.getData().getGoodsInfo().getNormal_price_low())) {
                            tvGroupSalePriceRange.setText("￥" + spGoodsTop.getData().getGoodsInfo().getNormal_price_max());
                        } else {
                            tvGroupSalePriceRange.setText("￥" + spGoodsTop.getData().getGoodsInfo().getNormal_price_low() + " --￥" + spGoodsTop.getData().getGoodsInfo().getNormal_price_max());
                        }
                    }
                    tvGroupSaleItemCount.setText("销量：" + spGoodsTop.getData().getGoodsInfo().getGoods_sales_num());
                    tvGroupSaleItemLeft.setText("库存：" + spGoodsTop.getData().getGoodsInfo().getGoods_store());

                    break;
            }
        }
    };
    private String currentTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_sale_goods);
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_add_group_sale_title));
        tvTitleRight.setText("保存");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("新增拼团活动");
        tvTitleRight.setOnClickListener(this);
        InputUtils.getInstance();
        // Prepares the price field through the shared InputUtils instance.
        InputUtils.setPricePoint(edtGroupSalePrice);
        // This is null when the extra is absent. It is passed on unchanged to both requests.
        goodsId = getIntent().getStringExtra("sp_goods_id");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // The dialog stays until a response arrives or the request fails.
        progressDialog.setCanceledOnTouchOutside(false);

        //日期选择器
        pv_date_for_minute = LayoutInflater.from(this).inflate(R.layout.popup_date_picker_for_minute, null);
        // The date popup is built once and reused for the start time and the end time. timeFlag
        // decides which field a confirmed date goes into.
        pw_date = new PopupWindow(pv_date_for_minute, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take touches and the back key while it is shown.
        pw_date.setFocusable(true);
        pw_date.setOutsideTouchable(false);
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        pw_date.setBackgroundDrawable(colorDrawable);
        datePicker = (DatePickerForMinute) pv_date_for_minute.findViewById(R.id.date_picker_for_minute);
        sound = new Sound(this);
        datePicker.setSoundEffect(sound);
        datePicker.setSoundEffectsEnabled(true);
        // Both popup buttons are routed to onClick, where their ids select the cancel and confirm
        // branches.
        pv_date_for_minute.findViewById(R.id.tv_date_picker_cancel_for_minute).setOnClickListener(this);
        pv_date_for_minute.findViewById(R.id.tv_popup_date_picker_confirm_for_minute).setOnClickListener(this);

        llGroupSaleStartTime.setOnClickListener(this);
        llGroupSaleEndTime.setOnClickListener(this);
        llGroupSaleContract.setOnClickListener(this);
        // Keeps isSetShipFee, isShipFeeFlag and the visibility of the fee input row in step with
        // the switch.
        swbtnGroupShipFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isSetShipFee = true;
                    isShipFeeFlag = 1;
                    llGroupSaleInputShipFee.setVisibility(View.VISIBLE);
                } else {
                    isSetShipFee = false;
                    isShipFeeFlag = 2;
                    llGroupSaleInputShipFee.setVisibility(View.GONE);
                }
            }
        });
        //控制输入价格的长度
        edtGroupSalePrice.setFilters(new InputFilter[]{lengthfilter});
        //获取拼团商品基本信息
        getGroupGoodsToInfo(goodsId);

    }

    /**
     * 获取拼团商品基本信息
     *
     * @param goodsId
     */
    private void getGroupGoodsToInfo(String goodsId) {
        // Shown before sending and dismissed when the response or failure callback runs.
        progressDialog.show();
        ParamsSPGTopInfo paramsSpTopinfo = new ParamsSPGTopInfo();
        // Token and store id are taken from the application singleton. The same pair is also sent
        // when saving.
        paramsSpTopinfo.setToken(BaseApplication.getInstance().getToken());
        paramsSpTopinfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSpTopinfo.setGoods_id(goodsId);
        MyHttpClient.obtain(this, paramsSpTopinfo, this).send();
    }

    /**
     * 检测拼团数据的正确性
     *
     * @return
     */
    private boolean testGroupSaleData() {
        // Stays false on every early return. Only a form that passes every check reaches the
        // assignment to true below.
        boolean isToNetWork = false;
        if (edtGroupSalePrice.getText().toString().length() == 0) {
            showToast("请输入团购价");
            return isToNetWork;
        } else if (spGoodsTop == null || spGoodsTop.getData() == null) {
            // The goods' lowest price is not in yet (still loading, or the request failed).
            showToast("未获取到商品信息");
            return isToNetWork;
        } else if (Double.parseDouble(edtGroupSalePrice.getText().toString()) > Double.parseDouble(spGoodsTop.getData().getGoodsInfo().getNormal_price_low())) {
            showToast("团购价格不能高于该商品的最低价");
            return isToNetWork;
        }
        if (edtGroupSalePeopleNum.getText().toString().length() == 0) {
            showToast("请输入成团人数");
            return isToNetWork;
        }
        if (tvGroupSaleStartTime.getText().toString().length() == 0) {
            showToast("请选择开始时间");
            return isToNetWork;
        }
        if (tvGroupSaleEndTime.getText().toString().length() == 0) {
            showToast("请选择结束时间");
            return isToNetWork;
        }
        if (isNumLimit) {
            if (edtGroupSaleNumInput.getText().toString().length() == 0) {
                showToast("请输入限制拼团数量");
                return isToNetWork;
            }
        }
        // Runs only after the empty check above, so parseInt never sees an empty string. Example:
        // "1" is rejected, while "2" and above pass.
        if(Integer.parseInt(edtGroupSalePeopleNum.getText().toString())<2){
            showToast("成团人数必须是大于或等于2的整数");
            return isToNetWork;
        }
        // Sets isEndTimeTrue as a side effect, and the next line reads it.
        dateCompareStartEnd(tvGroupSaleStartTime.getText().toString(), tvGroupSaleEndTime.getText().toString());
        if (!isEndTimeTrue) {
            showToast("结束时间应晚于当前时间和开始时间");
            return isToNetWork;
        }
        if (isSetShipFee) {
            if (edtGroupShipFeeInput.getText().toString().length() == 0) {
                showToast("请输入配送费金额");
                return isToNetWork;
            }
        }


        isToNetWork = true;
        return isToNetWork;
    }

    boolean isEndTimeTrue;
    boolean isStartTimeTrue;

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm", which is the format written by the date popup's
     * confirm branch in onClick.
     */
    private void dateCompareStartEnd(String beginTime, String stopTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate = null;
        Date stopDate = null;
        try {
            beginDate = sdf.parse(beginTime);
            stopDate = sdf.parse(stopTime);
            Log.e("起始时间beginTime" + beginDate.getTime(), "---结束时间-stopTime->" + stopDate.getTime());
            // Fields are not zero-padded here. For example, month 3 gives "3" rather than "03",
            // and the default lenient parse still accepts it. The calendar field is refreshed to
            // the current time here.
            calendar = Calendar.getInstance();
            currentTimeStr = String.valueOf(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            Date currentDate = sdf.parse(currentTimeStr);
            Log.e("当前时间currentTimeStr-->", currentTimeStr);
            Log.e("当前时间currentTime-->", currentDate.getTime() + "");
            // The end must be strictly after the start and strictly after now. Example: start
            // 10:00, end 10:00 gives false. Start 10:00, end 11:00 with the time now at 10:30
            // gives true, but the same pair at 11:30 gives false.
            if (stopDate.getTime() - beginDate.getTime() > 0) {
                if (stopDate.getTime() - currentDate.getTime() > 0) {
                    isEndTimeTrue = true;
                } else {
                    isEndTimeTrue = false;
                }
            } else {
                isEndTimeTrue = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增拼团商品
     */
    private void addGroupSaleGoods() {
        // The request carries the raw text of each field, which testGroupSaleData has already
        // checked.
        progressDialog.show();
        ParamsAddGroupSale paramsAddGroupSale = new ParamsAddGroupSale();
        paramsAddGroupSale.setToken(BaseApplication.getInstance().getToken());
        paramsAddGroupSale.setStore_id(BaseApplication.getInstance().getStoreId());
        Log.e("团购价格-->", edtGroupSalePrice.getText().toString());
        paramsAddGroupSale.setGoods_id(goodsId);
        paramsAddGroupSale.setGroup_price(edtGroupSalePrice.getText().toString());
        paramsAddGroupSale.setPersion_num(edtGroupSalePeopleNum.getText().toString());
        paramsAddGroupSale.setStart_time(tvGroupSaleStartTime.getText().toString());
        paramsAddGroupSale.setEnd_time(tvGroupSaleEndTime.getText().toString());
        paramsAddGroupSale.setStatus("1");
        paramsAddGroupSale.setGroup_des(grouSaleInstr);
        paramsAddGroupSale.setIs_need_num("2");
        // Sent as "1" or "2", built from isShipFeeFlag.
        paramsAddGroupSale.setIs_need_pack(""+isShipFeeFlag);
        if (isShipFeeFlag==1) {
            // The fee is only sent while the switch is on. When it is off, packing_fee is left
            // unset.
            paramsAddGroupSale.setPacking_fee(edtGroupShipFeeInput.getText().toString() + ".00");
        }
        MyHttpClient.obtain(this, paramsAddGroupSale, this).send();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_group_sale_start_time://开始时间
                // timeFlag is recorded before the popup opens, so the confirm branch knows which
                // field to fill.
                timeFlag = 0;
                // Dismissing first avoids calling showAtLocation on a popup that is already
                // showing.
                if (pw_date.isShowing()) {
                    pw_date.dismiss();
                }
                pw_date.setAnimationStyle(R.style.anim_popwindow);
                pw_date.showAtLocation(findViewById(R.id.ll_add_group_sale_container), Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
                break;

            case R.id.ll_group_sale_end_time://结束时间
                timeFlag = 1;
                if (pw_date.isShowing()) {
                    pw_date.dismiss();
                }
                pw_date.setAnimationStyle(R.style.anim_popwindow);
                pw_date.showAtLocation(findViewById(R.id.ll_add_group_sale_container), Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_group_sale_contract:
                Intent intent = new Intent(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 7);
                // Passes the current text back only when the summary view shows something, so the
                // input screen opens prefilled for an edit.
                if (tvGroupSaleContract.getText().toString().length() != 0) {
                    intent.putExtra("edt_str", grouSaleInstr);
                }
                startActivityForResult(intent, REQUEST_GROUP_INST);
                break;
            case R.id.tv_title_right:
                if (testGroupSaleData()) {//检测数据
                    addGroupSaleGoods();
                }
                break;
            case R.id.tv_date_picker_cancel_for_minute:
                if (pw_date.isShowing()) {
                    pw_date.dismiss();
                }
                break;
            case R.id.tv_popup_date_picker_confirm_for_minute:
                if (pw_date.isShowing()) {
                    pw_date.dismiss();
                }
                // The two branches differ only in their target view. Each one pads single-digit
                // parts to two digits so the text matches the "yyyy-MM-dd HH:mm" parse format.
                if (timeFlag == 0) {
                    year = datePicker.getYear();
                    month = datePicker.getMonth();
                    day = datePicker.getDayOfMonth();
                    hour = datePicker.getHourOfDay();
                    minute = datePicker.getMinuteOfHour();
                    yearStr = String.valueOf(year);
                    // Example: month 3, day 7, hour 9, minute 5 become "03", "07", "09" and "05",
                    // which gives "2024-03-07 09:05" for year 2024.
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    if (day < 10) {
                        dayStr = "0" + day;
                    } else {
                        dayStr = String.valueOf(day);
                    }
                    if (hour < 10) {
                        hourStr = "0" + hour;
                    } else {
                        hourStr = String.valueOf(hour);
                    }
                    if (minute < 10) {
                        minuteStr = "0" + minute;
                    } else {
                        minuteStr = String.valueOf(minute);
                    }
                    tvGroupSaleStartTime.setText(yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr);
                }
                if (timeFlag == 1) {
                    year = datePicker.getYear();
                    month = datePicker.getMonth();
                    day = datePicker.getDayOfMonth();
                    hour = datePicker.getHourOfDay();
                    minute = datePicker.getMinuteOfHour();
                    yearStr = String.valueOf(year);
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    if (day < 10) {
                        dayStr = "0" + day;
                    } else {
                        dayStr = String.valueOf(day);
                    }
                    if (hour < 10) {
                        hourStr = "0" + hour;
                    } else {
                        hourStr = String.valueOf(hour);
                    }
                    if (minute < 10) {
                        minuteStr = "0" + minute;
                    } else {
                        minuteStr = String.valueOf(minute);
                    }
                    tvGroupSaleEndTime.setText(yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the input screen usually returns no Intent, and in that case the description
        // and its label are left unchanged.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_GROUP_INST:
                    grouSaleInstr = data.getExtras().getString("groupSaleInstr");
                    break;
            }
            // Text shorter than 10 characters is shown whole. Longer text shows its first 9
            // characters plus "...". Example: a 12-character description shows 9 characters
            // followed by "...".
            if ((grouSaleInstr).length() < 10) {
                tvGroupSaleContract.setText(grouSaleInstr);
            } else {
                tvGroupSaleContract.setText(grouSaleInstr.substring(0, 9) + "...");
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Dismissed for every response, whichever request produced it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // accessId tells the save response apart from the summary response.
        switch (accessId) {
            case R.id.add_group_sale://添加拼团
                if (responseInfo.result != null) {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        String state = object.getString("state");
                        // Only state "200" counts as success and closes the screen. Any other
                        // state shows the server's msg text.
                        if ("200".equals(state)) {
                            showToast("添加团购成功");
                            finish();
                        } else {
                            showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("添加失败");
                    }
                }
                break;
            case R.id.sp_goods_top_info:
                if (responseInfo.result != null) {
                    // Parsed on the callback's thread. The header is only filled through mHandler,
                    // and only once the parsed data is non-null.
                    spGoodsTop = gson.fromJson(responseInfo.result, SpGoodsEditTop.class);
                    if (spGoodsTop != null && spGoodsTop.getData() != null) {
                        mHandler.sendEmptyMessage(0);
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
        // The same message is shown for a failed summary load and a failed save. spGoodsTop stays
        // null after a failed summary load, so a later save stops at the item-info check.
        showToast("网络异常，请检查网络或重试");
    }

    @Override
    public void onStart(int accessId) {

    }
}
