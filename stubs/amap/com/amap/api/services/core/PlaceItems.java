// Stand-in support for AMap's search services (com.amap.api.services): turns entries of the places
// data into PoiItems. Not an AMap class.
package com.amap.api.services.core;

import com.amap.api.standin.Place;

public final class PlaceItems {
    private PlaceItems() {
    }

    /** The place as a PoiItem. */
    public static PoiItem toPoiItem(Place place) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.setProvinceName(place.province);
        item.setCityName(place.city);
        item.setAdName(place.district);
        return item;
    }
}
