// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final float taxiCost;
    private final List<DrivePath> paths;

    DriveRouteResult(LatLonPoint start, LatLonPoint target, float taxiCost, List<DrivePath> paths) {
        super(start, target);
        this.taxiCost = taxiCost;
        this.paths = paths;
    }

    public float getTaxiCost() {
        return taxiCost;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
