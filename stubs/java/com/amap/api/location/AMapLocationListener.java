// Plain stand-in for AMap location SDK (com.amap.api:location, not served): reports the device position
// from Android's LocationManager. Only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
