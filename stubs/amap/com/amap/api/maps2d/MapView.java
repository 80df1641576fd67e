/*
 * Stand-in for the AMap 2D map SDK's MapView (the map renderer can't be had here): a plain view
 * that draws a background, the markers as red dots and the own position as a blue dot, and hands
 * touches to its AMap. The activity forwards its lifecycle to it as with the real view.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends View {

    private static final String KEY_LATITUDE = "amap.camera.latitude";
    private static final String KEY_LONGITUDE = "amap.camera.longitude";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final int BACKGROUND = Color.rgb(0xF2, 0xEF, 0xE9);

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean laidOut;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble(KEY_LATITUDE),
                    savedInstanceState.getDouble(KEY_LONGITUDE)), savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /** Nothing runs in the background to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background to pause. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCamera();
        outState.putDouble(KEY_LATITUDE, camera.target.latitude);
        outState.putDouble(KEY_LONGITUDE, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /** Stops the own-location layer (its source is deactivated) and drops pending callbacks. */
    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            map.reportLoaded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.handleTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            Point pinned = marker.getPositionPixels();
            if (pinned != null) {
                drawDot(canvas, pinned.x, pinned.y, radius, Color.RED);
            } else if (marker.getPosition() != null) {
                PointF p = map.toScreen(marker.getPosition());
                drawDot(canvas, p.x, p.y, radius, Color.RED);
            }
        }
        LatLng myLocation = map.getMyLocation();
        if (myLocation != null) {
            PointF p = map.toScreen(myLocation);
            drawDot(canvas, p.x, p.y, radius, Color.rgb(0x1E, 0x88, 0xE5));
        }
    }

    private void drawDot(Canvas canvas, float x, float y, float radius, int color) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius + radius / 3, paint);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
