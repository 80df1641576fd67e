/*
 * Puts a product of the current store on special price: it loads the product's summary from the
 * server, shows it, and sends a discounted price once Save passes validation. onCreate binds
 * views, wires Save and the purchase-limit switch, then requests the product info; both requests
 * answer through onSuccess or onFailure and are told apart by accessId. The info reply is parsed
 * with Gson into spGoodsTop and handed to mHandler, which fills the header views and records
 * price_min and price_max. onClick checks the typed price against price_min and the switch state
 * before calling addSpGoods, and a "200" state closes the screen.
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
import com.talnorix.elinweidian.model.ParamsAddSpecialGoods;
import com.talnorix.elinweidian.model.ParamsSPGTopInfo;
import com.talnorix.elinweidian.model.SpGoodsEditTop;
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

public class AddSpecialGoodsActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_on_sale_goods_edit)
    RoundCornerImageView imvOnSaleGoodsEdit;
    @Bind(R.id.tv_on_sale_item_name_edit)
    TextView tvOnSaleItemNameEdit;
    @Bind(R.id.tv_on_sale_price_range_edit)
    TextView tvOnSalePriceRangeEdit;
    @Bind(R.id.tv_on_sale_item_count_edit)
    TextView tvOnSaleItemCountEdit;
    @Bind(R.id.tv_on_sale_item_left_edit)
    TextView tvOnSaleItemLeftEdit;
    @Bind(R.id.edt_on_sale_goods_edit_price)
    EditText edtOnSaleGoodsEditPrice;
    @Bind(R.id.swb_on_sale_goods_edit)
    SwitchButton swbOnSaleGoodsEdit;
    @Bind(R.id.edt_add_spg_limit_num)
    EditText edtAddSpgLimitNum;
    @Bind(R.id.ll_on_sale_limit)
    LinearLayout llOnSaleLimit;
    /**
     * Shown at the start of each request and dismissed in both callbacks; touching outside it does
     * not cancel it.
     */
    private MyProgressDialog progressDialog;
    /**
     * Product info parsed from the sp_goods_top_info reply; it stays null until then, and mHandler
     * reads it without a check, so message 0 is sent only after it is set.
     */
    private SpGoodsEditTop spGoodsTop;
    /**
     * Taken from the launching intent's sp_goods_id extra and sent with both requests.
     */
    private String goodsId;
    private Gson gson = new Gson();
    /**
     * Lowest and highest normal price, set when the info is shown; until then both are 0.0, so any
     * price above zero fails the save check.
     */
    private double price_min, price_max;
    /**
     * Mirrors the switch: true while the limit row is visible, which makes onClick require a limit
     * quantity.
     */
    private boolean isLimitShow=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_special_goods);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_edit_special_goods_title));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("添加特价商品");
        tvTitleRight.setText("保存");
        tvTitleRight.setOnClickListener(this);
        InputUtils.getInstance();
        InputUtils.setPricePoint(edtOnSaleGoodsEditPrice);
        goodsId = getIntent().getStringExtra("sp_goods_id");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        getSPGoodsToInfo(goodsId);
        // The limit row starts hidden to match isLimitShow being false; the switch listener below
        // keeps the two in step afterwards.
        llOnSaleLimit.setVisibility(View.GONE);
        //软键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        swbOnSaleGoodsEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isLimitShow=true;
                    llOnSaleLimit.setVisibility(View.VISIBLE);

                } else {
            isLimitShow=false;
                    llOnSaleLimit.setVisibility(View.GONE);
                }
            }

        });
    }
    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views; only what 0 is handled, and it carries no data because it
     * reads spGoodsTop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://显示数据
                    new ImageLoaderHelper(AddSpecialGoodsActivity.this).loadImage(spGoodsTop.getData().getGoodsInfo().getGoods_url(),imvOnSaleGoodsEdit );
                    tvOnSaleItemNameEdit.setText(spGoodsTop.getData().getGoodsInfo().getGoods_name());
                    // Both prices arrive as strings; a non-numeric value throws
                    // NumberFormatException here and the remaining views are not filled.
                    price_min=Double.parseDouble(spGoodsTop.getData().getGoodsInfo().getNormal_price_low());
                    price_max=Double.parseDouble(spGoodsTop.getData().getGoodsInfo().getNormal_price_max());
                    if(price_max==price_min){
                        // Prices are formatted with two decimals, e.g. 12.5 shows
                        // as "¥12.50".
                        tvOnSalePriceRangeEdit.setText("¥" + String.format(Locale.US, "%.2f", price_max));
                    }else{
                        // Unequal prices show a range, e.g. low 9.9 and high 20 give
                        // "￥9.90--￥20.00".
                        tvOnSalePriceRangeEdit.setText("￥" + String.format(Locale.US, "%.2f", price_min)+"--"+"￥" + String.format(Locale.US, "%.2f", price_max));
                    }
                    tvOnSaleItemCountEdit.setText("销量：" + spGoodsTop.getData().getGoodsInfo().getGoods_sales_num());
                    tvOnSaleItemLeftEdit.setText("库存：" + spGoodsTop.getData().getGoodsInfo().getGoods_store());
                    break;
            }
        }
    };
    /**
     * Builds the info request from the app's token and store id plus the goods id and sends it
     * with this activity as callback; the reply is handled in onSuccess under the
     * sp_goods_top_info id.
     */
    private void getSPGoodsToInfo(String goodsId){
        progressDialog.show();
        ParamsSPGTopInfo paramsSpTopinfo = new ParamsSPGTopInfo();
        paramsSpTopinfo.setToken(BaseApplication.getInstance().getToken());
        paramsSpTopinfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSpTopinfo.setGoods_id(goodsId);
        MyHttpClient.obtain(this, paramsSpTopinfo, this).send();
    }
    /**
     * Sends the price text as typed, with the limit flag always "2"; the reply lands in
     * onSuccess's add_special_goods case.
     */
    private void addSpGoods(){
        progressDialog.show();
        ParamsAddSpecialGoods paramsAddSp = new ParamsAddSpecialGoods();
        paramsAddSp.setToken(BaseApplication.getInstance().getToken());
        paramsAddSp.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsAddSp.setGoods_id(goodsId);
        paramsAddSp.setPrice(edtOnSaleGoodsEditPrice.getText().toString());
        paramsAddSp.setIs_Limit("2");
        MyHttpClient.obtain(this, paramsAddSp, this).send();
    }
    /**
     * Required by HttpCallBack; nothing is done here because each request method shows the dialog
     * itself.
     */
    @Override
    public void onStart(int accessId) {
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right://保存

                // Turning focusability off drops focus from the price field before validating; it
                // is made focusable again after every branch.
                edtOnSaleGoodsEditPrice.setFocusable(false);
                if (edtOnSaleGoodsEditPrice.getText().toString().length() != 0) {//折后价格不能为空
                    // Only the emptiness check uses the raw text, while the parse trims, so
                    // surrounding spaces are allowed. A price equal to price_min passes: with a
                    // low of 10.00, 10 saves and 10.01 is rejected.
                    if (Double.parseDouble(edtOnSaleGoodsEditPrice.getText().toString().trim()) > price_min) {//折后价格应小于原价
                        showToast("折后价格应小于原价价格");
                    } else {//折后价格应小于原价
                        if (isLimitShow) {//是否开启限购
                            // With the switch on, an empty quantity blocks saving; the quantity's
                            // content is not checked any further.
                            if (edtAddSpgLimitNum.getText().toString().length() == 0) {//限购是已选（是）,数量不能为空
                                showToast("请输入限购数量");
                            } else {
                                addSpGoods();//限购类型已选

                            }
                        } else {//限购无
                            addSpGoods();
                        }
                    }
                } else {//折后价格不能为空
                    showToast("请输入折后价格");
                }
                edtOnSaleGoodsEditPrice.setFocusableInTouchMode(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed before dispatching, so it closes for every reply, including ids
        // not handled below.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.add_special_goods:
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // Success is the string "200" in "state". Any other state shows the server's
                    // "msg" and keeps the screen open. Unparsable JSON is logged and reported.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("添加成功");
                        finish();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
                break;
            case R.id.sp_goods_top_info:
                if(responseInfo.result!=null) {
                    // Malformed JSON makes fromJson throw JsonSyntaxException, which is not caught
                    // here; a null body or a reply without data leaves the views unfilled.
                    spGoodsTop = gson.fromJson(responseInfo.result, SpGoodsEditTop.class);
                    if (spGoodsTop != null && spGoodsTop.getData() != null) {
                        // The view update is posted to mHandler rather than done inline.
                        mHandler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Only hides the dialog; no message is shown and the screen keeps whatever it already
        // displayed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
