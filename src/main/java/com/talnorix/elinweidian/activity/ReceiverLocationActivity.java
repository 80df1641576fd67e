/*
 * Shows a delivery address on a 2D AMap map next to the user's own live position. onCreate reads
 * the receiver latitude, longitude and label from the Intent extras, then initMap sets zoom 17,
 * registers this activity as the map's location source and adds a draggable marker at the receiver
 * point. Once the map's location layer is enabled it calls activate, which starts a high-accuracy
 * AMapLocationClient whose fixes arrive in onLocationChanged and are handed to the map's listener;
 * deactivate stops and releases that client. The activity's lifecycle callbacks are passed on to
 * the MapView.
 */
package com.talnorix.elinweidian.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.talnorix.elinweidian.R;

public class ReceiverLocationActivity extends BaseActivity
        implements AMapLocationListener, LocationSource {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Receiver coordinates as decimal text and the address label, all taken from the Intent extras
     * recLat, recLon and recLoc.
     */
    private String lat;
    private String lon;
    private String recLoc;
    private LatLng latLng;
    private AMap aMap;
    MapView mapViewReceiverLoc;
    /**
     * Set in activate and cleared in deactivate; while it is null, onLocationChanged drops every
     * fix.
     */
    OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and nulled in deactivate, so at most one client runs at a time.
     */
    AMapLocationClient mLocationCilent;
    AMapLocationClientOption mLocationClentOption;
    /**
     * Overwritten by each successful fix in onLocationChanged.
     */
    private double currentLat,currentLon;
    private String currLat,currLon;
    private String currentCityCode;
    private Marker mPositionMarker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_location);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_receiver_loc_title));

        tvTitleCenter.setText("收货地址");

        // recLat and recLon must be present and parseable: a missing extra makes
        // Double.parseDouble throw NullPointerException and non-numeric text throws
        // NumberFormatException, either ending onCreate; "31.23" and "121.47" give LatLng(31.23,
        // 121.47).
        lat=getIntent().getStringExtra("recLat");
        lon=getIntent().getStringExtra("recLon");
        recLoc=getIntent().getStringExtra("recLoc");
        latLng=new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        mapViewReceiverLoc= (MapView) findViewById(R.id.map_view_receiver_loc);

        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mapViewReceiverLoc.onCreate(savedInstanceState); // 此方法必须调用

        initMap();
    }

    @SuppressWarnings("deprecation")
    private void initMap() {
        aMap = mapViewReceiverLoc.getMap();

        // The location source is set before the location layer is enabled, so that enabling the
        // layer leads the map to call activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MarkerOptions markerOpt=new MarkerOptions();
        // Anchor 0.5, 0.5 centres the icon on the receiver point rather than placing its bottom
        // edge there.
        markerOpt.anchor(0.5f,0.5f);
        markerOpt.position(latLng);
        markerOpt.title("收货地址"+recLoc);
        markerOpt.draggable(true);
        markerOpt.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.icon_loaction_start)));
        mPositionMarker=aMap.addMarker(markerOpt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapViewReceiverLoc.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapViewReceiverLoc.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        mapViewReceiverLoc.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViewReceiverLoc.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mLocationCilent == null) {
            mLocationCilent = new AMapLocationClient(this);
            mLocationClentOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationCilent.setLocationListener(this);
            //设置为高精度定位模式
            mLocationClentOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationCilent.setLocationOption(mLocationClentOption);
            // 开始定位
            mLocationCilent.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix be ignored; the client is then stopped,
        // destroyed and nulled so a later activate builds a fresh one.
        mListener = null;
        if (mLocationCilent != null) {
            mLocationCilent.stopLocation();
            mLocationCilent.onDestroy();
        }
        mLocationCilent = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Error code 0 marks a usable fix: it is passed to the map, which draws the position dot,
        // and its coordinates and city code are kept. Any other code is only logged, e.g. code 4
        // logs "配送范围，定位失败,4: " followed by the error info.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {

                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                currentLat=aMapLocation.getLatitude();
                currentLon=aMapLocation.getLongitude();
                currentCityCode=aMapLocation.getCityCode();
            } else {
                String errText = "配送范围，定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr--->", errText);
            }
        }

    }
}
