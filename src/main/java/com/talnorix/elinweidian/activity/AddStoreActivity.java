/*
 * Screen where a user fills in a new store's name, contact and phone, picks an industry, a
 * location and a delivery area, and submits it all to the server. The industry list is loaded over
 * HTTP into a popup. Location and delivery area come back from StoreLocationActivity and
 * ShippingAreaActivity through onActivityResult, with request codes 2000 and 3000. onSuccess
 * parses each reply with Gson according to its request id and passes it to mHandler, which fills
 * the industry list (message 0) or completes the store creation (message 1). addStore only runs
 * after testData passes, and it relies on the fields filled in by the two result paths.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.IndustryListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Industry;
import com.talnorix.elinweidian.model.ParamsAddStore;
import com.talnorix.elinweidian.model.Params_Industry;
import com.talnorix.elinweidian.model.StoreAdd;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;

/****
 * 创建店铺界面
 */
public class AddStoreActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener {
    /**
     * Shown before each request and dismissed at the start of both onSuccess and onFailure.
     */
    private MyProgressDialog progressDialog;

    // 行业列表弹出框
    private PopupWindow popupWindow;
    /**
     * Inflated once in initView. It holds the cancel and confirm buttons and the list that
     * lv_popup points to.
     */
    private View popupView;
    private ListView lv_popup;
    /**
     * Replaced each time an industry reply is handled.
     */
    private IndustryListAdapter adapter;
    /**
     * The only field bound as optional, so it may be null. Every other bound field must exist in
     * the layout.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.edt_add_store_name)
    EditText edtAddStoreName;
    @Bind(R.id.edt_add_store_contact)
    EditText edtAddStoreContact;
    @Bind(R.id.edt_add_store_phone)
    EditText edtAddStorePhone;
    @Bind(R.id.tv_add_store_industry)
    TextView tvAddStoreIndustry;
    @Bind(R.id.ll_store_industry)
    LinearLayout llStoreIndustry;
    @Bind(R.id.tv_add_store_location)
    TextView tvAddStoreLocation;
    @Bind(R.id.ll_store_location)
    LinearLayout llStoreLocation;
    @Bind(R.id.tv_add_store_shipping_area)
    TextView tvAddStoreShippingArea;
    @Bind(R.id.ll_store_shipping_area)
    LinearLayout llStoreShippingArea;
    @Bind(R.id.tv_add_store_contract_1)
    TextView tvAddStoreContract1;
    @Bind(R.id.tv_add_store_contract_2)
    TextView tvAddStoreContract2;
    @Bind(R.id.btn_add_store_confirm)
    Button btnAddStoreConfirm;
    @Bind(R.id.ll_add_store_layout)
    LinearLayout llAddStoreLayout;

    //配送范围数组，存放选择的配送范围
    private String[] poiSelectedArr;
    /**
     * Replaced by the list returned from the delivery-area screen. When that list is null,
     * poiSelectedArr and shipAreaStr keep their earlier values.
     */
    private ArrayList<String> selectePoies = new ArrayList<>();
    /**
     * Summary text of the chosen areas, shown in shortened form on the delivery-area row.
     */
    private String poiArrStr;
    /**
     * Passed back to ShippingAreaActivity as poiList each time that screen opens.
     */
    private ArrayList<PoiItem> poiItemList = new ArrayList<>();

    // 县区名称与ID对应表
    private HashMap<String, String> countryMap = new HashMap<>();
    /**
     * Set from the Adcode extra of the location result, and written to the log on submit.
     */
    private String parentId;
    /**
     * Each chosen area followed by a comma. For example, areas A and B give "A,B,", and addStore
     * cuts off the last character before sending.
     */
    private String shipAreaStr = "";

    //获取行业功能所需参数
    private Params_Industry paramsIndustry;

    //店铺创建所需参数
    private ParamsAddStore paramsAddStore;

    // 店铺位置信息，提交给后台
    private String city;
    private String town;
    private String province;
    /**
     * Latitude and longitude are kept as the strings received and are sent in that form.
     */
    private String lattitude;
    private String lontitude;
    private String countyName;

    private String storeId;// 店铺ID
    /**
     * Set only by tapping a row in the industry popup. testData blocks submission while it is null
     * or empty.
     */
    private String industryId;// 行业ID
    /**
     * Set from the location result. testData takes its presence as the sign that a location was
     * chosen.
     */
    private String detail_address;// 地址详情
    /**
     * Read from the type extra of the starting Intent and passed unchanged into the create
     * request.
     */
    private String type;// 用户类型

    private MyHttpClient httpClient;

    private Gson gson;

