/*
 * Lets a store choose the residential communities it delivers to on a map and saves them to the
 * server. On create it fetches the stored communities and shows them in a list. A long press on
 * the map drops a marker and runs an AMap POI search around that point, and mHandler turns the
 * results into a multi-choice dialog with the stored communities prechecked. Confirming the dialog
 * replaces the shared communityBeanList, long-pressing a row deletes an entry, and the title-bar
 * save button encodes the list into one delimited string and posts it.
 */
package com.talnorix.elinweidian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.SearchLocationListSetAdapter;
import com.talnorix.elinweidian.adapter.ShipAreaSetListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsGetShipArea;
import com.talnorix.elinweidian.model.ParamsShipAreaAdd;
import com.talnorix.elinweidian.model.ShippingArea;
import com.talnorix.elinweidian.utils.CharLetrterUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map location source, location listener, map long-press listener, click listener
 * and HTTP callback, so all of these flows meet in the shared fields below.
 */
public class ShippingAreaSetActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMapLongClickListener, View.OnClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Bound as optional, so it may be null when the layout lacks the header.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.map_view_ship_area_set)
    MapView mapViewShipAreaSet;
    @Bind(R.id.mlv_ship_area_loc_selected_set)
    ListView mlvShipAreaLocSelectedSet;
    AMap aMap;
    Marker mPositionMarker;
    AMapLocationClientOption mLocationClentOption;
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mLocationCilent;
    /**
     * These hold the latest successful fix. Of them only currentCityCode is read later, as the
     * city for POI searches, and it stays null until the first fix arrives.
     */
    private double currentLon, currentLat;
    private String currentCityCode;
    private SearchLocationListSetAdapter locAdapter;
    /**
     * poiPoints and isCheckedArr run parallel to nearby_pois: index m holds the name and checked
     * state of nearby_pois.get(m), and both are rebuilt for each search result.
     */
    private CharSequence[] poiPoints;
    private boolean[] isCheckedArr;

    Gson gson = new Gson();
    ShippingArea shippingArea;
    /**
     * communityBeanList is the working set of delivery communities. It is filled from the server
     * reply, shown by shipAreaAdapter, edited in place by row deletion and by the POI dialog, and
     * serialized on save.
     */
    List<ShippingArea.DataBean.RangeArrBean.CommunityBean> communityBeanList, communityBeanList_more;
    ShippingArea.DataBean.RangeArrBean.CommunityBean communityBean;
    private ArrayList<PoiItem> nearby_pois = new ArrayList<>();
    private ShipAreaSetListAdapter shipAreaAdapter;
    /**
     * what 0 turns a finished POI search into the selection dialog, and what 1 shows the server's
     * communities in the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://进行附近POI的数据的处理
                    Log.e("获取附近POI的长度-->", nearby_pois.size() + "");
                    // Without the server list there is nothing to compare against, so no dialog
                    // appears until getShipArea has succeeded.
                    if (communityBeanList == null) {
                        break;
                    }
                    // Selections start from the stored communities that appear among the new
                    // results, so the dialog's checks match poiSelectedList.
                    poiSelectedList.clear();
                    poiPoints = new CharSequence[nearby_pois.size()];
                    isCheckedArr = new boolean[nearby_pois.size()];
                    for (int m = 0; m < nearby_pois.size(); m++) {

                        poiPoints[m] = nearby_pois.get(m).toString();
                        for (int i = 0; i < communityBeanList.size(); i++) {
                            if (communityBeanList.get(i).getCommunity() != null) {
                                // A POI counts as already chosen when its string form equals a
                                // stored community name. It is then checked and added once, and
                                // the inner loop stops.
                                if (poiPoints[m].equals(communityBeanList.get(i).getCommunity())) {
                                    isCheckedArr[m] = true;
                                    poiSelectedList.add(nearby_pois.get(m));
                                    break;
                                }
                            }
                        }
                    }
                    showPointDialog(poiPoints, isCheckedArr, nearby_pois);
                    break;
                case 1:
                    // The adapter is rebuilt from the current communityBeanList on every what=1
                    // message; later edits only call notifyDataSetChanged on it.
                    shipAreaAdapter = new ShipAreaSetListAdapter(communityBeanList, ShippingAreaSetActivity.this);

                    mlvShipAreaLocSelectedSet.setAdapter(shipAreaAdapter);
                    mlvShipAreaLocSelectedSet.setLongClickable(true);
                    mlvShipAreaLocSelectedSet.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Log.e("第" + position + "个", "被点击");
                            final int pos = position;
                            AlertDialog.Builder builder = new AlertDialog.Builder(ShippingAreaSetActivity.this);
                            builder.setTitle("操作提示").setMessage("确定要删除该小区吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // pos is captured when the dialog opens; removing it shifts
                                    // every later row down by one.
                                    communityBeanList.remove(pos);
                                    shipAreaAdapter.notifyDataSetChanged();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                            builder.show();
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });


                    break;
            }
        }
    };
    private List<String> deliverList = new ArrayList<>();
    /**
     * Holds the POIs checked in the current dialog. It is cleared when a new result is processed
     * and after confirmation.
     */
    private ArrayList<PoiItem> poiSelectedList = new ArrayList<>();
    private ArrayList<String> selectedPoiInfos = new ArrayList<>();
    private String poiArrStr = "";
    private MyProgressDialog progressDialog;
    /**
     * One district code shared by every entry of the save string, set from the list's districts
     * just before saving.
     */
    private int distinctID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_area_set);
        // The map view is fetched and handed the saved state before ButterKnife binds it, so the
        // MapView's onCreate has run before initMap asks for the map.
        mapViewShipAreaSet = (MapView) findViewById(R.id.map_view_ship_area_set);
        mapViewShipAreaSet.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_shipping_area_set_title));
        initBackButton();
        setTitleBar(R.string.ship_area);
        initRightView().setText("保存");
        initRightView().setVisibility(View.VISIBLE);
        initRightView().setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        initMap();
        getShipArea();
    }

    private void initMap() {
        // Registering this activity as the location source before enabling the my-location layer
        // lets the map call activate, which starts the location client.
        aMap = mapViewShipAreaSet.getMap();
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapLongClickListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    /**
     * Loads the store's saved communities. The reply arrives in onSuccess under get_ship_area, and
     * the progress dialog is dismissed there or in onFailure.
     */
    private void getShipArea() {
        progressDialog.show();
        ParamsGetShipArea paramsGetShipArea = new ParamsGetShipArea();
        paramsGetShipArea.setToken(BaseApplication.getInstance().getToken());
        paramsGetShipArea.setStore_id(BaseApplication.getInstance().getStoreId());
        MyHttpClient.obtain(this, paramsGetShipArea, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it, including onPause,
        // onDestroy and the saved-state call below.
        mapViewShipAreaSet.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapViewShipAreaSet.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapViewShipAreaSet.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViewShipAreaSet.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Updates are dropped once deactivate has cleared mListener. An error code of 0 moves the
        // map's location dot and stores the city code; any other code is only logged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                currentLat = aMapLocation.getLatitude();
                currentLon = aMapLocation.getLongitude();
                currentCityCode = aMapLocation.getCityCode();
            } else {
                String errText = "配送范围，定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr--->", errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only once, in high-accuracy mode, and keeps delivering to
        // onLocationChanged until deactivate.
        mListener = onLocationChangedListener;
        if (mLocationCilent == null) {
            mLocationCilent = new AMapLocationClient(this);
            mLocationClentOption = new AMapLocationClientOption();
            mLocationCilent.setLocationListener(this);
            mLocationClentOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationCilent.setLocationOption(mLocationClentOption);
            mLocationCilent.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops, destroys and nulls the client, so a later activate builds a fresh one.
        mListener = null;
        if (mLocationCilent != null) {
            mLocationCilent.stopLocation();
            mLocationCilent.onDestroy();
        }
        mLocationCilent = null;
    }


    @Override
    public void onMapLongClick(LatLng latLng) {
        // Clearing the map removes the previous marker, so only the latest long-pressed point is
        // shown.
        aMap.clear();
        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.anchor(0.5f, 0.5f);
        markerOpt.position(latLng);
        markerOpt.title(latLng.toString());
        markerOpt.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_loaction_start)));
        mPositionMarker = aMap.addMarker(markerOpt);

        // Searches a 2000-metre radius around the pressed point, in the last stored city code.
        searchPoiPoints(latLng.latitude, latLng.longitude, currentCityCode, 2000);
    }

    /**
     * Shows the nearby POIs as a multi-choice list whose initial checks come from isCheckedArr.
     * Each check change adds or removes that POI in poiSelectedList, and confirming rebuilds
     * communityBeanList from those POIs alone.
     */
    private void showPointDialog(CharSequence[] poiPoints, boolean[] isCheckedArr, final List<PoiItem> nearByPois) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择小区");
        builder.setMultiChoiceItems(poiPoints, isCheckedArr, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                if (isChecked) {
                   poiSelectedList.add(nearByPois.get(i));
                    Log.e("checked", poiSelectedList.size() + "");
                } else {
                    // Removal goes by equality, so unchecking drops the first matching entry.
                    poiSelectedList.remove(nearByPois.get(i));
                    Log.e("ischecked", poiSelectedList.size() + "");
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Each selected POI becomes a community bean carrying its name, area names, store
                // id, coordinates as strings, and a first letter made by
                // CharLetrterUtils.getFirstLetter from the name's first character.
                communityBeanList_more = new ArrayList<>();

                for (int m = 0; m < poiSelectedList.size(); m++) {
                    communityBean = new ShippingArea.DataBean.RangeArrBean.CommunityBean();
                    communityBean.setCommunity(poiSelectedList.get(m).toString());
                    communityBean.setCity(poiSelectedList.get(m).getCityName());
                    communityBean.setStore_id(BaseApplication.getInstance().getStoreId());
                    communityBean.setDistrict(poiSelectedList.get(m).getAdName());
                    communityBean.setLatitude("" + poiSelectedList.get(m).getLatLonPoint().getLatitude());
                    communityBean.setLongitude("" + poiSelectedList.get(m).getLatLonPoint().getLongitude());
                    communityBean.setProvince(poiSelectedList.get(m).getProvinceName());
                    communityBean.setFirst_letter(CharLetrterUtils.getFirstLetter(poiSelectedList.get(m).toString().substring(0, 1)));
                    communityBeanList_more.add(communityBean);


                }
                // The whole list is replaced, so stored communities missing from this search's
                // results are gone after confirming. The list is cleared and refilled in place,
                // and then the adapter is notified.
                poiSelectedList.clear();
                communityBeanList.clear();
                communityBeanList.addAll(communityBeanList_more);
                shipAreaAdapter.notifyDataSetChanged();


            }
        });

        builder.create().show();

    }

    /**
     * Starts an asynchronous AMap POI search for page 0 of up to ten POIs of one type, with an
     * empty keyword, inside a circle of radius distance metres around lat/lon. The listener passes
     * the results to mHandler.
     */
    private void searchPoiPoints(double lat, double lon, String cityCode, int distance) {
        progressDialog.show();
        int currentPage = 0;//当前页数
        PoiSearch.Query query = new PoiSearch.Query("", "商务住宅", cityCode);
        query.setPageSize(10);//每页查询多少条POI
        query.setPageNum(currentPage);
        PoiSearch poisearch = new PoiSearch(this, query);
        poisearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), distance));//设置以长按点为中心的搜索范围
        poisearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("获取返回码 i --》", i + "");
                // Only code 1000, the SDK's success code, passes results on; any other code just
                // closes the progress dialog.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        ArrayList<PoiItem> poiItems = poiResult.getPois();
                        // nearby_pois is replaced by the result list, which what=0 then reads to
                        // build the dialog.
                        nearby_pois = poiItems;
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poisearch.searchPOIAsyn();
    }

    private String deliverStr = "";

    /**
     * Encodes each community as name|distinctID|first letter|latitude|longitude and joins the
     * entries with '_'. For entries A and B with distinctID 2 this gives
     * A|2|a|lat|lon_B|2|b|lat|lon once the trailing '_' is cut. The save click calls this only
     * with a non-empty list, so there is always a character to cut.
     */
    private void addShipArea() {
        progressDialog.show();
        deliverStr = "";
        for (int i = 0; i < communityBeanList.size(); i++) {
            deliverStr += communityBeanList.get(i).getCommunity() + "|" + distinctID + "|" + communityBeanList.get(i).getFirst_letter() + "|" + communityBeanList.get(i).getLatitude() + "|" + communityBeanList.get(i).getLongitude() + "_";
        }
        Log.e("配送范围--deliverStr--》", deliverStr.substring(0, deliverStr.length() - 1));
        ParamsShipAreaAdd paramsShipAreaAdd = new ParamsShipAreaAdd();
        paramsShipAreaAdd.setToken(BaseApplication.getInstance().getToken());
        paramsShipAreaAdd.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsShipAreaAdd.setDevice("2");
        paramsShipAreaAdd.setDeliveryArr(deliverStr.substring(0, deliverStr.length() - 1));

        MyHttpClient.obtain(this, paramsShipAreaAdd, this).send();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // An empty list shows a toast instead of saving.
                if (communityBeanList.size() > 0) {
                    // Twelve checks each compare the district with one fixed name and set a code
                    // from 2 to 13. The last entry that matches wins, and an entry matching none
                    // leaves the earlier value, which starts at 0.
                    for (int i = 0; i < communityBeanList.size(); i++) {
                        if (communityBeanList.get(i).getDistrict().equals("兰山区")) {
                            distinctID = 2;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("罗庄区")) {
                            distinctID = 3;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("河东区")) {
                            distinctID = 4;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("莒南县")) {
                            distinctID = 5;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("郯城县")) {
                            distinctID = 6;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("兰陵县")) {
                            distinctID = 7;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("沂水县")) {
                            distinctID = 8;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("沂南县")) {
                            distinctID = 9;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("平邑县")) {
                            distinctID = 10;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("费县")) {
                            distinctID = 11;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("蒙阴县")) {
                            distinctID = 12;
                        }
                        if (communityBeanList.get(i).getDistrict().equals("临沭县")) {
                            distinctID = 13;
                        }
                    }
                    addShipArea();
                } else {
                    showToast("请选择配送范围");
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.get_ship_area://获取配送范围
                if (responseInfo.result != null) {
                    shippingArea = gson.fromJson(responseInfo.result, ShippingArea.class);
                    // The parsed list becomes the shared working list, and what=1 then shows it.
                    communityBeanList = shippingArea.getData().getRangeArr().getCommunity();
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.add_ship_area://设置配送范围
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // A state of "200" ends the screen with RESULT_OK and shipAreaIsSet=true in
                    // the result intent. Any other state shows the server's msg, and a body that
                    // is not JSON is only printed.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("配送范围设置成功");
                        Intent intent = new Intent();
                        intent.putExtra("shipAreaIsSet", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(jsonObj.getString("msg"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failure of either request only closes the progress dialog; no message is shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

}
