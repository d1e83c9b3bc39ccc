// Stand-in support for AMap (com.amap.api): the device position that the location stand-in and the
// map's my-location layer report. It is a setting: the system property amap.location, "lat,lng"
// (GCJ-02 like AMap's own results), by default Shanghai's People's Square. Not an AMap class.
package com.amap.api.standin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class DevicePosition {
    public static final String PROPERTY = "amap.location";
    public static final String DEFAULT = "31.2304,121.4737";

    private static Handler mainHandler;

    private DevicePosition() {
    }

    /** The setting's value as typed, the default when unset. */
    public static String setting() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? DEFAULT : value.trim();
    }

    /** {lat, lng} read from the setting, or null when it is not "lat,lng" with valid numbers. */
    public static double[] read() {
        String[] parts = setting().split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the app holds a location permission, as the real SDK checks before locating. */
    public static boolean permitted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers go to the main thread, as the SDK's callbacks do. */
    public static synchronized Handler main() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
