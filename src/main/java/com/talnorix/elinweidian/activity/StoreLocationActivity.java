/*
 * Sets or edits the store's address in one of two modes, chosen by the location_select_flag extra.
 * With flag 0 the address starts from the *_return extras, and save hands the values back to the
 * caller under result code 1002. With flag 1 the current address is fetched from the server on
 * create, and save posts a ParamsEditStoreLocation request. Tapping the address label opens
 * SelectLocationActivity, whose result overwrites the shared province, city, district, town,
 * detail and coordinate fields; the fetched address is parsed with Gson and applied to the views
 * through mHandler.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsEditStoreLocation;
import com.talnorix.elinweidian.model.ParamsStoreLocation;
import com.talnorix.elinweidian.model.StoreLocation;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：设置店铺地址，编辑店铺地址和获取店铺地址
 */

public class StoreLocationActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_store_location_address)
    TextView tvStoreLocationDetailAddress;
    @Bind(R.id.edt_store_location_detail_address)
    EditText edtStoreLocationDetailAddress;

    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    private Intent intent;
    /**
     * Any value other than 0 or 1 makes save pass validation and then do nothing.
     */
    private int flag;//flag=1是修改地址，flag=0是设置第一次设置地址
    private String provinceName;//省份名称
    private String cityName;//城市名称
    private String districtName;//区县名称
    private String townName;//街道名称
    private String detailAd;//详细地址
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Passed to startActivityForResult for the location picker and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * The last parsed fetch reply, written in onSuccess and read by mHandler.
     */
    private StoreLocation storeLocation;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_location);
        ButterKnife.bind(this);
        initBackButton();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        setImmerseLayout(findViewById(R.id.ll_store_location_title) );
        setTitleBar(R.string.store_location);
        flag = getIntent().getIntExtra("location_select_flag",0);
        tvStoreLocationDetailAddress.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this,R.style.progress_dialog);
        //首次进入该页面
        provinceName = getIntent().getStringExtra("province_return");
        cityName = getIntent().getStringExtra("city_return");
        districtName = getIntent().getStringExtra("countyName_return");
        detailAd = getIntent().getStringExtra("detail_return");
        townName = getIntent().getStringExtra("town_return");
        // The label is filled only when city, district and town are all non-empty and not the
        // literal "null"; for example "A", "B", "C" show as "ABC", while a missing town leaves the
        // label unchanged, so testData can block save until a location is picked.
        if (cityName != null && !"".equals(cityName) && !"null".equals(cityName) && districtName != null && !"".equals(districtName) && !"null".equals(districtName) && townName != null && !"".equals(townName) && !"null".equals(townName)){
            tvStoreLocationDetailAddress.setText(cityName+districtName+townName);
        }
        // A missing detail extra leaves the box empty.
        edtStoreLocationDetailAddress.setText(detailAd);
        latitude = getIntent().getStringExtra("lat_return");
        longitude = getIntent().getStringExtra("lon_return");

        // In edit mode the reply, once it arrives, replaces the values just taken from the extras.
        if (flag == 1){
            getStoreLocation();
        }
    }

    /**
     * 获取店铺地址
     */
    private void getStoreLocation() {
        // The dialog stays up until onSuccess or onFailure dismisses it.
        progressDialog.show();
        ParamsStoreLocation paramsStoreLocation = new ParamsStoreLocation();
        paramsStoreLocation.setToken(BaseApplication.getInstance().getToken());
        paramsStoreLocation.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this,paramsStoreLocation,this).send();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data (picker closed without a result) changes nothing; the result code itself is
        // never checked.
        if (data != null){
            switch (requestCode) {
                case REQUEST_CODE:
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                   districtName = data.getStringExtra("countyName");
                    detailAd = data.getStringExtra("address_name");
                    townName = data.getStringExtra("street_name");
                    // Same rule as in onCreate: if any of the three parts is missing, the old
                    // label stays while the detail box and coordinates still take the new values.
                    if (cityName != null && !"".equals(cityName) && !"null".equals(cityName) && districtName != null && !"".equals(districtName) && !"null".equals(districtName) && townName != null && !"".equals(townName) && !"null".equals(townName)){
                         tvStoreLocationDetailAddress.setText(cityName+districtName+townName);
                    }
                    edtStoreLocationDetailAddress.setText(detailAd);
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    break;
            }
        }
    }

    /**
     * 数据判断
     * @return
     */
    private boolean testData() {
        // Only the visible text is checked: both the label and the detail box must be non-empty,
        // whitespace counts as content, and the coordinates are not checked at all.
        boolean valid = false;
        if (tvStoreLocationDetailAddress.getText().toString().length() == 0){
            showToast("请选择店铺位置");
        }else if (edtStoreLocationDetailAddress.getText().toString().length() == 0){
            showToast("请填写详细地址");
        }else {
            valid = true;
        }

        return valid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_store_location_address: // 选择店铺位置
                intent = new Intent(StoreLocationActivity.this,SelectLocationActivity.class);
                intent.putExtra("flag",1);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.tv_title_right: // 完成
                if ( testData()){
                    // First-time setup saves nothing on the server; it returns every part to the
                    // caller, with store_address being the joined label and detail_address the box
                    // as the user left it.
                    if (flag == 0){
                        intent = new Intent();
                        intent.putExtra("latitude",latitude);
                        intent.putExtra("longitude",longitude);
                        intent.putExtra("city",cityName);
                        intent.putExtra("province",provinceName);
                        intent.putExtra("town",townName);
                        intent.putExtra("store_address",tvStoreLocationDetailAddress.getText().toString());
                        intent.putExtra("detail_address",edtStoreLocationDetailAddress.getText().toString());
                        intent.putExtra("countyName",districtName);
                        setResult(1002,intent);
                        finish();
                    }
                   // Independent of the flag 0 branch, which has already called finish.
                   if (flag == 1){
                       upDateStoreAddress();
                   }

                }
                break;
        }
    }

    /**
     * 保存店铺地址
     */
    private void upDateStoreAddress() {
        // The detail comes from the edit box, so typed changes are saved, while province, town and
        // coordinates come from the last fetch, the picker or the extras.
        progressDialog.show();
        ParamsEditStoreLocation paramsEditStoreLocation = new ParamsEditStoreLocation();
        paramsEditStoreLocation.setToken(BaseApplication.getInstance().getToken());
        paramsEditStoreLocation.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsEditStoreLocation.setCity(cityName);
        paramsEditStoreLocation.setProvince(provinceName);
        paramsEditStoreLocation.setDistrict(districtName);
        paramsEditStoreLocation.setTown(townName);
        paramsEditStoreLocation.setDetail(edtStoreLocationDetailAddress.getText().toString());
        paramsEditStoreLocation.setLat(latitude);
        paramsEditStoreLocation.setLng(longitude);
        httpClient = MyHttpClient.obtain(this,paramsEditStoreLocation,this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // The edit reply closes the page on state "200", shows the server's msg otherwise, and
        // shows a failure message if the body cannot be read.
        switch (accessId){
            case R.id.edit_store_location:  // 修改店铺地址返回的Json
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (jsonObject.getString("state").equals("200")){
                        showToast("保存成功");
                        finish();
                    }else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
                break;
            case R.id.store_location: // 店铺地址返回的Json
                // Parsing happens here, but the view updates are left to mHandler's message 0.
                storeLocation = gson.fromJson(responseInfo.result,StoreLocation.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failure of either request only hides the dialog; in edit mode a failed fetch leaves
        // the values taken from the extras in place.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity, so handleMessage runs on
     * that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0: // 初始化数据
                    // Each getter chain runs only when the reply contains both data and storeLocation.
                    if (storeLocation == null || storeLocation.getData() == null || storeLocation.getData().getStoreLocation() == null){
                        break;
                    }
                    provinceName = storeLocation.getData().getStoreLocation().getProvince();
                    cityName = storeLocation.getData().getStoreLocation().getCity();
                    districtName = storeLocation.getData().getStoreLocation().getDistrict();
                    townName = storeLocation.getData().getStoreLocation().getTown();
                    detailAd = storeLocation.getData().getStoreLocation().getDetail();
                    latitude = storeLocation.getData().getStoreLocation().getLat();
                    longitude = storeLocation.getData().getStoreLocation().getLng();
                    // The parts are joined only when city and district are set, and a missing town
                    // shows nothing; otherwise the label is cleared so testData blocks saving.
                    if (cityName != null && !"".equals(cityName) && !"null".equals(cityName) && districtName != null && !"".equals(districtName) && !"null".equals(districtName)){
                        tvStoreLocationDetailAddress.setText(cityName+districtName+(townName == null || "null".equals(townName) ? "" : townName));
                    }else {
                        tvStoreLocationDetailAddress.setText("");
                    }
                    edtStoreLocationDetailAddress.setText(detailAd);
                    // The cursor is moved to the end only when there is a detail string whose
                    // length can be read.
                    if (detailAd != null){
                        edtStoreLocationDetailAddress.setSelection(detailAd.length());
                    }
                    break;
            }
        }
    };

}
