// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker on the map. Nothing is drawn, so
// pinning it to a screen point changes nothing.
package com.amap.api.maps.model;

public final class Marker {
    public Marker(MarkerOptions options) {
    }

    /** Pins the marker to a screen point, so it stays there while the map moves beneath it. */
    public void setPositionByPixels(int x, int y) {
    }
}
