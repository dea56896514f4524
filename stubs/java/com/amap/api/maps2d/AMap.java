// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.AMap, the map state behind a MapView: camera (centre, zoom),
// markers, my-location settings and source, and the tap listener.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final Runnable redraw;
    LatLng target = new LatLng(39.90403, 116.407525);
    float zoom = 10f;
    final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private LocationSource locationSource;
    private boolean myLocationEnabled, active;
    private OnMapClickListener clickListener;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        public void onLocationChanged(Location location) {
            // the first fix brings the camera to the own position
            if (myLocation == null) {
                target = new LatLng(location.getLatitude(), location.getLongitude());
            }
            myLocation = location;
            view.invalidate();
        }
    };

    AMap(final MapView view) {
        this.view = view;
        redraw = new Runnable() {
            public void run() {
                view.invalidate();
            }
        };
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activate();
        } else {
            deactivate();
        }
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once here; the real map animates the move.
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, redraw, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void activate() {
        if (myLocationEnabled && !active && locationSource != null) {
            active = true;
            locationSource.activate(locationListener);
        }
    }

    void deactivate() {
        if (active) {
            active = false;
            locationSource.deactivate();
        }
    }

    /** Screen pixels per degree at the current zoom (256-pixel world tile at zoom 0). */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, zoom) / 360;
    }

    void click(float x, float y) {
        if (clickListener != null) {
            double ppd = pixelsPerDegree();
            // Latitude maps linearly at the same scale as longitude, not through the Mercator
            // projection the real map uses, so taps far from the centre land on somewhat different
            // points.
            clickListener.onMapClick(new LatLng(target.latitude - (y - view.getHeight() / 2f) / ppd,
                    target.longitude + (x - view.getWidth() / 2f) / ppd));
        }
    }
}
