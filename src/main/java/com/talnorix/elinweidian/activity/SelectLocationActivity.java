/*
 * Lets the user pick a place from an AMap 2D map or from a text search, and hands the chosen POI
 * back to the caller. onCreate wires up the map, and the map's LocationSource calls (activate and
 * deactivate) start and stop an AMapLocationClient. The first successful fix stores the position
 * and city code, then starts a nearby search through mHandler. A nearby search also runs each time
 * the camera settles, and tapping the search box switches to a second list that is refreshed on
 * every text change. Every search goes through poiSearch, whose asynchronous callback fills a
 * list, builds the adapter for the list view chosen by mflag, and returns a tapped item with
 * result code 1001 when the intent extra flag is 1.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.SearchLocationListAdapter;
import com.talnorix.elinweidian.utils.RegeocodeTask;
import com.talnorix.elinweidian.view.MyListView;
import com.talnorix.elinweidian.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置界面
 */
public class SelectLocationActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        AMap.OnMapTouchListener, AMap.OnMapLoadedListener,
        AMap.OnMapLongClickListener, View.OnClickListener, TextWatcher, AMap.OnCameraChangeListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.select_location_mapView)
    MapView selectLocationMapView;
    @Bind(R.id.mlv_select_location)
    MyListView mlvSelectLocation;
    @Bind(R.id.edt_search_location_input)
    EditText edtSearchLocationInput;
    @Bind(R.id.pb_load)
    ProgressBar pbLoad;
    @Bind(R.id.search_location_cancel)
    TextView searchLocationCancel;
    @Bind(R.id.sv_search_location)
    ScrollView svSearchLocation;
    @Bind(R.id.scv_search_location_2)
    ScrollView scvSearchLocation2;
    @Bind(R.id.lv_select_location_2)
    MyListView lvSelectLocation2;
    // 地图相关
    AMap aMap;
    LatLng startLatLon;
    /**
     * Map centre recorded in onCameraChangeFinish and used as the centre of the camera-driven
     * nearby search.
     */
    LatLng selectedPosition;
    /* ----------------地图 相关------------------ */
    OnLocationChangedListener mListener;
    /**
     * Created in activate only when null, then stopped, destroyed and nulled in deactivate, so
     * repeated activate calls reuse the running client.
     */
    AMapLocationClient mapLocationClient;
    AMapLocationClientOption mapLocationClientOption;
    /**
     * Added in onMapLoaded and placed at the centre pixel of the map view.
     */
    Marker mPositionMarker;
    RegeocodeTask mRegeocodeTask;
    /* ---------- 搜索相关++++++ */
    private String currentCityCode;
    /**
     * Results of bounded searches (distance > 0). A new response replaces it, and it is cleared
     * when the camera settles or the search text changes.
     */
    private List<PoiItem> list_nearby_poi = new ArrayList<PoiItem>();  //所获取出来的poi列表
    /**
     * Results of keyword searches (distance 0), replaced by each such response and cleared on
     * every text change.
     */
    private List<PoiItem> list_sugest_poi = new ArrayList<>();
    private SearchLocationListAdapter locationAdapter;
    /**
     * Updated on each successful fix. Both values stay 0.0 until the first fix, so a search
     * started before then is centred at latitude 0, longitude 0.
     */
    private double current_latitude;    //当前位置的经纬度信息
    private double current_Longitude;
    private MyProgressDialog progressDialog;    //自定义等待框
    /**
     * Mode passed as mflag when the handler runs its nearby search. It starts at 0, which fills
     * the main list, and becomes 1 once the search box is tapped, which sends results to the
     * second list.
     */
    private int tag = 0;
    /**
     * Result intent, built anew whenever a list item is tapped in flag 1.
     */
    private Intent intent;
    /**
     * Read from the launching intent's "flag" extra, with a default of 0. Item taps return a
     * result only when it is 1.
     */
    private int flag;

    /**
     * Created with the Looper of the thread that constructs the activity, so its work runs on that
     * thread's message queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled, and onLocationChanged sends it once after the first fix
            // to start a 1500 m nearby search around the stored position.
            switch (msg.what) {
                case 0:
                    poiSearch("", 1500, currentCityCode, tag, current_latitude, current_Longitude);
                    break;
            }
        }
    };

    /**
     * A counter, not an activity result code: onLocationChanged compares it with 1 and then
     * increments it.
     */
    private int RESULT_CODE = 1; //只在第一次定位成功时触发周边搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_select_location_title));
        setTitleBar(R.string.select_location);
        flag = getIntent().getIntExtra("flag", 0);
        // The MapView receives the saved state before getMap is called. This matches the lifecycle
        // calls forwarded to it in onResume, onPause, onDestroy and onSaveInstanceState.
        selectLocationMapView.onCreate(savedInstanceState);
        aMap = selectLocationMapView.getMap();
        // Registering this activity as the LocationSource before enabling the location layer lets
        // the map call activate here to start positioning.
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setZoomControlsEnabled(true);//是否允许显示缩放按钮
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnCameraChangeListener(this);
        Log.e("AMap最大缩放级别--》", String.valueOf(aMap.getMaxZoomLevel()));
        mRegeocodeTask = new RegeocodeTask(this);
        progressDialog = new MyProgressDialog(SelectLocationActivity.this, R.style.progress_dialog);
        // The click listener enters search mode, while the text watcher runs a new search on every
        // edit.
        edtSearchLocationInput.setOnClickListener(this);
        edtSearchLocationInput.addTextChangedListener(this);
        searchLocationCancel.setOnClickListener(this);

        // This anonymous listener is the one registered, not the activity's empty onTouch. While a
        // finger is down, the outer ScrollView is told not to intercept touches, so a drag pans
        // the map instead of scrolling. On ACTION_UP the ScrollView gets its touches back.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    svSearchLocation.requestDisallowInterceptTouchEvent(false);
                } else {
                    svSearchLocation.requestDisallowInterceptTouchEvent(true);
                }
            }
        });

    }

    /**
     * 开始进行poi搜索(distance为0时不限定周边范围)
     *
     * @param keyWord  关键字
     * @param distance       要进行的搜索的周边范围 单位为m
     * @param centerLatitude 搜索时，中心点XY值，先纬度后经度
     */
    private void poiSearch(String keyWord, int distance, String cityCode, final int mflag, final double centerLatitude, final double centerLongitude) {
        Log.e("进入搜索POI方法", "PoiSearch");
        // Bounded searches close an open progress dialog here. Every search closes it again when
        // its response arrives.
        if (distance > 0) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        int currentPage = 0;
        // An empty keyword with a bound lists nearby places of the fixed type. A non-empty keyword
        // with distance 0 searches the whole area named by cityCode. Either way only page 0, with
        // up to 12 items, is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "商务住宅", cityCode);
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型
        // cityCode表示POI搜索区域
        query.setPageSize(12);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Example: distance 1500 with a centre of (lat, lon) limits results to a 1500 m circle;
        // distance 0 skips setBound entirely.
        if (distance > 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint
                    (centerLatitude, centerLongitude), distance));
        }

        // The callback captures distance, mflag and the centre from this call, so each response is
        // handled with the parameters that started it, even if a newer search has begun since.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("rCode--->", rCode + "");
                // 1000 is the code this callback treats as success. Any other code is only logged,
                // and the lists stay as they were.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // poiItems is the list that the item-click handlers below index into, so a
                        // tapped position is resolved against this particular response.
                        final List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                        // Bounded responses replace the nearby list and keyword responses replace
                        // the suggestion list. The field then refers to the same list object as
                        // poiItems.
                        if (distance > 0) {
                            list_nearby_poi = poiItems;
                        } else {
                            list_sugest_poi = poiItems;
                        }
                        // mflag chooses the target view. Modes 0 and 2 fill the main list; mode 1
                        // fills the second list shown in search mode.
                        if (mflag == 0) {
                            locationAdapter = new SearchLocationListAdapter(SelectLocationActivity.this, list_nearby_poi);
                            mlvSelectLocation.setAdapter(locationAdapter);
                            mlvSelectLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // In flag 1 the tapped item's province, city, toString text,
                                    // snippet, coordinates (as strings), ad code and area name are
                                    // returned with code 1001, and the activity finishes.
                                    if (flag == 1) {
                                        intent = new Intent();
                                        intent.putExtra("city", poiItems.get(position).getCityName());
                                        intent.putExtra("province", poiItems.get(position).getProvinceName());
                                        intent.putExtra("address_name", poiItems.get(position).toString());
                                        intent.putExtra("street_name", poiItems.get(position).getSnippet());
                                        intent.putExtra("latitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude()));
                                        intent.putExtra("longitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude()));
                                        intent.putExtra("parentId", poiItems.get(position).getAdCode());
                                        intent.putExtra("countyName", poiItems.get(position).getAdName());
                                        Log.e("选取poi点的信息-->", "纬度：" + poiItems.get(position).getLatLonPoint().getLatitude() + "经度：" + poiItems.get(position).getLatLonPoint().getLongitude());
                                        setResult(1001, intent);
                                        finish();
                                    }
                                    if (flag == 2) {

                                    }
                                }
                            });
                        }
                        if (mflag == 1) {
                            Log.e("进入搜索POI--->", "！！！！");

                            // In search mode the adapter shows whichever list this response
                            // filled. That is nearby results for an empty keyword and suggestions
                            // for a typed keyword.
                            if (distance > 0) {
                                locationAdapter = new SearchLocationListAdapter(SelectLocationActivity.this, list_nearby_poi);
                            } else {
                                locationAdapter = new SearchLocationListAdapter(SelectLocationActivity.this, list_sugest_poi);
                            }
                            // Hides the progress bar that afterTextChanged shows for keyword
                            // searches.
                            pbLoad.setVisibility(View.GONE);
                            lvSelectLocation2.setAdapter(locationAdapter);
                            lvSelectLocation2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (flag == 1) {
                                        intent = new Intent();
                                        intent.putExtra("province", poiItems.get(position).getProvinceName());
                                        intent.putExtra("city", poiItems.get(position).getCityName());
                                        intent.putExtra("address_name", poiItems.get(position).toString());
                                        intent.putExtra("street_name", poiItems.get(position).getSnippet());
                                        intent.putExtra("latitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude()));
                                        intent.putExtra("longitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude()));
                                        intent.putExtra("parentId", poiItems.get(position).getAdCode());
                                        intent.putExtra("countyName", poiItems.get(position).getAdName());
                                        Log.e("搜索POI列表item-->", "纬度：" + poiItems.get(position).getLatLonPoint().getLatitude() + "经度：" + poiItems.get(position).getLatLonPoint().getLongitude());
                                        setResult(1001, intent);
                                        finish();
                                    }
                                    if (flag == 2) {

                                    }
                                }
                            });
                        }
                        // Camera-driven searches from onCameraChangeFinish reuse the main list,
                        // just as mode 0 does.
                        if (mflag == 2) {
                            locationAdapter = new SearchLocationListAdapter(SelectLocationActivity.this, list_nearby_poi);
                            mlvSelectLocation.setAdapter(locationAdapter);
                            mlvSelectLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (flag == 1) {
                                        intent = new Intent();
                                        intent.putExtra("province", poiItems.get(position).getProvinceName());
                                        intent.putExtra("city", poiItems.get(position).getCityName());
                                        intent.putExtra("address_name", poiItems.get(position).toString());
                                        intent.putExtra("street_name", poiItems.get(position).getSnippet());
                                        intent.putExtra("latitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude()));
                                        intent.putExtra("longitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude()));
                                        intent.putExtra("parentId", poiItems.get(position).getAdCode());
                                        intent.putExtra("countyName", poiItems.get(position).getAdName());
                                        Log.e("选取poi点的信息-->", "纬度：" + poiItems.get(position).getLatLonPoint().getLatitude() + "经度：" + poiItems.get(position).getLatLonPoint().getLongitude());
                                        setResult(1001, intent);
                                        finish();
                                    }
                                    if (flag == 2) {

                                    }
                                }
                            });
                        }
                    }
                } else {
                    Log.e("获取POI失败", String.valueOf(poiResult));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Starts the request and returns at once; results arrive only through the listener above.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is kept in step with the activity by forwarding each lifecycle call to it.
        selectLocationMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        selectLocationMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectLocationMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that onCreate later passes to
        // selectLocationMapView.onCreate.
        selectLocationMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is handled only while the map holds an active listener. Error code 0 is success;
        // any other code is logged together with its error info.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                current_latitude = aMapLocation.getLatitude();
                current_Longitude = aMapLocation.getLongitude();
                currentCityCode = aMapLocation.getCityCode();
                // Example: the first fix finds RESULT_CODE at 1, sends message 0 and raises it to
                // 2. Later fixes update the position and city code but start no search.
                if (RESULT_CODE == 1) {
                    mHandler.sendEmptyMessage(0);
                    RESULT_CODE++;
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr--->", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map hands over its listener here. A client is created, set to high-accuracy mode and
        // started only when none exists yet.
        mListener = onLocationChangedListener;
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            mapLocationClientOption = new AMapLocationClientOption();
            //设置定位监听
            mapLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mapLocationClient.setLocationOption(mapLocationClientOption);
            // 开始定位，在deactivate()中停止定位并销毁定位客户端
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener and the client means a later activate builds a fresh client.
        mListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
        mapLocationClient = null;
    }

    @Override
    public void onMapLoaded() {
        // Adds a marker with the start icon anchored at its own centre.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);// 设置中心点
        markerOptions.position(new LatLng(0, 0));
        markerOptions.icon((BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.drawable.icon_loaction_start))));
        mPositionMarker = aMap.addMarker(markerOptions);
        // Places the marker at the middle pixel of the map view, the same point as the camera
        // target read in onCameraChangeFinish. For example, a 1080×1200 view puts it at pixel
        // (540, 600).
        mPositionMarker.setPositionByPixels(selectLocationMapView.getWidth() / 2, selectLocationMapView.getHeight() / 2);
        // Zoom level 17 is applied once, after the map has loaded.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Only logs the pressed coordinates; the selection is left unchanged.
        Log.e("Amap长按地理坐标--》", "纬度：" + latLng.latitude + " 经度：" + latLng.longitude);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the map stops moving, its centre becomes the selected position, and a 1500 m nearby
        // search in mode 2 starts around it.
        selectedPosition = cameraPosition.target;
        Log.e("选择的点的位置信息--->", "纬度：" + selectedPosition.latitude + "经度：" + selectedPosition.longitude);
        poiSearch("", 1500, currentCityCode, 2, selectedPosition.latitude, selectedPosition.longitude);
        // The nearby list is cleared and the adapter refreshed after the asynchronous search
        // starts, so the old entries disappear until the response replaces list_nearby_poi.
        list_nearby_poi.clear();
        if (locationAdapter != null) {
            locationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onClick(View view) {
        // Tapping the input enters search mode. The field takes focus and stops being clickable,
        // the main scroll area is swapped for the second one, and tag becomes 1 so a later handler
        // search also targets the second list. A 1500 m nearby search around the stored position
        // then fills that list.
        switch (view.getId()) {
            case R.id.edt_search_location_input:
                edtSearchLocationInput.setFocusable(true);
                edtSearchLocationInput.setEnabled(true);
                edtSearchLocationInput.setFocusableInTouchMode(true);
                edtSearchLocationInput.requestFocus();
                edtSearchLocationInput.requestFocusFromTouch();
                edtSearchLocationInput.setClickable(false);
                svSearchLocation.setVisibility(View.GONE);
                scvSearchLocation2.setVisibility(View.VISIBLE);
                tag = 1;
                searchLocationCancel.setVisibility(View.VISIBLE);
                searchLocationCancel.setOnClickListener(this);
                poiSearch("", 1500, currentCityCode, 1, current_latitude, current_Longitude);
                break;
            // Cancel reverses the swap and makes the field clickable but not focusable again; tag
            // is left as it is. Calling setText("") fires afterTextChanged, which starts another
            // empty-keyword search.
            case R.id.search_location_cancel:
                scvSearchLocation2.setVisibility(View.GONE);
                svSearchLocation.setVisibility(View.VISIBLE);
                searchLocationCancel.setVisibility(View.GONE);
                edtSearchLocationInput.setText("");
                edtSearchLocationInput.setClickable(true);
                edtSearchLocationInput.setFocusable(false);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clearing is posted to the handler, so it runs on a later pass of the message queue,
        // after the search below has started.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                list_nearby_poi.clear();
                if (list_sugest_poi != null) {
                    list_sugest_poi.clear();
                }
                if (locationAdapter != null) {
                    locationAdapter.notifyDataSetChanged();
                }
            }
        });
        // Empty text shows the 1500 m nearby list in search mode. Any other text runs an area-wide
        // keyword search with the progress bar shown: for example, typing "a" calls poiSearch("a",
        // 0, cityCode, 1, 0, 0), whose centre is unused because distance is 0.
        if (edtSearchLocationInput.getText().toString().equals("")) {
            poiSearch("", 1500, currentCityCode, 1, current_latitude, current_Longitude);
        } else {
            Log.e("开始搜索Poi", edtSearchLocationInput.getText().toString());
            pbLoad.setVisibility(View.VISIBLE);
            poiSearch(edtSearchLocationInput.getText().toString(), 0, currentCityCode, 1, 0, 0);
        }
    }
}
