/*
 * Lets the user build a list of delivery communities. A long press on the map drops a marker and
 * searches for nearby POIs; the results reach a Handler, which opens a multi-choice dialog, and
 * confirming the dialog copies its working lists into the committed lists shown in the ListView.
 * Two pairs of lists are kept, committed (deliverList, poiSelectedList) and working
 * (deliverListMore, poiSelectedListMore), and each pair holds names and POIs at matching
 * positions. The AMap location client starts when the map activates its location layer and
 * supplies the city code for searches. Saving encodes each committed POI as a pipe-separated
 * string and returns everything to the caller.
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
import com.talnorix.elinweidian.adapter.SearchLocationListAdapter;
import com.talnorix.elinweidian.utils.CharLetrterUtils;
import com.talnorix.elinweidian.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设定配送范围的Activity
 */
public class ShippingAreaActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        AMap.OnMapLongClickListener, View.OnClickListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * May be missing from the layout; the binder looks it up as optional, so this field can be
     * null.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.mlv_ship_area_loc_selected)
    ListView mlvShipAreaLocSelected;
    /**
     * Assigned twice: first by findViewById in onCreate, so the map lifecycle can start, and then
     * by ButterKnife with the same view.
     */
    @Bind(R.id.map_view_ship_area)
    MapView mapViewShipArea;
    AMap aMap;
    // 定位相关
    AMapLocationClient mLocationCilent;    //定位核心类
    AMapLocationClientOption mLocationClentOption; //定位的时候的设置
    LocationSource.OnLocationChangedListener mListener; //定位监听，系统部分，不用处理
    // 经纬度信息
    private double currentLat, currentLon;
    // 地图上的点标记
    Marker mPositionMarker;
    /**
     * Placeholder shown instead of the list whenever the committed selection is empty.
     */
    private View viewNodata;

    //附近的poi点的List
    private List<PoiItem> nearby_pois = new ArrayList<>();
    /**
     * Shown when a search starts and dismissed in the search callback, whatever the result code.
     */
    private MyProgressDialog progressDialog;
    private SearchLocationListAdapter locAdapter;

    //已经选好的配送区域的信息列表
    private List<String> deliverList = new ArrayList<>();
    /**
     * Working copies, edited live by the dialog checkboxes. They start equal to the committed
     * lists and are copied into them only when the dialog is confirmed.
     */
    private List<String> deliverListMore = new ArrayList<>();
    private ArrayList<PoiItem> poiSelectedList = new ArrayList<>();
    private ArrayList<PoiItem> poiSelectedListMore = new ArrayList<>();
    /**
     * Taken from the latest successful location fix. It is null until then and is passed to each
     * POI search as the search area.
     */
    private String currentCityCode;
    /**
     * Rebuilt for each search result, at the same indexes as nearby_pois.
     */
    private boolean[] isCheckedArr;
    private CharSequence[] poiPoints;
    /**
     * Scratch value in the save handler, reset to 0 for each POI.
     */
    private int distinctID;

    /**
     * Created during construction on the main thread, so it uses that thread's Looper. The search
     * callback posts message 0 here, and the dialog is built on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //收到请求Poi列表的Msg
                case 0:
                    Log.e("获取附近POI的长度-->", nearby_pois.size() + "");

                    // Fresh arrays per search; POIs already chosen are pre-ticked, so unticking one
                    // removes it and ticking it again adds it once.
                    poiPoints = new CharSequence[nearby_pois.size()];
                    isCheckedArr = new boolean[nearby_pois.size()];
                    for (int m = 0; m < nearby_pois.size(); m++) {
                        poiPoints[m] = nearby_pois.get(m).toString();
                        isCheckedArr[m] = poiSelectedListMore.contains(nearby_pois.get(m));
                    }
                    showPointDialog(poiPoints, isCheckedArr, nearby_pois);
                    break;
            }
        }
    };
    /**
     * Filled only in the save handler, with one encoded string per committed POI.
     */
    private ArrayList<String> selectedPoiInfos = new ArrayList<>();
    /**
     * Built in the save handler as POI names, each one followed by '_'.
     */
    private String poiArrStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_area);
        // The MapView must receive onCreate with the saved state before the map is used, so it is
        // looked up directly here, ahead of ButterKnife.bind.
        mapViewShipArea = (MapView) findViewById(R.id.map_view_ship_area);
        viewNodata = findViewById(R.id.ll_nodata_shipping_area);
        mapViewShipArea.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setImmerseLayout(findViewById(R.id.ll_shipping_area_title));
        initBackButton();
        setTitleBar(R.string.ship_area);
        // The right title view becomes the save button, and its clicks reach onClick at the end of
        // this class.
        initRightView().setText("保存");
        initRightView().setVisibility(View.VISIBLE);
        initRightView().setOnClickListener(this);

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);

        // The caller must pass the "poiList" extra, because the size() check below expects a list.
        poiSelectedList = getIntent().getParcelableArrayListExtra("poiList");
        Log.e("获取的POI的List-->", String.valueOf(poiSelectedList));

        // poiSelectedList is never reassigned after this point. Later edits change it in place and
        // then call notifyDataSetChanged.
        locAdapter = new SearchLocationListAdapter(this, poiSelectedList);
        mlvShipAreaLocSelected.setAdapter(locAdapter);

        mlvShipAreaLocSelected.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                Log.e("第" + position + "个", "被点击");
                AlertDialog.Builder builder = new AlertDialog.Builder(ShippingAreaActivity.this);
                builder.setTitle("操作提示")
                        .setMessage("确定要删除该小区吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Removes the committed POI by position, then finds that POI in
                                // the working list by equality and removes the working name at the
                                // same index. That index is valid because the working name and POI
                                // lists are kept aligned; an index of -1 means the POI was already
                                // unticked there.
                                PoiItem removed = poiSelectedList.remove(position);
                                int moreIndex = poiSelectedListMore.indexOf(removed);
                                if (moreIndex >= 0) {
                                    poiSelectedListMore.remove(moreIndex);
                                    deliverListMore.remove(moreIndex);
                                }
                                // 名称列表与POI列表保持一一对应
                                if (position < deliverList.size()) {
                                    deliverList.remove(position);
                                }
                                locAdapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                        .create();
                builder.show();
                return false;
            }
        });

        // An empty input shows the placeholder. Otherwise all four lists are seeded from the
        // passed POIs, with names from PoiItem.toString(); for example, 3 incoming POIs give 3
        // entries in each list, so the committed and working lists start out identical.
        if (poiSelectedList.size() == 0) {
            viewNodata.setVisibility(View.VISIBLE);
            mlvShipAreaLocSelected.setVisibility(View.GONE);
        } else {
            //如果原本选中的位置存在数据，在这里进行显示
            for (int i = 0; i < poiSelectedList.size(); i++) {
                Log.e("获取的Poi Item名字-->", poiSelectedList.get(i).toString());
                deliverList.add(poiSelectedList.get(i).toString());
                deliverListMore.add(poiSelectedList.get(i).toString());
                poiSelectedListMore.add(poiSelectedList.get(i));
            }
            viewNodata.setVisibility(View.GONE);
            mlvShipAreaLocSelected.setVisibility(View.VISIBLE);
        }

        initMap();
    }

    //初始化地图
    private void initMap() {
        aMap = mapViewShipArea.getMap();
        // With this activity as the location source, the map calls activate and deactivate.
        // Enabling my-location below is what starts activation.
        aMap.setLocationSource(this);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapLongClickListener(this);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    /**
     * 地图的生命周期随Activity同步
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapViewShipArea.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapViewShipArea.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapViewShipArea.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViewShipArea.onSaveInstanceState(outState);
    }

    //定位成功后回调函数
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Forwards a fix to the map only while activated (mListener is set) and only when the
        // error code is 0; any other code is only logged. Each successful fix overwrites the
        // stored coordinates and the city code.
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

    //激活定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Builds the client only when none exists. deactivate destroys it and sets it to null, so
        // a later activate creates a new one in high-accuracy mode.
        if (mLocationCilent == null) {
            mLocationCilent = new AMapLocationClient(this);    //初始化定位
            mLocationClentOption = new AMapLocationClientOption();
            mLocationCilent.setLocationListener(this); //设置定位回调监听
            mLocationClentOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationCilent.setLocationOption(mLocationClentOption);
            mLocationCilent.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationCilent != null) {
            // Stops updates and releases the client before the reference is dropped.
            mLocationCilent.stopLocation();
            mLocationCilent.onDestroy();
        }
        mLocationCilent = null;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        //在地图上添加Marker，并显示

        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.anchor(0.5f, 0.5f);// 锚点居中
        markerOpt.position(latLng);
        markerOpt.title(latLng.toString());
        markerOpt.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_loaction_start)));
        // Each long press adds a new marker. Only the latest marker is kept in mPositionMarker,
        // and earlier markers stay on the map.
        mPositionMarker = aMap.addMarker(markerOpt);

        // Searches within 2000 m of the pressed point. A press before the first successful fix
        // passes a null city code.
        searchPoiPoints(latLng.latitude, latLng.longitude, currentCityCode, 2000);
    }

    /**
     * 弹出带多选按钮的对话框
     *
     * @param poiPoints    对话框的选项
     * @param isCheckedArr 选项的选中状态
     * @param nearByPois   选项对应的POI列表
     */
    private void showPointDialog(CharSequence[] poiPoints, boolean[] isCheckedArr, List<PoiItem> nearByPois) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择小区");
        builder.setMultiChoiceItems(poiPoints, isCheckedArr, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i, boolean isChecked) {
                // Ticking adds the name and the POI to the working lists only if the POI is not
                // already there, which stops pre-ticked items from being added twice. Unticking
                // removes the first equal name and the POI. These edits take effect at once, so
                // they remain after Cancel and show as pre-ticks on the next search.
                if (isChecked && !poiSelectedListMore.contains(nearByPois.get(i))) {
                    deliverListMore.add(String.valueOf(poiPoints[i]));
                    poiSelectedListMore.add(nearByPois.get(i));
                }

                if (!isChecked) {
                    deliverListMore.remove(poiPoints[i]);
                    poiSelectedListMore.remove(nearByPois.get(i));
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
                // Replaces the committed lists with the working ones in the same order, so names
                // and POIs stay index-aligned for the save step.
                if (deliverList.size() != 0) {
                    deliverList.clear();
                }
                deliverList.addAll(deliverListMore);

                for (int m = 0; m < deliverList.size(); m++) {
                    // Only logs. substring(0, 1) requires every name to be non-empty.
                    Log.e("选中" + deliverList.get(m).toString(), "首字母"+CharLetrterUtils.getFirstLetter(deliverList.get(m).toString().substring(0, 1)));
                }

                if (poiSelectedList.size() != 0) {
                    poiSelectedList.clear();
                }

                poiSelectedList.addAll(poiSelectedListMore);

                // Switches between the list and the placeholder according to whether anything is
                // committed after the copy.
                if (poiSelectedList.size() != 0) {
                    viewNodata.setVisibility(View.GONE);
                    mlvShipAreaLocSelected.setVisibility(View.VISIBLE);
                } else {
                    viewNodata.setVisibility(View.VISIBLE);
                    mlvShipAreaLocSelected.setVisibility(View.GONE);

                }

                locAdapter.notifyDataSetChanged();
            }
        });
        // A new dialog is built for each search, so it always shows the arrays from the latest
        // result.
        builder.create().show();
    }

    /**
     * 在地图上搜索附近的点
     */
    private void searchPoiPoints(double lat, double lon, String cityCode, int distance) {
        progressDialog.show();
        // Fetches only page 0, with at most 10 results, using an empty keyword and a fixed POI
        // type.
        final int currentPage = 0;
        PoiSearch.Query query = new PoiSearch.Query("", "商务住宅", cityCode);// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        PoiSearch poisearch = new PoiSearch(this, query);
        poisearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), distance));// 设置搜索区域为以lp点为圆心，其周围distance米范围
        poisearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Closes the progress dialog for every result code. Processing continues only for
                // code 1000 with a non-null result and query.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("获取返回码 i --》", i + "");

                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        List<PoiItem> poiItems = poiResult.getPois();// 取得搜索到的poiitems
                        // Replaces the field with the new result list. The Handler then rebuilds
                        // the dialog arrays from it.
                        nearby_pois = poiItems;
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poisearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Log.e("poiSelectedList的长度-->", poiSelectedList.size()+"");
                // With no committed POI, nothing is returned and a toast asks the user to choose a
                // delivery range.
                if (poiSelectedList.size()>0) {
                    for (int i = 0; i < poiSelectedList.size(); i++) {
                        // Each POI's getAdName() is compared with a fixed list of district names
                        // that map to the values 2 to 13, and any other name leaves 0. For
                        // example, "费县" gives 11. The name must not be null for equals to be
                        // called.
                        distinctID = 0;
                        // 按所属区县确定区域编号
                        if (poiSelectedList.get(i).getAdName().equals("兰山区")) {
                            distinctID =
                            2;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("罗庄区")) {
                            distinctID = 3;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("河东区")) {
                            distinctID = 4;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("莒南县")) {
                            distinctID = 5;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("郯城县")) {
                            distinctID = 6;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("兰陵县")) {
                            distinctID = 7;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("沂水县")) {
                            distinctID = 8;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("沂南县")) {
                            distinctID = 9;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("平邑县")) {
                            distinctID = 10;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("费县")) {
                            distinctID = 11;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("蒙阴县")) {
                            distinctID = 12;
                        }
                        if (poiSelectedList.get(i).getAdName().equals("临沭县")) {
                            distinctID = 13;
                        }


                        // Encodes name|district|letter|latitude|longitude. The letter is taken
                        // from deliverList at the same index, so this relies on names and POIs
                        // staying aligned. For example, POI A in 河东区 gives "A|4|x|lat|lon", where
                        // x is whatever getFirstLetter returns.
                        selectedPoiInfos.add(poiSelectedList.get(i).toString()
                                +"|"
                                + distinctID
                                +"|"
                                + CharLetrterUtils.getFirstLetter(deliverList.get(i).toString().substring(0, 1))
                                + "|"
                                + poiSelectedList.get(i).getLatLonPoint().getLatitude()
                                + "|"
                                + poiSelectedList.get(i).getLatLonPoint().getLongitude());
                        // Appends a '_' after every name, so two POIs A and B give "A_B_".
                        poiArrStr +=(poiSelectedList.get(i).toString()+ "_");
                    }

                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("poiItemlist", poiSelectedList);
                    intent.putStringArrayListExtra("poiSelect", selectedPoiInfos);
                    intent.putExtra("poiArrStr", poiArrStr);
                    // Returns the committed POIs, the encoded strings and the joined names with
                    // result code 1005, then closes the activity.
                    setResult(1005, intent);
                    finish();
                } else {
                    showToast("请选择配送范围");
                }

                break;
        }
    }
}
