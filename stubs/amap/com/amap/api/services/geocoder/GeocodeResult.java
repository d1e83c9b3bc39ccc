// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult: the answer to a forward geocode
// (address to point). The app asks only for reverse geocodes, so this is never filled.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
