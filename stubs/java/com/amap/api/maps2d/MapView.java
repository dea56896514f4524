// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.MapView, a plain view that draws the map's markers and own
// position around the camera centre and turns taps into map clicks.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.moveCamera(new CameraUpdate(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
        map.activate();
    }

    public void onPause() {
        map.deactivate();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap_lat", map.target.latitude);
        outState.putDouble("amap_lng", map.target.longitude);
        outState.putFloat("amap_zoom", map.zoom);
    }

    public void onDestroy() {
        map.deactivate();
        map.markers.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a tap, even after a drag, and nothing pans or zooms; the
        // real map view follows drags and pinches and reports clicks only for taps.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.click(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double ppd = map.pixelsPerDegree();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (map.myLocation != null) {
            float x = (float) (cx + (map.myLocation.getLongitude() - map.target.longitude) * ppd);
            float y = (float) (cy - (map.myLocation.getLatitude() - map.target.latitude) * ppd);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.radiusFillColor);
            canvas.drawCircle(x, y, 24, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(map.myLocationStyle.strokeColor);
            paint.setStrokeWidth(map.myLocationStyle.strokeWidth);
            canvas.drawCircle(x, y, 24, paint);
            drawIcon(canvas, map.myLocationStyle.icon, x, y, 0.5f, 0.5f);
        }
        for (Marker marker : new ArrayList<Marker>(map.markers)) {
            MarkerOptions options = marker.options;
            float x = (float) (cx + (options.position.longitude - map.target.longitude) * ppd);
            float y = (float) (cy - (options.position.latitude - map.target.latitude) * ppd);
            // Only the first icon frame is drawn and period is ignored; the real map cycles
            // through the frames.
            drawIcon(canvas, options.icons.isEmpty() ? null : options.icons.get(0), x, y, options.anchorU, options.anchorV);
        }
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, float anchorU, float anchorV) {
        Bitmap bitmap = icon != null && icon.resId != 0 ? BitmapFactory.decodeResource(getResources(), icon.resId) : null;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - anchorU * bitmap.getWidth(), y - anchorV * bitmap.getHeight(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{icon != null ? icon.hue : 0f, 1f, 1f}));
            canvas.drawCircle(x, y - (anchorV - 0.5f) * 20, 10, paint);
        }
    }
}
