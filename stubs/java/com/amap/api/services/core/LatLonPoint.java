// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.core;

import java.io.Serializable;

public class LatLonPoint implements Serializable {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
