// Working replacement of the AMap route overlays (not in the map2d jar): the route's line and its start
// and end markers, drawn with the map jar's own polyline and marker calls. Only the members the app calls.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(map, Color.GREEN, start, lines(path), end);
    }

    private static List<List<LatLonPoint>> lines(WalkPath path) {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        for (WalkStep step : path.getSteps()) {
            lines.add(step.getPolyline());
        }
        return lines;
    }
}
