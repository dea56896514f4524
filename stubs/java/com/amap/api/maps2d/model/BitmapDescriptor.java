// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.BitmapDescriptor, a marker image: a drawable resource,
// or (resource 0) the default pin in a hue.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    public final int resId;
    public final float hue;

    BitmapDescriptor(int resId, float hue) {
        this.resId = resId;
        this.hue = hue;
    }
}
