// Stand-in for the AMap location SDK: com.amap.api.location.LocationManagerProxy. The device position is the one set
// with setTestLocation (none set: every fix fails). A request gets a fix at once; a repeating request (minTime > 0)
// gets a new fix each time the position is set again, until removeUpdates/destory. Fixes reach the listener on the
// main looper, as from the real SDK.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocationManagerProxy {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static LocationManagerProxy instance;
    private static double latitude, longitude;
    private static String city, cityCode, address;
    private static boolean located;

    /** Requesting listeners and whether they repeat. */
    private final Map<AMapLocationListener, Boolean> listeners = new LinkedHashMap<AMapLocationListener, Boolean>();
    private String provider;

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    /** Sets the device position and sends a fix to every repeating request. */
    public static synchronized void setTestLocation(double lat, double lng, String cityName, String code, String addr) {
        latitude = lat;
        longitude = lng;
        city = cityName;
        cityCode = code;
        address = addr;
        located = true;
        if (instance != null) {
            for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(instance.listeners.keySet())) {
                instance.deliver(listener);
            }
        }
    }

    public synchronized void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        this.provider = provider;
        // Only requests with minTime above zero stay registered, and minDistance is ignored: fixes
        // come at request time and on each setTestLocation, whereas the real SDK sends a new one
        // about every minTime milliseconds.
        listeners.put(listener, minTime > 0);
        deliver(listener);
    }

    /** The SDK's older name for the same request. */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationData(provider, minTime, minDistance, listener);
    }

    /** Fixes come from the set position whatever the source, so GPS on or off changes nothing here. */
    public void setGpsEnable(boolean enable) {
    }

    public synchronized void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destory() {
        synchronized (LocationManagerProxy.class) {
            listeners.clear();
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void deliver(final AMapLocationListener listener) {
        final AMapLocation location;
        synchronized (LocationManagerProxy.class) {
            location = located ? AMapLocation.fix(provider, latitude, longitude, city, cityCode, address)
                    : AMapLocation.failure(provider);
        }
        mainHandler.post(new Runnable() {
            public void run() {
                synchronized (LocationManagerProxy.this) {
                    Boolean repeating = listeners.get(listener);
                    if (repeating == null) {
                        return;
                    }
                    if (!repeating) {
                        listeners.remove(listener);
                    }
                }
                listener.onLocationChanged(location);
            }
        });
    }
}
