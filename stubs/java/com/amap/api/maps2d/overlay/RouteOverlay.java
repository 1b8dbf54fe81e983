// Working replacement of the AMap route overlays (not in the map2d jar): the route's line and its start
// and end markers, drawn with the map jar's own polyline and marker calls. Only the members the app calls.
package com.amap.api.maps2d.overlay;


import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the start point, every step's points and the end point into one 12-pixel polyline, with a
 * green start marker and a red end marker; zoomToSpan frames all these points with 50 pixels of
 * padding.
 */
abstract class RouteOverlay {
    private final AMap map;
    private final int color;
    private final List<LatLng> points = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    RouteOverlay(AMap map, int color, LatLonPoint start, List<List<LatLonPoint>> lines, LatLonPoint end) {
        this.map = map;
        this.color = color;
        points.add(toLatLng(start));
        for (List<LatLonPoint> line : lines) {
            for (LatLonPoint p : line) {
                points.add(toLatLng(p));
            }
        }
        points.add(toLatLng(end));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void addToMap() {
        polyline = map.addPolyline(new PolylineOptions().addAll(points).color(color).width(12));
        markers.add(map.addMarker(new MarkerOptions().position(points.get(0)).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng p : points) {
            bounds.include(p);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
