// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery: a reverse geocode request
// (point, radius in metres for the nearby POIs, coordinate type GeocodeSearch.AMAP).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
    }
}
