// Stand-in for AMap's com.amap.api.location.AMapLocationClient: locates the device. The device
// position is a setting, the system property amap.location ("lat,lng", default Shanghai's
// People's Square, see DevicePosition); the address parts come from the nearest place in the
// places data. Fixes go to the listener on the main thread: one after startLocation, then one per
// interval until stopLocation unless the option says once. Without a location permission the fix
// carries error 12; with a setting that is not "lat,lng" it carries error 13.
package com.amap.api.location;

import android.content.Context;

import com.amap.api.standin.DevicePosition;
import com.amap.api.standin.Place;
import com.amap.api.standin.Places;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locateOnce();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                DevicePosition.main().postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option.copy();
            // A new option restarts the timing of a running client.
            if (started) {
                DevicePosition.main().removeCallbacks(locate);
                DevicePosition.main().post(locate);
            }
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        DevicePosition.main().post(locate);
    }

    public void stopLocation() {
        started = false;
        DevicePosition.main().removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locateOnce() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (!DevicePosition.permitted(context)) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return location;
        }
        double[] position = DevicePosition.read();
        if (position == null) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP,
                    "定位失败，未获得位置（" + DevicePosition.PROPERTY + "=" + DevicePosition.setting() + "）");
            return location;
        }
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setAccuracy(30f);
        if (option.isNeedAddress()) {
            Place place = Places.nearest(position[0], position[1]);
            if (place != null) {
                location.setAddressParts(place.province, place.city, place.district,
                        place.region() + place.address + "靠近" + place.name);
            }
        }
        return location;
    }
}
