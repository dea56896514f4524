// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.MyLocationStyle, how the own-position dot is drawn.
package com.amap.api.maps2d.model;

import android.graphics.Color;

public class MyLocationStyle {
    public BitmapDescriptor icon;
    public int strokeColor = Color.BLUE;
    public int radiusFillColor = Color.argb(60, 0, 0, 255);
    public float strokeWidth = 1f;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
