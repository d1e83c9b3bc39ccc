// Stand-in support for AMap's search services (com.amap.api.services): turns entries of the places
// data into PoiItems. Not an AMap class.
package com.amap.api.services.core;

import com.amap.api.standin.Place;
import com.amap.api.standin.Places;

public final class PlaceItems {
    private PlaceItems() {
    }

    /** The place as a PoiItem without a distance. */
    public static PoiItem toPoiItem(Place place) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.setProvinceName(place.province);
        item.setCityName(place.city);
        item.setAdName(place.district);
        return item;
    }

    /** The place as a PoiItem with its distance in whole metres from the centre. */
    public static PoiItem toPoiItem(Place place, LatLonPoint centre) {
        PoiItem item = toPoiItem(place);
        item.setDistance((int) Math.round(Places.distance(place, centre.getLatitude(), centre.getLongitude())));
        return item;
    }
}
