// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions: the description a marker is added
// from. The app adds a marker from empty options and then pins it to screen pixels.
package com.amap.api.maps.model;

public final class MarkerOptions {
    public MarkerOptions() {
    }
}
