// Stand-in for AMap's com.amap.api.navi.INaviInfoCallback: the navigation page's callback. The app
// passes null and implements none of its methods, so the stand-in declares none.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
