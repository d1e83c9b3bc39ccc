// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeResult: the answer to a reverse
// geocode. The app reads nothing of it, so it holds nothing.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    RegeocodeResult() {
    }
}
