// Stand-in for AMap's com.amap.api.services.help.Tip: one input tip: a place name, the region it
// is in (province, city and district joined, as 上海市黄浦区) and its point.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final LatLonPoint point;

    Tip(String name, String district, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    /** The tip's point; null for a tip that is not a place (never the case here). */
    public LatLonPoint getPoint() {
        return point;
    }
}
