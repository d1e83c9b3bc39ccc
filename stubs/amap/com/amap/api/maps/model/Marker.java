// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker on the map, kept by the AMap
// stand-in. Nothing is drawn; the marker keeps its options and where it was pinned.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private int pixelX = -1;
    private int pixelY = -1;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** Pins the marker to a screen point, so it stays there while the map moves beneath it. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** The pinned screen x, or -1 when not pinned. */
    public int getPixelX() {
        return pixelX;
    }

    /** The pinned screen y, or -1 when not pinned. */
    public int getPixelY() {
        return pixelY;
    }
}
