// Stand-in for AMap's com.amap.api.navi.AmapNaviType: the kind of route the navigation page plans.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
