// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the my-location layer behaves
// and looks. Nothing is drawn and the stand-in device does not move, so the layer reports one fix
// whatever the style, and the settings change nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
