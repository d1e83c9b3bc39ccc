// Stand-in for AMap's com.amap.api.maps.AMap: the map controller behind a MapView. Nothing is
// rendered. It keeps the camera (target, zoom), reports camera moves to the camera listener on the
// main thread, and its my-location layer reports the device position of the stand-in (system
// property amap.location, see DevicePosition) once it is enabled.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.standin.DevicePosition;

public final class AMap {
    // The SDK opens on Beijing at city zoom until the camera is moved.
    private static final CameraPosition START = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = START;
    private boolean myLocationEnabled;
    private boolean myLocationReported;
    private boolean locatePending;
    private boolean destroyed;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    AMap(Context context) {
        this.context = context;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** The camera reaches its target at once; the listener hears of it on the main thread. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        final CameraPosition moved = cameraPosition;
        DevicePosition.main().post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || cameraChangeListener == null) {
                    return;
                }
                OnCameraChangeListener listener = cameraChangeListener;
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocationReported = false;
        }
        scheduleLocate();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        scheduleLocate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The device does not move, so the layer reports one fix after it is enabled; a listener set
     * later still hears it. Without a location permission, or with an unreadable setting, no fix
     * comes.
     */
    private void scheduleLocate() {
        if (!myLocationEnabled || myLocationReported || locatePending) {
            return;
        }
        locatePending = true;
        DevicePosition.main().post(new Runnable() {
            @Override
            public void run() {
                locatePending = false;
                if (destroyed || !myLocationEnabled || myLocationReported || myLocationChangeListener == null) {
                    return;
                }
                double[] position = DevicePosition.read();
                if (position == null || !DevicePosition.permitted(context)) {
                    return;
                }
                Location location = new Location("lbs");
                location.setLatitude(position[0]);
                location.setLongitude(position[1]);
                location.setAccuracy(30f);
                location.setTime(System.currentTimeMillis());
                myLocationReported = true;
                myLocationChangeListener.onMyLocationChange(location);
            }
        });
    }

    void destroy() {
        destroyed = true;
    }
}
