// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.MarkerOptions, how a marker is placed and drawn.
package com.amap.api.maps2d.model;

import java.util.ArrayList;

public class MarkerOptions {
    public LatLng position;
    public ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
    public float anchorU = 0.5f, anchorV = 1f;
    public boolean draggable;
    public int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Frames of the marker image, shown in turn every {@code period}. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        // Only stored; MapView never lets markers be dragged.
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
