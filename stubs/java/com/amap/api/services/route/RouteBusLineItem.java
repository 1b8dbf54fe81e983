// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.route;

import java.io.Serializable;

public class RouteBusLineItem implements Serializable {
    private final String busLineName;
    private final float distance;

    RouteBusLineItem(String busLineName, float distance) {
        this.busLineName = busLineName;
        this.distance = distance;
    }

    public String getBusLineName() {
        return busLineName;
    }

    /** Metres ridden. */
    public float getDistance() {
        return distance;
    }
}
