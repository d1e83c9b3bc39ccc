// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding answered from
// the places data (com/amap/api/places.json). Province, city and district are those of the
// nearest place; a point more than 50 km from every place lies outside the data and gets empty
// names. The POIs are the places within the query's radius, nearest first. Both coordinate types
// are taken as they are. The answer comes on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceItems;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.DevicePosition;
import com.amap.api.standin.Place;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** AMap's own (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";
    /** Raw GPS (WGS-84) coordinates. */
    public static final String GPS = "gps";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, lookUp(query));
        final OnGeocodeSearchListener l = listener;
        DevicePosition.main().post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress lookUp(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        List<PoiItem> pois = new ArrayList<>();
        for (Place place : Places.around(point.getLatitude(), point.getLongitude(), query.getRadius())) {
            pois.add(PlaceItems.toPoiItem(place, point));
        }
        Place nearest = Places.nearest(point.getLatitude(), point.getLongitude());
        if (nearest == null) {
            return new RegeocodeAddress("", "", "", "", pois);
        }
        return new RegeocodeAddress(nearest.region() + nearest.address, nearest.province, nearest.city,
                nearest.district, pois);
    }
}
