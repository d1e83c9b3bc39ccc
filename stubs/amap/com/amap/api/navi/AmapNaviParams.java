// Stand-in for AMap's com.amap.api.navi.AmapNaviParams: the route asked of the navigation page
// (start, way points, end, type) and its options. The stand-in page shows nothing, so only the
// end is kept, to be read back.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;

    /** A null start means "from where the device is"; ways may be null. */
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.end = end;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        return this;
    }

    public AmapNaviParams setTheme(AmapNaviTheme theme) {
        return this;
    }

    public Poi getEnd() {
        return end;
    }
}
