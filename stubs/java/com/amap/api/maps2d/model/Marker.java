// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.Marker, a marker shown on the map.
package com.amap.api.maps2d.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final Runnable redraw;
    public final MarkerOptions options;

    /** Made by AMap.addMarker: {@code owner} is the map's marker list, {@code redraw} repaints the map. */
    public Marker(List<Marker> owner, Runnable redraw, MarkerOptions options) {
        this.owner = owner;
        this.redraw = redraw;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }
}
