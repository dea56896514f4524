// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.UiSettings, the map's controls.
package com.amap.api.maps2d;

public class UiSettings {
    boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Only stored; MapView draws no location button.
        myLocationButtonEnabled = enabled;
    }
}
