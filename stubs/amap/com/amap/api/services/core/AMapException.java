// Stand-in for AMap's com.amap.api.services.core.AMapException: the search services' error, and
// their result codes (CODE_AMAP_SUCCESS is what a successful search reports).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
