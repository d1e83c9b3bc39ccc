// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch: POI search by keyword, city and
// circle, answered from the places data (com/amap/api/places.json) instead of AMap's web service.
// A place matches when its name or address contains the keyword (an empty keyword matches all),
// its city is the query's city (with or without "市"; an empty city matches all), and, with a
// bound, it lies within the circle; bound results come nearest first.
// The type argument does not filter: the places data has no categories. The page asked
// for is answered on the main thread with code 1000.
package com.amap.api.services.poisearch;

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

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = size > 0 ? size : 20;
        }

        /** Pages count from 1. */
        public void setPageNum(int num) {
            pageNum = Math.max(1, num);
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle of radiusInMeters around center. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final PoiResult result = search(q, b);
        final OnPoiSearchListener l = listener;
        DevicePosition.main().post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q, SearchBound b) {
        List<Place> matches = new ArrayList<>();
        List<Place> candidates = b == null ? Places.all()
                : Places.around(b.getCenter().getLatitude(), b.getCenter().getLongitude(), b.getRange());
        for (Place place : candidates) {
            if (Places.matchesKeyword(place, q.getQueryString()) && Places.matchesCity(place, q.getCity())) {
                matches.add(place);
            }
        }
        int from = (q.getPageNum() - 1) * q.getPageSize();
        int to = Math.min(matches.size(), from + q.getPageSize());
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < to; i++) {
            page.add(PlaceItems.toPoiItem(matches.get(i)));
        }
        return new PoiResult(page);
    }
}
