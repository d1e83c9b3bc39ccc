// Stand-in for AMap's com.amap.api.navi.AmapNaviTheme: the colour theme of the navigation page.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE
}
