// Stand-in for AMap's com.amap.api.navi.AmapNaviPage: opens the SDK's route planning and
// navigation page. The real page needs a device and AMap's services, so the stand-in shows
// nothing: it keeps the last route asked for (getLastParams), so the request can be read back.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AmapNaviParams lastParams;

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
    }

    /** The route of the last showRouteActivity call, or null when none was made. */
    public synchronized AmapNaviParams getLastParams() {
        return lastParams;
    }

    /** Forgets the request, e.g. between tests. */
    public synchronized void reset() {
        lastParams = null;
    }
}
