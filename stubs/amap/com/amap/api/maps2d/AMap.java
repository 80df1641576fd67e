/*
 * Stand-in for the AMap 2D map SDK's AMap (the map renderer can't be had here): the map behind a
 * MapView. It keeps the camera, the markers and the own-location layer, turns touches into pans
 * and long presses, and reports camera changes: onCameraChange at once, onCameraChangeFinish once
 * the camera has stayed still for a moment (after the finger is lifted when dragged).
 */
package com.amap.api.maps2d;

import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** A camera change is reported finished when the camera has been still this long. */
    private static final long SETTLE_MILLIS = 300;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;
    /** Pixels of a 256-pixel world map at zoom 0; the world doubles with each zoom level. */
    private static final double TILE_SIZE = 256;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private LatLng myLocation;

    private OnMapLoadedListener onMapLoadedListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapTouchListener onMapTouchListener;

    private float downX, downY, lastX, lastY;
    private boolean touching;
    private boolean dragging;

    private final Runnable cameraFinish = new Runnable() {
        @Override
        public void run() {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (onMapLongClickListener != null) {
                onMapLongClickListener.onMapLongClick(fromScreen(downX, downY));
            }
        }
    };

    /** Fixes from the location source move the own-location dot; the first one centres the map. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    boolean first = myLocation == null;
                    myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    if (first) {
                        changeCamera(new CameraPosition(myLocation, camera.zoom));
                    } else {
                        mapView.invalidate();
                    }
                }
            };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * handleTouch never reads uiSettings, so turning gestures off there does not stop a drag from
     * panning in this stub, unlike the AMap SDK's map, where disabled scroll gestures keep the map
     * still.
     */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void setLocationSource(LocationSource source) {
        deactivateLocation();
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    /** Turns the own-location layer on (the source is activated) or off (it is deactivated). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
        }
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.applyTo(camera));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mapView);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Removes every marker from the map. */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /* ---------- used by MapView ---------- */

    CameraPosition getCamera() {
        return camera;
    }

    /** Sets the camera restored from saved state, before anyone listens. */
    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    LatLng getMyLocation() {
        return myLocation;
    }

    /** The map is drawn once the view has its size; the loaded callback follows on the looper. */
    void reportLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        deactivateLocation();
    }

    boolean handleTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only single-pointer down, move, up and cancel are handled, so a two-finger pinch never
        // zooms here, unlike the AMap SDK's map. In this stub zoom changes only through
        // moveCamera.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                touching = true;
                dragging = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
                if (!dragging && (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop)) {
                    dragging = true;
                    handler.removeCallbacks(longPress);
                }
                if (dragging) {
                    // the point that was under the finger follows it
                    LatLng target = fromScreen(mapView.getWidth() / 2f - (x - lastX),
                            mapView.getHeight() / 2f - (y - lastY));
                    lastX = x;
                    lastY = y;
                    changeCamera(new CameraPosition(target, camera.zoom));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                touching = false;
                if (dragging) {
                    handler.postDelayed(cameraFinish, SETTLE_MILLIS);
                }
                break;
        }
        return true;
    }

    /** Web Mercator: pixel of a point in the view for the current camera. */
    PointF toScreen(LatLng point) {
        double size = worldSize();
        float x = (float) ((mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * size)
                + mapView.getWidth() / 2f;
        float y = (float) ((mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * size)
                + mapView.getHeight() / 2f;
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double mx = mercatorX(camera.target.longitude) + (x - mapView.getWidth() / 2f) / size;
        double my = mercatorY(camera.target.latitude) + (y - mapView.getHeight() / 2f) / size;
        double longitude = mx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    /* ---------- inside ---------- */

    private void changeCamera(CameraPosition next) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
        }
        handler.removeCallbacks(cameraFinish);
        if (!touching) {
            handler.postDelayed(cameraFinish, SETTLE_MILLIS);
        }
    }

    private void activateLocation() {
        if (!locationActive && locationSource != null) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void deactivateLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, camera.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }
}
