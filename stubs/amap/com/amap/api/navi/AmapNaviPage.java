// Stand-in for AMap's com.amap.api.navi.AmapNaviPage: opens the SDK's route planning and
// navigation page. The real page needs a device and AMap's services, so the stand-in shows
// nothing: it keeps the last route asked for (getLastParams) and how many were asked, so the
// request can be read back.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AmapNaviParams lastParams;
    private INaviInfoCallback lastCallback;
    private int requestCount;

    private AmapNaviPage() {
    }

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) {
            instance = new AmapNaviPage();
        }
        return instance;
    }

    public synchronized void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (params == null) {
            throw new IllegalArgumentException("params is null");
        }
        lastParams = params;
        lastCallback = callback;
        requestCount++;
    }

    /** The route of the last showRouteActivity call, or null when none was made. */
    public synchronized AmapNaviParams getLastParams() {
        return lastParams;
    }

    public synchronized INaviInfoCallback getLastCallback() {
        return lastCallback;
    }

    public synchronized int getRequestCount() {
        return requestCount;
    }

    /** Forgets the requests, e.g. between tests. */
    public synchronized void reset() {
        lastParams = null;
        lastCallback = null;
        requestCount = 0;
    }
}
