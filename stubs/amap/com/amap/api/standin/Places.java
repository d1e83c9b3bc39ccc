// Stand-in support for AMap (com.amap.api): loads the places data file (com/amap/api/places.json
// on the class path) and answers the keyword, city and distance questions that AMap's web
// services would answer. Not an AMap class.
package com.amap.api.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private static final String RESOURCE = "/com/amap/api/places.json";
    // Same radius as the app's own distance helper, so both give the same metres.
    private static final double EARTH_RADIUS = 6378137.0;
    /** A point farther than this from every place is outside the data: no city is known there. */
    public static final double COVERAGE_METRES = 50000;

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    private static List<Place> load() {
        InputStream in = Places.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("AMap stand-in: " + RESOURCE + " is not on the class path");
        }
        String text;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("AMap stand-in: cannot read " + RESOURCE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        JSONArray array = JSON.parseObject(text).getJSONArray("places");
        List<Place> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            list.add(new Place(o.getString("id"), o.getString("name"), o.getString("address"),
                    o.getString("province"), o.getString("city"), o.getString("district"),
                    o.getString("adcode"), o.getString("citycode"),
                    o.getDoubleValue("lat"), o.getDoubleValue("lng")));
        }
        return list;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p1 - p2;
        double dl = Math.toRadians(lng1) - Math.toRadians(lng2);
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static double distance(Place place, double lat, double lng) {
        return distance(place.lat, place.lng, lat, lng);
    }

    /** An empty keyword matches every place; otherwise the name or the address must contain it. */
    public static boolean matchesKeyword(Place place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        return place.name.contains(k) || place.address.contains(k);
    }

    /**
     * An empty city matches every place. Otherwise the city name, with or without its "市", or
     * the city code or district adcode must match.
     */
    public static boolean matchesCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = stripShi(city.trim());
        return c.equals(stripShi(place.city)) || c.equals(place.citycode) || c.equals(place.adcode);
    }

    public static boolean hasCity(String city) {
        return city != null && !city.trim().isEmpty();
    }

    private static String stripShi(String s) {
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /** The place nearest to the point, or null when none lies within COVERAGE_METRES. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(place, lat, lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return bestDistance <= COVERAGE_METRES ? best : null;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> around(final double lat, final double lng, double radius) {
        List<Place> list = new ArrayList<>();
        for (Place place : all()) {
            if (distance(place, lat, lng) <= radius) {
                list.add(place);
            }
        }
        sortByDistance(list, lat, lng);
        return list;
    }

    public static void sortByDistance(List<Place> list, final double lat, final double lng) {
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
            }
        });
    }
}
