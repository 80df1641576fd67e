/*
 * Loads one special-price goods record, shows it for editing, checks the user's discount price and
 * purchase limit, and saves the price back. onCreate reads the record id from the Intent and calls
 * getSPGoodsInfo. The response arrives in onSuccess and is parsed with Gson into spGoodsInfo;
 * mHandler then copies it into the views and fills price_min and price_max. Tapping the title's
 * right-hand text runs onClick, which validates against price_min and the limit switch before
 * editSpGoods sends the save; a "200" state finishes the activity. Each request shows the shared
 * progress dialog, and onSuccess or onFailure dismisses it.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsEditSpecialGoods;
import com.talnorix.elinweidian.model.ParamsSpecialGoodsInfo;
import com.talnorix.elinweidian.model.SpecialGoodsInfo;
import com.talnorix.elinweidian.utils.InputUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Serves as the click listener for the Save title text and as the callback for both HTTP requests,
 * since each request passes this as its callback.
 */
public class SpecialGoodsEditActivity extends BaseActivity implements View
        .OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_special_goods_edit)
    RoundCornerImageView imvSpecialGoodsEdit;
    @Bind(R.id.tv_special_goods_edit_name)
    TextView tvSpecialGoodsEditName;
    @Bind(R.id.tv_special_goods_range_edit)
    TextView tvSpecialGoodsRangeEdit;
    @Bind(R.id.tv_special_goods_count_edit)
    TextView tvSpecialGoodsCountEdit;
    @Bind(R.id.tv_special_goods_left_edit)
    TextView tvSpecialGoodsLeftEdit;
    @Bind(R.id.edt_special_goods_edit_price)
    EditText edtSpecialGoodsEditPrice;
    @Bind(R.id.swb_special_goods_goods_edit)
    SwitchButton swbSpecialGoodsGoodsEdit;
    @Bind(R.id.edt_special_goods_limit_num)
    EditText edtSpecialGoodsLimitNum;
    @Bind(R.id.ll_special_goods_limit)
    LinearLayout llSpecialGoodsLimit;
    private Gson gson = new Gson();
    /**
     * Last parsed load response. It is set in onSuccess and read only by mHandler, which is
     * reached only after the null checks there.
     */
    private SpecialGoodsInfo spGoodsInfo;
    /**
     * Follows the limit switch; onClick demands a limit quantity only while this is true.
     */
    private boolean isLimitShow = false;
    private boolean isSpecial = false;
    MyProgressDialog progressDialog;
    private String goodsId;
    /**
     * Normal price bounds from the loaded record. Both stay 0.0 until a load succeeds, so a save
     * tried earlier rejects any positive price, e.g. 5 > 0.0.
     */
    private double price_max;
    private double price_min;
    private String discountPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_goods_edit);
        ButterKnife.bind(this);

        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_special_goods_title_edit));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("编辑特价商品");
        tvTitleRight.setText("保存");

        tvTitleRight.setOnClickListener(this);

        // The record id comes from the starting Intent's extra. If the extra is absent, the id is
        // null and is sent as-is in both requests.
        goodsId = getIntent().getStringExtra("sp_goods_id");

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);

        InputUtils.getInstance();
        InputUtils.setPricePoint(edtSpecialGoodsEditPrice);

        // Asks for the keyboard to be shown whenever the window gains focus, so the price field
        // can be edited at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The load is sent before the limit row is hidden and the switch listener is registered.
        // Its result is applied later through mHandler, which by then finds the listener in place.
        getSPGoodsInfo(goodsId);

        llSpecialGoodsLimit.setVisibility(View.GONE);

        swbSpecialGoodsGoodsEdit.setOnCheckedChangeListener(new
                                                                    CompoundButton.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                            // Keeps isLimitShow and the limit row's visibility
                                                                            // in step with the switch, whether the user toggles
                                                                            // it or the handler sets it.
                                                                            if (b) {
                                                                                isLimitShow = true;
                                                                                llSpecialGoodsLimit.setVisibility(View.VISIBLE);
                                                                            } else {
                                                                                isLimitShow = false;
                                                                                llSpecialGoodsLimit.setVisibility(View.GONE);
                                                                            }
                                                                        }
                                                                    });
    }

    /**
     * Shows the progress dialog and requests the record for goodsId using the app's token and
     * store id.
     */
    private void getSPGoodsInfo(String goodsId) {
        progressDialog.show();
        ParamsSpecialGoodsInfo paramsSpinfo = new ParamsSpecialGoodsInfo();
        paramsSpinfo.setToken(BaseApplication.getInstance().getToken());
        paramsSpinfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSpinfo.setBargain_goods_id(goodsId);
        MyHttpClient.obtain(this, paramsSpinfo, this).send();
    }

    /**
     * Applies spGoodsInfo to the views for message 0, the only message sent. onSuccess posts it
     * only after checking that spGoodsInfo and its data are non-null. The Handler is created with
     * the activity, so it runs on the looper of the thread that constructed it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    new ImageLoaderHelper(SpecialGoodsEditActivity.this).loadImage
                            (spGoodsInfo.getData().getUrl(), imvSpecialGoodsEdit);
                    // Names longer than 12 characters are cut to their first 11 plus "...". A
                    // 15-character name therefore shows 11 characters and the dots, while a
                    // 12-character name is shown whole.
                    if (spGoodsInfo.getData().getGoods_name().length() > 12) {
                        tvSpecialGoodsEditName.setText(spGoodsInfo.getData()
                                .getGoods_name().substring(0, 11) + "...");
                    } else {
                        tvSpecialGoodsEditName.setText(spGoodsInfo.getData()
                                .getGoods_name());
                    }
                    // Both bounds arrive as strings and are parsed here. price_min later serves as
                    // the upper limit for the discount price in onClick.
                    price_max = Double.parseDouble(spGoodsInfo.getData()
                            .getNormal_price_max());
                    price_min = Double.parseDouble(spGoodsInfo.getData()
                            .getNormal_price_low());
                    // Prices are shown with two decimals, so 12.5 shows as "12.50" and 12.0 as
                    // "12.00".
                    if (price_min != price_max) {
                        tvSpecialGoodsRangeEdit.setText("￥" + String.format(Locale.US, "%.2f", price_min) + "--" +
                                "￥" + String.format(Locale.US, "%.2f", price_max));
                    }
                    if (price_min == price_max) {
                        tvSpecialGoodsRangeEdit.setText("¥" + String.format(Locale.US, "%.2f", price_max));
                    }
                    tvSpecialGoodsCountEdit.setText("销量：" + spGoodsInfo.getData
                            ().getGoods_sales_num());
                    tvSpecialGoodsLeftEdit.setText("库存：" + spGoodsInfo.getData
                            ().getGoods_store());
                    edtSpecialGoodsEditPrice.setText(spGoodsInfo.getData()
                            .getDiscount_price());
                    // Places the cursor after the prefilled discount price so typing continues
                    // from its end.
                    edtSpecialGoodsEditPrice.setSelection(spGoodsInfo.getData
                            ().getDiscount_price().length());
                    // A limit of "0" means no purchase limit: the switch is turned off and the row
                    // hidden. Any other value turns the switch on and prefills the limit field.
                    // The explicit visibility calls keep the row right even when setChecked leaves
                    // the state unchanged and so never reaches the listener.
                    if ("0".equals(spGoodsInfo.getData().getLimit_num())) {
                        swbSpecialGoodsGoodsEdit.setChecked(false);
                        llSpecialGoodsLimit.setVisibility(View.GONE);
                    } else {
                        swbSpecialGoodsGoodsEdit.setChecked(true);
                        llSpecialGoodsLimit.setVisibility(View.VISIBLE);
                        edtSpecialGoodsLimitNum.setText(spGoodsInfo.getData
                                ().getLimit_num());
                    }
                    break;
            }
        }
    };

    /**
     * Builds the save request from goodsId and the price text as typed, with setIs_Limit given the
     * fixed value "2".
     */
    private void editSpGoods() {
        progressDialog.show();
        ParamsEditSpecialGoods paramsEditSp = new ParamsEditSpecialGoods();
        paramsEditSp.setToken(BaseApplication.getInstance().getToken());
        paramsEditSp.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsEditSp.setBargain_goods_id(goodsId);
        paramsEditSp.setPrice(edtSpecialGoodsEditPrice.getText().toString());
        paramsEditSp.setIs_Limit("2");
        MyHttpClient.obtain(this, paramsEditSp, this).send();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Dropping focusability clears focus from the price field before validation.
                // setFocusableInTouchMode(true) at the end makes it focusable again, whichever
                // branch ran.
                edtSpecialGoodsEditPrice.setFocusable(false);
                // Checks run in order: an empty price, then a price above price_min, then, only
                // while the limit switch is on, an empty or "0" limit. The save is sent only when
                // all of them pass. With price_min 10, "12" is rejected while "10" and "8" pass.
                if (edtSpecialGoodsEditPrice.getText().toString().length() !=
                        0) {
                    if (Double.parseDouble(edtSpecialGoodsEditPrice.getText()
                            .toString().trim()) > price_min) {
                        showToast("折后价格应小于原价价格");
                    } else {
                        if (isLimitShow) {
                            if (edtSpecialGoodsLimitNum.getText().toString()
                                    .length()
                                    == 0) {
                                showToast("请输入限购数量");
                            } else if ("0".equals(edtSpecialGoodsLimitNum.getText()
                                    .toString())) {
                                showToast("请输入大于0的整数");
                            } else {
                                editSpGoods();
                            }
                        } else {
                            editSpGoods();
                        }
                    }
                } else {
                    showToast("请输入折后价格");
                }
                edtSpecialGoodsEditPrice.setFocusableInTouchMode(true);
                break;
        }
    }

    /**
     * Nothing to do when a request starts, because the method that sent it has already shown the
     * dialog.
     */
    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Dismisses the dialog first, so it closes for either request whatever the response holds.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.edit_special_goods:
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseInfo.result);
                    // Only a state of "200" counts as saved and closes the screen; any other state
                    // shows the server's msg text.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("添加成功");
                        finish();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed response is logged and reported.
                    e.printStackTrace();
                    showToast("保存失败");
                }
                break;
            case R.id.sp_goods_info:
                // A null body, or a parse that yields no data, leaves the views untouched.
                if (responseInfo.result != null) {
                    spGoodsInfo = gson.fromJson(responseInfo.result,
                            SpecialGoodsInfo.class);
                    if (spGoodsInfo != null && spGoodsInfo.getData() != null) {
                        mHandler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failure only closes the dialog and shows no message. After a failed load the fields
        // stay empty and price_min stays 0.0.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
