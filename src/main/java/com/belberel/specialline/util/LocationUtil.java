package com.belberel.specialline.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.bean.LocationBean;

/**
 * 高德定位。Each startLocalService asks for one fix (once-location): the fix goes to the listener,
 * if one is set, and is posted as sticky event 7 for HomeActivity, which keeps it in the
 * configuration. The service then stops by itself, so no later fix replaces another screen's
 * pending sticky event (EventBus keeps one sticky EventMessage at a time).
 */
public class LocationUtil {

    private static final String TAG = "LocationUtil";

    public static final LocationUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LocationUtil() {
    }

    private static class SingletonHolder {
        private static final LocationUtil INSTANCE = new LocationUtil();
    }

    private AMapLocationClient mLocationClient;
    private OnLocationSuncessListener mListener;

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) return;
            if (aMapLocation.getErrorCode() == 0) {
                LocationBean bean = new LocationBean();
                bean.setLatitude(aMapLocation.getLatitude());
                bean.setLongitude(aMapLocation.getLongitude());
                bean.setProvince(aMapLocation.getProvince());
                bean.setCity(aMapLocation.getCity());
                bean.setDistrict(aMapLocation.getDistrict());
                bean.setAddress(aMapLocation.getAddress());
                // The listener may stop the service itself; the event is posted either way.
                OnLocationSuncessListener listener = mListener;
                if (listener != null) {
                    listener.sucess(bean);
                }
                EventBusUtils.postSticky(new EventMessage<>(7, bean));
            } else {
                Log.e(TAG, "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
            // One fix per start.
            stopLocalService();
        }
    };

    public LocationUtil setOnLocationSuncessListener(OnLocationSuncessListener onLocationSuncessListener) {
        mListener = onLocationSuncessListener;
        return this;
    }

    /**
     * 开始定位. A start while a fix is still pending waits for that fix.
     */
    public void startLocalService(Context context) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(mLocationListener);
        }
        mLocationClient.startLocation();
    }

    /**
     * 停止定位, and drop the listener so that no finished screen is called back later.
     */
    public void stopLocalService() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mListener = null;
    }

    public interface OnLocationSuncessListener {
        void sucess(LocationBean bean);
    }
}
