// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a camera move made by CameraUpdateFactory.
// A null target or zoom leaves that part of the camera as it is.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? AMap.clampZoom(zoom) : current.zoom);
    }
}
