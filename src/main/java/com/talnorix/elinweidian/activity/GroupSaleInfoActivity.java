/*
 * Shows the details of one group-sale goods item as a read-only form. onCreate binds the views,
 * reads the goods id from the intent and sends a request carrying the app token and store id, with
 * a progress dialog showing while it runs. onSuccess parses the JSON reply into groupSaleInfo and,
 * when it has data, posts message 0 to mHandler, which fills every view. onFailure only closes the
 * dialog. Tapping the description row opens a dialog with the full description text; this handler
 * reads the same shared groupSaleInfo.
 */
package com.talnorix.elinweidian.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.talnorix.elinweidian.fragment.GroupSaleInfo;
import com.talnorix.elinweidian.model.ParamsGroupSaleInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 *  拼团商品详情
 */
public class GroupSaleInfoActivity extends BaseActivity implements MyHttpClient.HttpCallBack,View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the companion binder. Each
     * declared type must match the view class in activity_group_sale_goods_info.
     */
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * The binder uses an optional lookup here, so this field stays null when the layout has no
     * such id.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_group_sale_goods_info)
    RoundCornerImageView imvGroupSaleGoodsInfo;
    @Bind(R.id.tv_group_sale_info_item_name)
    TextView tvGroupSaleInfoItemName;
    @Bind(R.id.tv_group_sale_info_price_range)
    TextView tvGroupSaleInfoPriceRange;
    @Bind(R.id.tv_group_sale_info_item_count)
    TextView tvGroupSaleInfoItemCount;
    @Bind(R.id.tv_group_sale_info_item_left)
    TextView tvGroupSaleInfoItemLeft;
    @Bind(R.id.tv_group_sale_info_price)
    TextView tvGroupSaleInfoPrice;
    /**
     * Declared as a TextView, so the binder's cast accepts any TextView under this id. It only
     * ever receives setText in the handler.
     */
    @Bind(R.id.edt_group_sale_info_people_num)
    TextView edtGroupSaleInfoPeopleNum;
    @Bind(R.id.tv_group_sale_info_start_time)
    TextView tvGroupSaleInfoStartTime;
    @Bind(R.id.ll_group_sale_start_time)
    LinearLayout llGroupSaleStartTime;
    @Bind(R.id.tv_group_sale_info_end_time)
    TextView tvGroupSaleInfoEndTime;
    @Bind(R.id.ll_group_sale_end_time)
    LinearLayout llGroupSaleEndTime;
    @Bind(R.id.tv_group_sale_info_contract)
    TextView tvGroupSaleInfoContract;
    @Bind(R.id.ll_group_sale_contract)
    LinearLayout llGroupSaleContract;//点击拼团说明，显示提示框弹窗

    @Bind(R.id.swbtn_group_sale_info_num_limit)
    SwitchButton swbtnGroupSaleInfoNumLimit;
    @Bind(R.id.ll_group_sale_num_limit)
    LinearLayout llGroupSaleNumLimit;
    @Bind(R.id.edt_group_sale_num_input)
    EditText edtGroupSaleNumInput;
    @Bind(R.id.ll_group_sale_info_input_num_limit)
    LinearLayout llGroupSaleInfoInputNumLimit;

    @Bind(R.id.swbtn_group_ship_fee)
    SwitchButton swbtnGroupShipFee;
    @Bind(R.id.ll_group_sale_ship_fee)
    LinearLayout llGroupSaleShipFee;
    @Bind(R.id.edt_group_info_ship_fee_input)
    EditText edtGroupInfoShipFeeInput;
    @Bind(R.id.ll_group_sale_info_input_ship_fee)
    LinearLayout llGroupSaleInfoInputShipFee;

    /**
     * Read from the "goods_group_id" extra and sent to the server unchanged; it is null if the
     * intent lacks that extra.
     */
    private  String goodsId;//商品id

    /**
     * Stays null until onSuccess parses a reply. onClick checks it before opening the description
     * dialog.
     */
    private GroupSaleInfo groupSaleInfo;// 拼团商品详情
    private MyProgressDialog progressDialog;
    private Gson gson=new Gson();

    /**
     * Created without a Looper argument, the Handler is tied to the thread that builds the
     * activity, which is the main thread. That is why it is safe to update views in handleMessage.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled. onSuccess sends it after checking that groupSaleInfo and
            // its data are non-null.
            switch (msg.what){
                case 0:// 成功获取  拼团商品详情
                    ImageLoaderHelper imageLoaderHelper=new ImageLoaderHelper(GroupSaleInfoActivity.this);
                    imageLoaderHelper.loadImage(groupSaleInfo.getData().getGoods_img(),imvGroupSaleGoodsInfo);
                    // Equal bounds show one price: low "9.9" and max "9.9" give "￥9.9", while low
                    // "9.9" and max "19.9" give "￥9.9--￥19.9".
                    if (groupSaleInfo.getData().getNormal_price_max().equals(groupSaleInfo.getData().getNormal_price_low())){
                        tvGroupSaleInfoPriceRange.setText("￥"+groupSaleInfo.getData().getNormal_price_max());
                    }else {
                        tvGroupSaleInfoPriceRange.setText("￥"+groupSaleInfo.getData().getNormal_price_low()+"--￥"+groupSaleInfo.getData().getNormal_price_max());
                    }

                    // An empty description turns off the row's click, so the dialog in onClick
                    // cannot open with nothing to show.
                    if ("".equals(groupSaleInfo.getData().getDes())){
                        llGroupSaleContract.setClickable(false);
                    }else {
                        llGroupSaleContract.setClickable(true);
                    }
                    tvGroupSaleInfoItemName.setText(groupSaleInfo.getData().getGoods_name());// 商品名称
                    tvGroupSaleInfoItemCount.setText("销量："+groupSaleInfo.getData().getGoods_sales_num());//销量
                    tvGroupSaleInfoItemLeft.setText("库存："+String.valueOf(groupSaleInfo.getData().getGoods_store()));//  库存
                    tvGroupSaleInfoPrice.setText(groupSaleInfo.getData().getGroup_price());// 组团价格
                    edtGroupSaleInfoPeopleNum.setText(groupSaleInfo.getData().getPersion_num()); // 成团人数
                    tvGroupSaleInfoStartTime.setText(groupSaleInfo.getData().getStart_time());//起始日期
                    tvGroupSaleInfoEndTime.setText(groupSaleInfo.getData().getEnd_time());// 到期日期

                    // The three tests on the length are mutually exclusive, so exactly one text is
                    // set. A 15-character description shows its first 10 characters plus "...",
                    // and an empty one shows "未设置".
                    if (groupSaleInfo.getData().getDes().length()>0&&groupSaleInfo.getData().getDes().length()<=10){
                        tvGroupSaleInfoContract.setText(groupSaleInfo.getData().getDes());
                    } if (groupSaleInfo.getData().getDes().length()==0){
                        tvGroupSaleInfoContract.setText("未设置");
                    }if (groupSaleInfo.getData().getDes().length()>10){
                        tvGroupSaleInfoContract.setText(groupSaleInfo.getData().getDes().substring(0,10)+"...");
                    }
                    // Both switches stay non-clickable and both inputs below are disabled, so the
                    // page only displays the settings.
                    swbtnGroupSaleInfoNumLimit.setClickable(false);
                    swbtnGroupShipFee.setClickable(false);
                    // A limit of "3" turns the switch on and shows the input row holding 3,
                    // disabled. A limit of "0" turns the switch off and hides the row.
                    if (Integer.parseInt(groupSaleInfo.getData().getGroup_limit_num())>0){
                        swbtnGroupSaleInfoNumLimit.setChecked(true);
                        llGroupSaleInfoInputNumLimit.setVisibility(View.VISIBLE);
                        edtGroupSaleNumInput.setText(groupSaleInfo.getData().getGroup_limit_num());
                        edtGroupSaleNumInput.setEnabled(false);
                    }else {
                        swbtnGroupSaleInfoNumLimit.setChecked(false);
                        llGroupSaleInfoInputNumLimit.setVisibility(View.GONE);
                    }
                    // A fee of "5.00" parses to 5.0, which is above 0, so the switch is checked
                    // and the fee row is shown. A fee of "0" only hides the row; setChecked is not
                    // called, so the switch keeps its layout state.
                    if (Double.parseDouble(groupSaleInfo.getData().getPacking_fee())>0){
                        swbtnGroupShipFee.setChecked(true);
                        llGroupSaleInfoInputShipFee.setVisibility(View.VISIBLE);
                        edtGroupInfoShipFeeInput.setText(groupSaleInfo.getData().getPacking_fee()); // 邮费输入
                        edtGroupInfoShipFeeInput.setEnabled(false);
                    }else {
                        llGroupSaleInfoInputShipFee.setVisibility(View.GONE);
                    }



                break;
            }
        }
    };
    /**
     * Order matters here. setContentView must come before ButterKnife.bind so the views exist, and
     * progressDialog must be created before getGroupSaleInfo calls show on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_sale_goods_info);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_group_sale_info_title));// 设置沉浸式状态栏
        goodsId=getIntent().getStringExtra("goods_group_id");// 获取商品id 用于查询商品详情
        tvTitleCenter.setText("拼团商品详情");
        progressDialog=new MyProgressDialog(this,R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        llGroupSaleContract.setOnClickListener(this);
        getGroupSaleInfo(goodsId);
    }

    /**
     * Shows the progress dialog, then sends the parameters through MyHttpClient with this activity
     * as the callback. The dialog is closed again in onSuccess or onFailure.
     */
    private void getGroupSaleInfo(String groupGoodsId){
        progressDialog.show();
        ParamsGroupSaleInfo paramsGroupSaleInfo=new ParamsGroupSaleInfo();
        paramsGroupSaleInfo.setToken(BaseApplication.getInstance().getToken());
        paramsGroupSaleInfo.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGroupSaleInfo.setGroup_goods_id(groupGoodsId);
        MyHttpClient.obtain(this,paramsGroupSaleInfo,this).send();
    }


    /**
     * accessId is ignored because this activity issues only one kind of request. A null result, or
     * a parsed reply without data, posts no message, so the views keep their layout defaults.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (null!=responseInfo.result){
            groupSaleInfo=gson.fromJson(responseInfo.result,GroupSaleInfo.class);
            if (groupSaleInfo != null && groupSaleInfo.getData() != null) {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Closes the dialog and nothing else: groupSaleInfo and the views stay as they were, and the
     * error is not shown.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }

    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Only the description row registers this listener in onCreate. Before the first successful
     * reply, groupSaleInfo is null and the tap does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_group_sale_contract:
                if (groupSaleInfo == null) {
                    break;
                }
                // The dialog shows the full description, not the version truncated to 10
                // characters in the row. Its one button simply dismisses it.
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setTitle("拼团说明")
                        .setMessage(groupSaleInfo.getData().getDes())
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                        .create().show();
                break;
            default:
                break;
        }
    }
}
