// Plain stand-in for AMap location SDK (com.amap.api:location, not served): reports the device position
// from Android's LocationManager. Only the members the app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** The client always uses every enabled provider, which is high accuracy. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