    /**
     * The parsed create reply, which mHandler reads when it handles message 1.
     */
    private StoreAdd storeAdd;
    //行业列表
    private Industry industry;

    /**
     * One Intent object is reused for every screen this activity opens. setClass points it at a
     * new target, but extras put in for one launch stay on it for the launches after.
     */
    private Intent intent = new Intent();

    /**
     * The content view and the binding must come before any use of the bound fields, then initView
     * wires up the listeners. Focus starts on the store name field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstore);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_add_store_title));
        initBackButton();
        setTitleBar(R.string.add_store);
        edtAddStoreName.setFocusable(true);
        edtAddStoreName.setFocusableInTouchMode(true);
        edtAddStoreName.requestFocus();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the user type and builds the industry popup. It registers this activity as the click
     * listener for each row, link and popup button, so onClick sorts clicks by view id.
     */
    private void initView() {
        type = getIntent().getStringExtra("type");
        Log.e("用户type-->", String.valueOf(type));
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        popupView = LayoutInflater.from(AddStoreActivity.this).inflate(R.layout.popu_industry_list, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        tvAddStoreContract1.setOnClickListener(this);
        tvAddStoreContract2.setOnClickListener(this);
        popupView.findViewById(R.id.tv_popu_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.tv_popu_confirm).setOnClickListener(this);
        lv_popup = (ListView) popupView.findViewById(R.id.lv_popup_select_industry);
        llStoreIndustry.setOnClickListener(this);
        llStoreLocation.setOnClickListener(this);
        llStoreShippingArea.setOnClickListener(this);
        btnAddStoreConfirm.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        initCounty();
    }

    //县行政区对应ID
    private void initCounty() {
        // Maps county names to ids. onClick looks up countyName here only for a log line.
        countryMap.put("兰山区", "2");
        countryMap.put("罗庄区", "3");
        countryMap.put("河东区", "4");
        countryMap.put("莒南县", "5");
        countryMap.put("郯城县", "6");
        countryMap.put("兰陵县", "7");
        countryMap.put("沂水县", "8");
        countryMap.put("沂南县", "9");
        countryMap.put("平邑县", "10");
        countryMap.put("费县", "11");
        countryMap.put("蒙阴县", "12");
        countryMap.put("临沭县", "13");
    }

    /***
     * 获取行业列表
     *
     */
    private void initIndustry() {
        // Loads the industries using the registration token. onSuccess handles the reply in its
        // R.id.store_industry branch.
        progressDialog.show();
        paramsIndustry = new Params_Industry();
        paramsIndustry.setToken(BaseApplication.getInstance().getToken_reg());
        httpClient = MyHttpClient.obtain(this, paramsIndustry, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Dismisses the spinner, then branches on the request id. The create reply always goes to
     * mHandler as message 1, where its state is checked. The industry reply goes on as message 0
     * only when its state is 200; otherwise a toast reports the failure.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        gson = new Gson();
        switch (accessId) {
            case R.id.add_store:
                Log.e("创建店铺Json--》", responseInfo.result);
                storeAdd = gson.fromJson(responseInfo.result, StoreAdd.class);
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.store_industry:// 行业列表
                Log.e("获取行业列表Json--》", responseInfo.result);
                industry = gson.fromJson(responseInfo.result, Industry.class);
                if (industry.getState() == 200) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    showToast("获取行业列表失败");
                }
                break;
        }
    }

    /**
     * Every failed request, whether for industries or for creation, gets the same toast, and the
     * form keeps what the user entered.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showToast("网络请求失败");
    }

    /**
     * Results that carry no data are ignored, and resultCode is never checked, so any returned
     * data is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // 从店铺位置界面返回，获取位置信息
                case 2000:
                    // Keeps the location parts for the next StoreLocationActivity launch and for
                    // addStore. The Adcode goes into parentId.
                    city = data.getStringExtra("city");
                    province = data.getStringExtra("province");
                    town = data.getStringExtra("town");
                    lattitude = data.getStringExtra("latitude");
                    lontitude = data.getStringExtra("longitude");
                    parentId = data.getStringExtra("Adcode");
                    tvAddStoreLocation.setText(data.getStringExtra("store_address"));
                    detail_address = data.getStringExtra("detail_address");// 地址详情
                    countyName = data.getStringExtra("countyName");
                    Log.e("获取选择位置的countyName--》", countyName);
                    break;
                // 从店铺配送范围界面返回数据
                case 3000:
                    //记录地图上所选的配送范围
                    selectePoies = data.getStringArrayListExtra("poiSelect");
                    //选择的配送范围
                    poiArrStr = data.getStringExtra("poiArrStr");
                    poiItemList = data.getParcelableArrayListExtra("poiItemlist");
                    if (selectePoies != null) {
                        // Copies the returned list into the array that testData checks, and
                        // rebuilds shipAreaStr from scratch so earlier picks do not remain. For
                        // example, ["A","B"] gives poiSelectedArr {A,B} and shipAreaStr "A,B,".
                        poiSelectedArr = new String[selectePoies.size()];
                        shipAreaStr = "";
                        for (int i = 0; i < poiSelectedArr.length; i++) {
                            Log.e("选择的配送范围" + i + "-->", selectePoies.get(i));
                            poiSelectedArr[i] = selectePoies.get(i);
                            Log.e("配送范围--" + i + "-->", poiSelectedArr[i]);
                            shipAreaStr = shipAreaStr + poiSelectedArr[i] + ",";
                        }
                        // An empty list leaves nothing to trim, so this log line is skipped.
                        if (shipAreaStr.length() > 0) {
                            Log.e("配送范围--Str-》", shipAreaStr.substring(0, shipAreaStr.length() - 1));
                        }
                    }
                    //截所选的配送范围
                    if (poiArrStr.length() > 6) {
                        // A summary longer than six characters is cut to its first six plus "...";
                        // for example, a nine-character text shows six characters then the
                        // ellipsis. Shorter summaries are shown whole.
                        tvAddStoreShippingArea.setText(poiArrStr.substring(0, 6) + "...");
                    } else {
                        tvAddStoreShippingArea.setText(poiArrStr);
                    }
                    break;
            }
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first missing one. It
     * returns true only when all six are present: name, contact, phone, industry, location detail
     * and delivery areas. A text field counts as filled if it has any text at all, spaces
     * included.
     */
    private boolean testData() {
        boolean isCorrect = false;
        if (edtAddStoreName.getText().toString().length() == 0) {
            showToast("请输入店铺名称");
        } else if (edtAddStoreContact.getText().toString().length() == 0) {
            showToast("请输入店铺联系人");
        } else if (edtAddStorePhone.getText().toString().length() == 0) {
            showToast("请输入店铺电话");
        } else if (industryId == null || "".equals(industryId)) {
            showToast("请选择行业");
        } else if (detail_address == null || "".equals(detail_address)) {
            showToast("请选择店铺位置");
        } else if (poiSelectedArr == null || poiSelectedArr.length == 0) {
            showToast("请选择配送范围");
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * One handler for all the listeners set in initView, which picks the action by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击选择行业
            case R.id.ll_store_industry:
                // A popup that is already open is closed before it is shown again at the root
                // layout.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // 进场动画
                popupWindow.setAnimationStyle(R.style.anim_popwindow);
                popupWindow.showAtLocation(findViewById(R.id.ll_add_store_layout)
                        , 88, 0, 0);
                // The request starts once the popup is visible, and the list fills in when
                // mHandler gets message 0.
                initIndustry();
                break;
            // 点击选择位置
            case R.id.ll_store_location:
                // Earlier location results are passed back under keys ending in _return. Values
                // that are null or empty are not added.
                intent.setClass(this, StoreLocationActivity.class);
                intent.putExtra("location_select_flag", 0);
                if (city != null && !"".equals(city)) {
                    intent.putExtra("city_return", city);
                }
                if (province != null && !"".equals(province)) {
                    intent.putExtra("province_return", province);
                }
                if (town != null && !"".equals(town)) {
                    intent.putExtra("town_return", town);
                }
                if (lattitude != null && !"".equals(lattitude)) {
                    intent.putExtra("lat_return", lattitude);
                }
                if (lontitude != null && !"".equals(lontitude)) {
                    intent.putExtra("lon_return", lontitude);
                }
                if (tvAddStoreLocation.getText().toString() != null && !"".equals(tvAddStoreLocation.getText().toString())) {
                    intent.putExtra("store_Loc_return", tvAddStoreLocation.getText().toString());
                }
                if (detail_address != null && !"".equals(detail_address)) {
                    intent.putExtra("detail_return", detail_address);
                }
                if (countyName != null && !"".equals(countyName)) {
                    intent.putExtra("countyName_return", countyName);
                }
                startActivityForResult(intent, 2000);
                break;
            // 点击选择配送范围
            case R.id.ll_store_shipping_area:
                // Sends the last returned POI list back as poiList. On the first launch this is
                // the empty list from the field's initializer.
                intent.setClass(this, ShippingAreaActivity.class);
                intent.putParcelableArrayListExtra("poiList", poiItemList);
                startActivityForResult(intent, 3000);
                break;
            // 点击创建店铺按钮
            case R.id.btn_add_store_confirm:
                // Nothing is sent unless testData passes, and passing also means poiSelectedArr is
                // non-empty for the loop below.
                if (testData()) {
                    Log.e("获取店铺创建返回信息-->", "纬度：" + lattitude + "经度：" + lontitude + "县区ID：" + parentId);
                    for (int i = 0; i < poiSelectedArr.length; i++) {
                        Log.e("PoiSelectArr[" + i + "]", poiSelectedArr[i]);
                    }
                    addStore();
                    // 根据县区获取对应的ID
                    Log.e("当前县区的ID--》", String.valueOf(countryMap.get(countyName)));
                }
                break;
            // 点击协议一
            case R.id.tv_add_store_contract_1:
                // Both links open ProtocolActivity. Only protocol_flag differs: 1 for the first
                // link and 2 for the second.
                intent.setClass(this, ProtocolActivity.class);
                intent.putExtra("protocol_flag", 1);
                startActivity(intent);
                break;
            // 点击协议二
            case R.id.tv_add_store_contract_2:
                intent.setClass(this, ProtocolActivity.class);
                intent.putExtra("protocol_flag", 2);
                startActivity(intent);
                break;
            case R.id.tv_popu_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Cancel and confirm both just close the popup. An industry is chosen by tapping a row
            // in the list.
            case R.id.tv_popu_confirm:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 创建店铺并提交服务器
     */
    private void addStore() {
        // Sends the create request with the registration token. The reply reaches onSuccess and
        // then mHandler as message 1.
        progressDialog.show();
        paramsAddStore = new ParamsAddStore();
        paramsAddStore.setToken(BaseApplication.getInstance().getToken_reg());
        paramsAddStore.setStore_name(edtAddStoreName.getText().toString());
        paramsAddStore.setStore_person(edtAddStoreContact.getText().toString());
        paramsAddStore.setStore_phone(edtAddStorePhone.getText().toString());
        paramsAddStore.setIndustry_id(industryId);
        paramsAddStore.setAddress_detail(detail_address);
        // Cuts off the trailing comma, so "A,B," becomes "A,B". This needs shipAreaStr to be
        // non-empty, which the delivery-area check in testData ensures, because the same result
        // filled both.
        Log.e("配送范围--Str-》", shipAreaStr.substring(0, shipAreaStr.length() - 1));
        paramsAddStore.setDeliveryArr(shipAreaStr.substring(0, shipAreaStr.length() - 1));
        paramsAddStore.setCity(city);
        // The district is sent as the county name, not as its id from countryMap.
        paramsAddStore.setDistrict(countyName);// 县区
        paramsAddStore.setProvince(province);
        paramsAddStore.setTown(town);
        paramsAddStore.setLat(lattitude);
        paramsAddStore.setLng(lontitude);
        paramsAddStore.setType(type);// 用户类型
        paramsAddStore.setDevice("2");// 设备类型
        httpClient = MyHttpClient.obtain(this, paramsAddStore, this).send();
    }

    /**
     * Created during construction on the main thread, so the adapter setup and the handling of the
     * store result run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 行业列表获取成功
                case 0:
                    // A new adapter and a new item listener are set every time the industry list
                    // loads.
                    adapter = new IndustryListAdapter(AddStoreActivity.this, industry);
                    lv_popup.setAdapter(adapter);
                    lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            // The name shown and the id stored both come from the same position in
                            // industryArr, so what the user sees matches what is submitted.
                            tvAddStoreIndustry.setText(industry.getData().getIndustryArr().get(position).getIndustry_name());
                            industryId = industry.getData().getIndustryArr().get(position).getIndustry_id();
                        }
                    });
                    break;
                // 创建店铺返回结果
                case 1:
                    // On state 200, the store ID, its name and the owner type (1) are saved and the
                    // registration token becomes the login token before MainActivity opens.
                    // Otherwise the server message is shown and the form stays.
                    if (storeAdd.getState() == 200) {
                        // 设置店铺ID
                        BaseApplication.getInstance().setStoreId(storeAdd.getData().getStoreInfo().getStore_id());
                        BaseApplication.getInstance().setStoreName(edtAddStoreName.getText().toString());
                        BaseApplication.getInstance().setStorerType("1");
                        //设置登录过的token
                        BaseApplication.getInstance().setToken(BaseApplication.getInstance().getToken_reg());
                        // MainActivity is opened with the reused Intent, and this activity is not
                        // finished here.
                        intent.setClass(AddStoreActivity.this, MainActivity.class);
                        showToast(storeAdd.getMsg());
                        startActivity(intent);
                    } else {
                        showToast(storeAdd.getMsg());
                    }
                    break;
            }

        }
    };
}
